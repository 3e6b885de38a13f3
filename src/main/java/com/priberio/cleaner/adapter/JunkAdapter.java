/*
 * Lists JunkApp entries as rows with name, icon, size text and a switch. The switch writes its
 * state straight into the entry's status field, so the list itself holds the user's selection and
 * no change notification is sent. The type given at construction decides, for all rows, whether
 * the size text is visible.
 */
package com.priberio.cleaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.R;
import com.priberio.cleaner.entity.JunkApp;

import java.util.List;

public class JunkAdapter extends RecyclerView.Adapter<JunkAdapter.ViewHolder> {

    private Context context;
    private List<JunkApp> junkApps;
    private int type;

    public JunkAdapter(Context context, List<JunkApp> junkApps, int type) {
        this.context = context;
        this.type = type;
        this.junkApps = junkApps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_junk, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JunkApp junkApp = junkApps.get(position);
        holder.appName.setText(junkApp.appName);
        // A recycled row keeps its old text, so a missing size is set to an empty string rather
        // than left as it was.
        if (junkApp.junkSize != null) {
            holder.appSize.setText(junkApp.junkSize);
        } else {
            holder.appSize.setText("");
        }
        holder.appImage.setImageDrawable(junkApp.appImageIcon);
        // The switch is set from the entry on each bind, so a recycled switch shows its new
        // entry's state and not the previous one's.
        holder.checkSwitch.setChecked(junkApp.status);
        holder.checkSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entry's flag on each click so it follows the switch, which has already
                // toggled itself.
                if (junkApp.status) junkApp.status = false;
                else junkApp.status = true;
            }
        });
        // Size is only shown for type 1
        if (type == 1) {
            holder.appSize.setVisibility(View.VISIBLE);
        } else {
            holder.appSize.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null here.
        return junkApps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView appSize;
        private TextView appName;
        private ImageView appImage;
        private Switch checkSwitch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appSize = itemView.findViewById(R.id.app_size);
            appImage = itemView.findViewById(R.id.app_icon);
            checkSwitch = itemView.findViewById(R.id.app_switch);
        }
    }
}

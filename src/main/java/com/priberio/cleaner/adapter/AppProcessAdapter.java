/*
 * Shows a list of installed apps as RecyclerView rows, each with icon, name, size and install
 * date. The host passes the list to the constructor or to updateList and registers an
 * ICallbackListener. The uninstall button of a row hands that row's AppProcessInfo to the
 * listener. A tap anywhere else on the row clears that app's data through CommonUtils, using its
 * package name.
 */
package com.priberio.cleaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseAdapter;
import com.priberio.cleaner.entity.AppProcessInfo;
import com.priberio.cleaner.utils.CommonUtils;

import java.util.List;

public class AppProcessAdapter extends BaseAdapter {
    private ICallbackListener callback;
    private Context context;
    private List<AppProcessInfo> appProcessInfoList;

    public AppProcessAdapter(Context context, List<AppProcessInfo> appProcessInfoList) {
        this.context = context;
        this.appProcessInfoList = appProcessInfoList;
    }

    /**
     * The uninstall click handler calls this listener directly, so it has to be set before rows
     * can be tapped.
     */
    public void setCallback(ICallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder setupHolder = (ViewHolder) holder;
        // Both listeners below capture this item, and each bind replaces them, so a recycled row
        // acts on the item it now shows.
        AppProcessInfo currentItem = appProcessInfoList.get(position);
        setupHolder.nameApp.setText(currentItem.getAppName());
        setupHolder.sizeApp.setText(currentItem.getAppSize());
        setupHolder.imageApp.setImageDrawable(currentItem.getAppImageIcon());
        setupHolder.dateInstall.setText(currentItem.getDate());
        setupHolder.btnUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.unInstall(currentItem);
            }
        });
        setupHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.clearAppData(currentItem.getAppPackage());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any data arrives.
        return appProcessInfoList == null ? 0 : appProcessInfoList.size();
    }

    /**
     * Stores the given list reference and redraws every row, since no finer change notification is
     * sent.
     */
    public void updateList(List<AppProcessInfo> appProcessInfoList) {
        this.appProcessInfoList = appProcessInfoList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageApp)
        ImageView imageApp;
        @BindView(R.id.nameApp)
        TextView nameApp;
        @BindView(R.id.btnUninstall)
        TextView btnUninstall;
        @BindView(R.id.dateInstall)
        TextView dateInstall;
        @BindView(R.id.sizeApp)
        TextView sizeApp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lets the host decide how an uninstall request for a row is carried out.
     */
    public interface ICallbackListener {
        void unInstall(AppProcessInfo appProcessInfo);
    }

}

/*
 * Shows junk-scan categories with an animated size count while a scan runs, and lets the user
 * check or uncheck them afterwards. While isLoading is true, each bind starts updateData for that
 * row. updateData runs a Handler loop that raises the shown size, then shows the real size and
 * adds it to the total. After the fourth distinct row finishes, it calls ICallback.onLoadingDone.
 * A tap on a row's check image flips its flag, moves the row's size into or out of the total, and
 * turns loading off.
 */
package com.priberio.cleaner.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseAdapter;
import com.priberio.cleaner.entity.JunkScan;
import com.priberio.cleaner.utils.CommonUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScanJunkAdapter extends BaseAdapter {

    private Context context;
    private List<JunkScan> junkScans;
    /**
     * Stays true until the first check tap. The count animation starts only while it is true.
     */
    private boolean isLoading = true;
    /**
     * Number of distinct rows finished since the last onLoadingDone; it is reset to 0 when it
     * reaches four.
     */
    private int doneCount = 0;
    private long data = 0;
    /**
     * Sum of the junk sizes of finished rows, adjusted by check taps. For example, rows of
     * 300000000 and 200000000 give 500000000, and unchecking the second leaves 300000000.
     */
    private long size = 0;
    /**
     * Rows whose count has finished. A row bound again while loading counts again, and only its
     * first finish adds to `size` and to doneCount.
     */
    private Set<JunkScan> finishedScans = new HashSet<>();
    private ICallback callback;

    public ScanJunkAdapter(Context context, List<JunkScan> junkScans) {
        this.context = context;
        this.junkScans = junkScans;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public List<JunkScan> getJunkScans() {
        return junkScans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_scanning_junk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final JunkScan item = junkScans.get(position);
        ViewHolder setupHolder = (ViewHolder) holder;
        setupHolder.title.setText(item.getTitle());
        if (isLoading) {
            updateData(setupHolder, item);
        }
        if (item.isChecked()) {
            setupHolder.btnCheck.setImageResource(R.drawable.check);
        } else {
            setupHolder.btnCheck.setImageResource(R.drawable.uncheck);
        }
        setupHolder.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    junkScans.get(junkScans.indexOf(item)).setChecked(false);
                    size -= item.getSizeJunk();
                } else {
                    size += item.getSizeJunk();
                    junkScans.get(junkScans.indexOf(item)).setChecked(true);
                }
                // Turning loading off before the redraw keeps notifyDataSetChanged from starting
                // the count again on every visible row.
                isLoading = false;
                notifyDataSetChanged();
            }
        });
    }

    public long getData() {
        return data;
    }

    public long getSize() {
        return size;
    }

    // Counts the shown size up until it reaches the junk size, then shows the check mark
    private void updateData(final ViewHolder holder, final JunkScan junkScan) {
        Glide.with(context).
                load(R.raw.loading).
                skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                into(holder.btnCheck);
        // The Handler uses the current thread's Looper, so the count steps run on the main thread
        // that binds rows and may touch the views.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            // Each row counts on its own from 0.
            private long counted = 0;

            @Override
            public void run() {
                // The first run comes after 100 ms, and each later one adds 100000000 and waits
                // 500 ms. For a junk size of 250000000 the text shows 100000000, then 200000000,
                // then 300000000 (formatted), and the next run shows the exact 250000000. A size
                // of 0 finishes on the first run.
                if (counted < junkScan.getSizeJunk()) {
                    counted += 100000000;
                    CommonUtils.logCat(CommonUtils.formatData(counted));
                    holder.sizeJunk.setText(CommonUtils.formatData(counted));
                    handler.postDelayed(this, 500);
                } else {
                    holder.sizeJunk.setText(CommonUtils.formatData(junkScan.getSizeJunk()));
                    boolean firstFinish = finishedScans.add(junkScan);
                    if (firstFinish) {
                        size += junkScan.getSizeJunk();
                    }
                    // If starting the load throws, for example because the activity behind the
                    // context has been destroyed, the exception is printed and the completion
                    // count below still runs.
                    try {
                        Glide.with(context).
                                load(R.drawable.check).
                                skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.NONE).
                                into(holder.btnCheck);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Report completion once four rows have finished
                    if (firstFinish) {
                        doneCount++;
                    }
                    // The counter restarts at 0 after each report, so a further report needs four
                    // more rows finishing for the first time.
                    if (doneCount == 4) {
                        doneCount = 0;
                        callback.onLoadingDone();
                    }
                }
            }
        }, 100);
    }

    @Override
    public int getItemCount() {
        return junkScans == null ? 0 : junkScans.size();
    }

    /**
     * Replaces the list but keeps finishedScans, doneCount and size. Counts start again only if
     * isLoading is still true.
     */
    public void updateList(List<JunkScan> junkScans) {
        this.junkScans = junkScans;
        notifyDataSetChanged();
    }

    public interface ICallback {
        void onLoadingDone();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.sizeJunk)
        TextView sizeJunk;
        @BindView(R.id.btnCheck)
        ImageView btnCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

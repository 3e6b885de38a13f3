/*
 * Shows the running non-system services of other apps as a list the user can stop, together with
 * media size totals. onCreate sets the title and starts a loading image. After 100 ms on the main
 * thread it collects running services, removes duplicates into junkApps2, builds the adapter,
 * fills the size texts and checks for an empty list. The clean button stops every checked entry
 * and removes it from junkApps2, which is the same list object the adapter shows. When the list is
 * empty, the list and button are hidden and the loading image shows; after 4700 ms the image is
 * swapped for the slid-in scroll view.
 */
package com.priberio.cleaner.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priberio.cleaner.R;
import com.priberio.cleaner.adapter.JunkAdapter;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.entity.JunkApp;
import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.utils.FileUtils;
import com.priberio.cleaner.utils.MemoryUtil;
import com.priberio.cleaner.utils.recyclerview.SetUpRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BatteryActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnAudioClean)
    TextView btnAudioClean;
    @BindView(R.id.totalSizeImage)
    TextView totalSizeImage;
    @BindView(R.id.totalSizeVideo)
    TextView totalSizeVideo;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.btnVideoClean)
    TextView btnVideoClean;
    @BindView(R.id.btnImageClean)
    TextView btnImageClean;
    @BindView(R.id.status)
    RelativeLayout status;
    @BindView(R.id.totalSizeAudio)
    TextView totalSizeAudio;
    @BindView(R.id.clean_button)
    Button cleanButton;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.img_cpu_scan)
    ImageView imgCpuScan;
    @BindView(R.id.recyclerJunk)
    RecyclerView recyclerJunk;
    @BindView(R.id.cacheReleased)
    TextView cacheReleased;
    @BindView(R.id.fr_ads)
    FrameLayout frAds;
    private JunkAdapter adapter;
    /**
     * Raw entries from getAllProcessApp, which may contain repeats.
     */
    private List<JunkApp> junkApps;
    /**
     * The deduplicated list, handed directly to the adapter, so removing items in place only needs
     * notifyDataSetChanged.
     */
    private List<JunkApp> junkApps2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.battery_saver));
        junkApps = new ArrayList<>();
        junkApps2 = new ArrayList<>();
        Glide.with(this)
                .load(R.raw.pin_loading)
                .into(imgCpuScan);

        // Order matters: getAllProcessApp must fill junkApps2 before setUpRecyclerJunk hands it to
        // the adapter, and setEmptyTextview runs last so it sees the final size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAllProcessApp();
                setUpRecyclerJunk();
                updateUI();
                setEmptyTextview();
            }
        }, 100);

    }

    private void updateUI() {
        status2.setText(getString(R.string.battery_optimized));
        totalSizeAudio.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listAudio(this))));
        totalSizeImage.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listImages(this))));
        totalSizeVideo.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listVideos(this))));
    }

    private void setUpRecyclerJunk() {
        SetUpRecyclerView.forLinearLayoutManager(this, recyclerJunk, LinearLayoutManager.VERTICAL, true, false);
        // The application context is passed rather than the activity.
        adapter = new JunkAdapter(getApplicationContext(), junkApps2, 2);
        recyclerJunk.setAdapter(adapter);

    }

    @OnClick({R.id.clean_button, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                MainActivity.isShowing = true;
                finish();
                break;
            case R.id.clean_button:
                // Removing an item shifts the next one into the same index, so only advance when keeping it
                int i = 0;
                // With [A checked, B checked, C unchecked]: at i=0, A is removed and B moves to 0;
                // B is removed and C moves to 0; C is kept, i becomes 1 and the loop ends with
                // [C].
                while (i < junkApps2.size()) {
                    JunkApp junkApp = junkApps2.get(i);
                    if (junkApp.status) {
                        junkApp.killAppService(junkApp.appPackage);
                        junkApps2.remove(i);
                    } else {
                        i++;
                    }
                }
                // One full refresh after all removals, then setEmptyTextview switches to the empty
                // state if nothing is left.
                adapter.notifyDataSetChanged();
                setEmptyTextview();
                break;
        }
    }

    public void getAllProcessApp() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // At most 20 running services are requested.
        List<ActivityManager.RunningServiceInfo> appProcessInfoList = activityManager.getRunningServices(20);
        for (ActivityManager.RunningServiceInfo appInfo : appProcessInfoList) {
            // This app's own process is skipped, with the name compared case-insensitively.
            if (appInfo.process.equalsIgnoreCase(getPackageName())) {
                continue;
            }
            if (MemoryUtil.isSystemApp(this, appInfo.process)) {
                continue;
            }
            // Entries are built from the process name, and any entry whose appName comes back
            // empty is dropped.
            JunkApp junkApp = new JunkApp(this, appInfo.process);
            if (!junkApp.appName.isEmpty()) {
                junkApps.add(junkApp);
            }
        }
        // Several services can share a process, so junkApps can hold repeats that clearDuplicate
        // filters out.
        clearDuplicate();
    }

    /**
     * Keeps the first entry for each trimmed appPackage, so packages [p, q, p] become [p, q].
     * Entries are appended to whatever junkApps2 already holds.
     */
    private void clearDuplicate() {
        for (int i = 0; i < junkApps.size(); i++) {
            if (!isDuplicate(junkApps.get(i).appPackage)) {
                junkApps2.add(junkApps.get(i));
            }
        }
    }


    private boolean isDuplicate(String appPackage) {
        for (int i = 0; i < junkApps2.size(); i++) {
            // Both sides are trimmed, so " p" and "p" count as the same package.
            if (junkApps2.get(i).appPackage.trim().equals(appPackage.trim())) {
                return true;
            }
        }
        return false;
    }

    private void setEmptyTextview() {
        // A non-empty list leaves the current views as they are.
        if (junkApps2.size() == 0) {
            recyclerJunk.setVisibility(View.INVISIBLE);
            cleanButton.setVisibility(View.INVISIBLE);
            imgCpuScan.setVisibility(View.VISIBLE);
            cleanButton.setVisibility(View.GONE);
            // After 4700 ms the loading image is hidden and the scroll view is shown with a
            // bottom-to-top animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgCpuScan.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    CommonUtils.loadAnimation(getApplicationContext(), scrollView, R.anim.anim_bot_to_top);
                }
            }, 4700);
        }
    }
}

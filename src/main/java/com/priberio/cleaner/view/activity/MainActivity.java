/*
 * Main screen that shows used storage and RAM as percentages on two arc gauges, and opens the
 * feature screens from buttons and a side drawer. handlerMemory() samples free RAM and storage as
 * whole percents, and the rd runnable repeats this every 5 s between onStart() and onStop(). Each
 * sample restarts two runnables that move the shown values toward the new target by one percent
 * per post, so the gauges animate instead of jumping. Feature buttons open their screen only while
 * isGrantted is set, and call openSettings() otherwise.
 */
package com.priberio.cleaner.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.manager.AdmodManager;
import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.utils.MemoryUtil;
import com.priberio.cleaner.utils.RateAppDialog;

public class MainActivity extends BaseActivity {
    /**
     * Static flag shared across screens; JunkActivity sets it to true when its back button is
     * pressed.
     */
    public static boolean isShowing = false;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.progressMemory)
    ArcProgress progressMemory;
    @BindView(R.id.progressRam)
    ArcProgress progressRam;
    @BindView(R.id.tvPercentStorage)
    TextView tvPercentStorage;
    @BindView(R.id.tvPercentRam)
    TextView tvPercentRam;
    private RateAppDialog rateAppDialog;
    private Handler handler;
    /**
     * Free RAM as a whole percent of total, set by handlerMemory(); the gauge shows 100 minus
     * this.
     */
    private long freeRam;
    /**
     * Free internal storage as a whole percent of total; the gauge shows 100 minus this.
     */
    private long freeStorage;
    /**
     * Storage percent currently drawn; rdStorage moves it one step per post toward the target.
     */
    private long preStorage;
    /**
     * RAM percent currently drawn; rdRam moves it one step per post toward the target.
     */
    private long preRam;
    private Handler handlerStorage;
    private Handler handlerRam;
    private Runnable rd = new Runnable() {
        @Override
        public void run() {
            handlerMemory();
            // Reposts itself, so sampling repeats every 5 s until onStop() removes it.
            handler.postDelayed(this, 5000);
        }
    };
    private Runnable rdStorage = new Runnable() {
        @Override
        public void run() {
            // Example: with freeStorage at 37 the target is 63. From a shown 60, the runnable
            // draws 61, 62 and 63, then stops reposting once the values match.
            long usedStorage = 100 - freeStorage;
            if (preStorage != usedStorage) {
                if (usedStorage > preStorage)
                    preStorage = preStorage + 1;
                else preStorage = preStorage - 1;
                tvPercentStorage.setText(preStorage + " %");
                progressMemory.setProgress((int) preStorage);
                // The 1 ms delay makes each step a separate message, so every value is drawn in
                // turn.
                handlerStorage.postDelayed(this, 1);
            }
        }
    };
    private Runnable rdRam = new Runnable() {
        @Override
        public void run() {
            // Same stepping as rdStorage, applied to the RAM gauge and label.
            long usedRam = 100 - freeRam;
            if (preRam != usedRam) {
                if (usedRam > preRam)
                    preRam = preRam + 1;
                else preRam = preRam - 1;
                tvPercentRam.setText(preRam + " %");
                progressRam.setProgress((int) preRam);
                handlerRam.postDelayed(this, 1);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // handlerThread() starts sampling only when no handler exists, so repeated onStart() calls
        // do not stack loops; onStop() clears the handler so the next onStart() starts it again.
        handlerThread();
        permissionRequest();
    }

    private void handlerThread() {
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(rd, 100);
        }
    }

    private void initView() {
        // The first sample runs at once, so the gauges start moving before the delayed 5 s loop
        // begins.
        handlerMemory();
        AdmodManager.init(this);
        rateAppDialog = new RateAppDialog(this);
    }

    private void handlerMemory() {
        // Multiplying before dividing keeps whole percents, but the result is still truncated:
        // 1,500 free of 4,000 gives 150,000 / 4,000 = 37 percent free, shown as 63 used.
        freeRam = MemoryUtil.freeRamMemorySize(this) * 100 / MemoryUtil.totalRamMemorySize(this);
        freeStorage = MemoryUtil.getAvailableInternalMemorySize() * 100 / MemoryUtil.getTotalInternalMemorySize();
        updateUI();
    }

    private void updateUI() {
        if (handlerStorage != null) {
            // Pending steps are cancelled before new handlers start, so only one chain per gauge
            // moves the shared shown values, and it continues from wherever they stopped.
            handlerStorage.removeCallbacks(rdStorage);
            handlerStorage = null;
        }
        handlerStorage = new Handler();
        handlerStorage.postDelayed(rdStorage, 10);
        if (handlerRam != null) {
            handlerRam.removeCallbacks(rdRam);
            handlerRam = null;
        }
        handlerRam = new Handler();
        handlerRam.postDelayed(rdRam, 10);
    }

    @OnClick({R.id.btnMenu, R.id.btnJunkCleaner, R.id.btnBatterySaver, R.id.btnCpuCooler,
            R.id.btnAdvanced, R.id.btnClean, R.id.btnPolicy, R.id.btnRate, R.id.btnShare,
            R.id.btnHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMenu:
                drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.btnJunkCleaner:
                // Feature screens depend on the isGrantted flag; without it the user is sent to
                // openSettings() instead.
                if (isGrantted)
                    CommonUtils.openNewScreen(this, JunkActivity.class);
                else openSettings();
                break;
            case R.id.btnBatterySaver:
                if (isGrantted)
                    CommonUtils.openNewScreen(this, BatteryActivity.class);
                else openSettings();
                break;
            case R.id.btnCpuCooler:
                if (isGrantted)
                    CommonUtils.openNewScreen(this, CpuCoolerActivity.class);
                else openSettings();
                break;
            case R.id.btnAdvanced:
                if (isGrantted)
                    CommonUtils.openNewScreen(this, AdvancedCleanerActivity.class);
                else openSettings();
                break;
            case R.id.btnClean:
                if (isGrantted)
                    CommonUtils.openNewScreen(this, CleanActivity.class);
                else openSettings();
                break;
            case R.id.btnPolicy:
                // Drawer entries open their target and then close the drawer, while the feature
                // buttons above leave it as it is.
                CommonUtils.openNewScreen(this, PolicyActivity.class);
                closeDrawer();
                break;
            case R.id.btnRate:
                CommonUtils.rateApp(this);
                closeDrawer();
                break;
            case R.id.btnShare:
                CommonUtils.shareApp(this);
                closeDrawer();
                break;
            case R.id.btnHelp:
                CommonUtils.support(this);
                closeDrawer();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer shut does it reach
        // backInFirstScreen().
        if (drawer.isDrawerOpen(GravityCompat.START))
            closeDrawer();
        else super.backInFirstScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            // Stops the 5 s sampling only; the step runnables end on their own once they reach
            // their target.
            handler.removeCallbacks(rd);
            handler = null;
        }
    }

    private void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }
}

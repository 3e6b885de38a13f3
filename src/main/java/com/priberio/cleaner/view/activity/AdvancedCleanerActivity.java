/*
 * Shows a summary screen with the installed-app count and the total sizes of apps, audio, images
 * and videos, and sends taps to the media cleaning screen or the installed-app list. onCreate
 * inflates the layout and binds the views. onStart recomputes every figure each time the screen
 * becomes visible, so the totals are rebuilt after the user returns from a cleaning screen. Each
 * media button launches CleanMediaActivity with one of the three TYPE constants, which tells that
 * screen which media kind was picked.
 */
package com.priberio.cleaner.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.entity.AppProcessInfo;
import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.utils.FileUtils;

import java.util.List;

public class AdvancedCleanerActivity extends BaseActivity {
    /**
     * Passed to CommonUtils.openNewScreen together with CleanMediaActivity, one value per media
     * button.
     */
    public static final String TYPE_AUDIO = "TYPE_AUDIO";
    public static final String TYPE_IMAGE = "TYPE_IMAGE";
    public static final String TYPE_VIDEO = "TYPE_VIDEO";
    @BindView(R.id.btnAudioClean)
    TextView btnAudioClean;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnImageClean)
    TextView btnImageClean;
    @BindView(R.id.btnVideoClean)
    TextView btnVideoClean;
    @BindView(R.id.numApp)
    TextView numApp;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    @BindView(R.id.totalSizeApp)
    TextView totalSizeApp;
    @BindView(R.id.totalSizeAudio)
    TextView totalSizeAudio;
    @BindView(R.id.totalSizeImage)
    TextView totalSizeImage;
    @BindView(R.id.totalSizeVideo)
    TextView totalSizeVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_cleaner);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running here rather than in onCreate means deletions made on another screen show up when
        // the user comes back.
        updateUI();
    }

    private void updateUI() {
        title.setText(getString(R.string.title_advanced_clean));
        int totalAppInstalled = FileUtils.listApp(this, false).size();
        // Counts below 10 get a leading zero, so 7 shows as "07" and 12 shows as "12".
        this.numApp.setText(totalAppInstalled < 10 ? "0" + totalAppInstalled : totalAppInstalled + "");
        // The padding above would turn 0 into "00", so zero is reset to a plain "0".
        if (totalAppInstalled == 0) {
            this.numApp.setText("0");
        }
        // The singular is used for 0 and 1, giving "0 App is using" and "01 App is using", while 5
        // gives "05 Apps are using".
        if (totalAppInstalled <= 1) {
            this.numApp.append(" App is using");
        } else {
            this.numApp.append(" Apps are using");
        }
        // The app list is fetched again here instead of reusing the count's list, so the installed
        // apps are listed twice on every refresh.
        totalSizeApp.setText(CommonUtils.formatData(coutTotalAppSize(FileUtils.listApp(this, false))));
        totalSizeAudio.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listAudio(this))));
        totalSizeImage.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listImages(this))));
        totalSizeVideo.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listVideos(this))));
    }

    /**
     * Adds CommonUtils.getSizeApp for each entry's package in a long accumulator; an empty list
     * gives 0.
     */
    private long coutTotalAppSize(List<AppProcessInfo> appProcessInfoList) {
        long totalSizeApp = 0;
        for (int i = 0; i < appProcessInfoList.size(); i++) {
            totalSizeApp += CommonUtils.getSizeApp(this, appProcessInfoList.get(i).getAppPackage());
        }
        return totalSizeApp;
    }

    /**
     * One handler serves five ids; btnUninstall has no field in this class and is bound only for
     * its click, which opens AppProcessActivity.
     */
    @OnClick({R.id.btnBack, R.id.btnUninstall, R.id.btnVideoClean, R.id.btnImageClean, R.id.btnAudioClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAudioClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, TYPE_AUDIO);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnImageClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, TYPE_IMAGE);
                break;
            case R.id.btnUninstall:
                CommonUtils.openNewScreen(this, AppProcessActivity.class);
                break;
            case R.id.btnVideoClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, TYPE_VIDEO);
                break;
        }
    }
}

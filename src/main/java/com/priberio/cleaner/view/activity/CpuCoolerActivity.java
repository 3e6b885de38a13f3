/*
 * Shows a scanning animation for five seconds, then reveals a panel with the total size of audio,
 * image and video files and a clean button for each kind. The sizes are computed at once in
 * onCreate while the panel is still hidden. Each clean button opens CleanMediaActivity with the
 * type string that screen expects.
 */
package com.priberio.cleaner.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.utils.FileUtils;

public class CpuCoolerActivity extends BaseActivity{

    @BindView(R.id.img_cpu_scan)
    ImageView imgCpuScan;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    @BindView(R.id.cacheReleased)
    TextView cacheReleased;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.status)
    RelativeLayout status;
    @BindView(R.id.totalSizeVideo)
    TextView totalSizeVideo;
    @BindView(R.id.btnVideoClean)
    TextView btnVideoClean;
    @BindView(R.id.totalSizeImage)
    TextView totalSizeImage;
    @BindView(R.id.btnImageClean)
    TextView btnImageClean;
    @BindView(R.id.totalSizeAudio)
    TextView totalSizeAudio;
    @BindView(R.id.btnAudioClean)
    TextView btnAudioClean;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(getString(R.string.cpu_cooler));
        // animated scan image, not cached
        Glide.with(this)
                .load(R.raw.cpu_cooler)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgCpuScan);
        // The handler posts to the thread that created it, here the main thread, so the runnable
        // may touch views; 5000L is in milliseconds. When it runs, the scan image goes away and
        // the scroll view slides in with anim_bot_to_top.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                imgCpuScan.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                CommonUtils.loadAnimation(getApplicationContext(), scrollView, R.anim.anim_bot_to_top);
            }
        };
        handler.postDelayed(runnable, 5000L);
        // updateUI does not wait for the delay: the three media queries and the size texts are
        // done before the animation ends.
        updateUI();
    }

    private void updateUI() {
        status2.setText(getString(R.string.congratulations_your_device_is_cool));

        // Each FileUtils list passes through coutTotalFileMediaSize, and that result through
        // CommonUtils.formatData for display.
        totalSizeAudio.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listAudio(this))));
        totalSizeImage.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listImages(this))));
        totalSizeVideo.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listVideos(this))));

    }


    @OnClick({R.id.btnBack, R.id.btnVideoClean, R.id.btnImageClean, R.id.btnAudioClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Sets the static MainActivity.isShowing flag to true before closing; this path
                // does not go through onBackPressed.
                MainActivity.isShowing = true;
                finish();
                break;
            case R.id.btnVideoClean:
                // These strings must match the cases in CleanMediaActivity.updateUI; any other
                // value leaves that screen without a list.
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, "TYPE_VIDEO");
                break;
            case R.id.btnImageClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, "TYPE_IMAGE");
                break;
            case R.id.btnAudioClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, "TYPE_AUDIO");
                break;

        }
    }
}

/*
 * Runs the junk-cleaning screen. After the layout is bound, it fills four junk entries, keyed by
 * the cache, log, ads and APK string resources, with sizes from MemoryUtil and FileUtils, and
 * shows them through ScanJunkAdapter. It keeps the on-screen total current by polling the adapter
 * every 100 ms. Cleaning deletes the files of each checked entry, plays a plane animation, then
 * reveals a scroll view with the released amount and the video, image and audio sizes. When the
 * checked total is under MIN_SIZE, cleaning starts without the scan list being shown, and the
 * media buttons hand off to CleanMediaActivity.
 */
package com.priberio.cleaner.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priberio.cleaner.R;
import com.priberio.cleaner.adapter.ScanJunkAdapter;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.entity.JunkScan;
import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.utils.FileUtils;
import com.priberio.cleaner.utils.MemoryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends BaseActivity implements ScanJunkAdapter.ICallback {
    /**
     * The fields below are filled by ButterKnife.bind in onCreate and stay null before it.
     */
    @BindView(R.id.bg_plane)
    ImageView bg_plane;
    @BindView(R.id.plane)
    ImageView plane;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.totalSizeVideo)
    TextView totalSizeVideo;
    @BindView(R.id.totalSizeImage)
    TextView totalSizeImage;
    @BindView(R.id.totalSizeAudio)
    TextView totalSizeAudio;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.cacheReleased)
    TextView cacheReleased;
    @BindView(R.id.layout_scan_junk)
    RelativeLayout layoutScanJunk;
    @BindView(R.id.rcListJunk)
    RecyclerView rcListJunk;
    @BindView(R.id.totalSizeJunk)
    TextView totalSizeJunk;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.btnClean)
    TextView btnClean;
    @BindView(R.id.vg_clean)
    RelativeLayout vgClean;
    /**
     * Threshold in bytes (100 * 1000 = 100000), compared with the summed sizes of checked entries;
     * below it, cleaning runs at once and no released amount is shown.
     */
    private static final long MIN_SIZE = 100 * 1000;
    private ScanJunkAdapter adapter;
    /**
     * This is the same list object the adapter is built with, so entries added in initData belong
     * to the adapter's data as well.
     */
    private List<JunkScan> junkList;
    private float alpha = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);
        // Binding must come before initView, which uses rcListJunk immediately.
        ButterKnife.bind(this);
        initView();

    }

    private void updateBackground() {
        vgClean.setAlpha(alpha);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alpha += 0.1;
                vgClean.setAlpha(alpha);
                if (alpha <= 1) {
                    handler.postDelayed(this::run, 10);
                }
            }
        }, 100);
    }

    private void initView() {
        junkList = new ArrayList<>();
        rcListJunk.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanJunkAdapter(this, junkList);
        // Registering the callback lets the adapter call onLoadingDone, which reveals the clean
        // button.
        adapter.setCallback(this);
        rcListJunk.setAdapter(adapter);
        initData();
    }


    private void initData() {
        // The scan runs on the main thread 100 ms after onCreate has returned, and it reads every
        // size synchronously inside this runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                junkList.add(new JunkScan(getString(R.string.cache), MemoryUtil.getSizeCache()));
                junkList.add(new JunkScan(getString(R.string.rv_log), MemoryUtil.getSizeLog(MemoryUtil.getLogFile())));
                // The ads entry always has size 0, and removeFile takes no action for it.
                junkList.add(new JunkScan(getString(R.string.junk_ads), 0L));
                junkList.add(new JunkScan(getString(R.string.file_apks), getAllSizeApk()));
                adapter.updateList(junkList);
                // The repeating total refresh starts before the cleaning decision, so the counter
                // keeps running in both branches.
                updateTotalJunkSize();
                // Too little junk to be worth showing: clean right away
                if (getSizeJunk() < MIN_SIZE) {
                    // For example, checked entries of 40000 and 30000 bytes sum to 70000, which is
                    // under 100000, so their files are deleted without the user pressing the clean
                    // button.
                    excuteClean();
                } else {
                    layoutScanJunk.setVisibility(View.VISIBLE);
                }
            }
        }, 100);


    }

    private long getAllSizeApk() {
        long apkSize = 0;
        List<String> apkList = FileUtils.listApks(this);
        for (String path : apkList) {
            File file = new File(path);
            // File.length returns 0 for a path that does not exist, so a stale path adds nothing
            // to the sum.
            apkSize += file.length();
        }
        return apkSize;
    }

    // Refreshes the displayed junk total every 100 ms until the screen is destroyed
    private void updateTotalJunkSize() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getTotalFileJunk();
                if (!isDestroyed()) {
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.postDelayed(runnable, 100);

    }

    private void getTotalFileJunk() {
        if (adapter == null) {
            return;
        }
        // The displayed total comes from adapter.getSize, while getSizeJunk below sums the checked
        // entries itself.
        String sizeJunk = CommonUtils.formatData(adapter.getSize());
        // Splits the formatted text at its first space: "12.5 MB" puts "12.5" in totalSizeJunk and
        // " MB", with its leading space, in unit. The text must contain a space, because an
        // indexOf of -1 makes substring throw.
        totalSizeJunk.setText(sizeJunk.substring(0, sizeJunk.indexOf(" ")));
        unit.setText(sizeJunk.substring(sizeJunk.indexOf(" ")));


    }

    /**
     * Sums the sizes recorded in initData, not a fresh scan, so after deletion the result still
     * equals what the checked entries held before cleaning.
     */
    private long getSizeJunk(){
        if (adapter == null) {
            return 0;
        }
        long size = 0;
        for (JunkScan junkScan : adapter.getJunkScans()){
            if(junkScan.isChecked()){
                size+=junkScan.getSizeJunk();
            }
        }
        return size;
    }


    /**
     * Runs synchronously right after deletion, long before the delayed animation ends, so the
     * media totals are set by the time the scroll view appears.
     */
    private void updateUI() {
        title.setText(getString(R.string.title_clean));
        totalSizeAudio.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listAudio(this))));
        totalSizeImage.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listImages(this))));
        totalSizeVideo.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listVideos(this))));

    }

    private void loadProgressCleanFinish() {
        layoutScanJunk.setVisibility(View.GONE);
        // Both raw resources bypass Glide's memory and disk caches, so they are decoded fresh on
        // each cleaning.
        Glide.with(CleanActivity.this).load(R.raw.bg_plane).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(bg_plane);
        Glide.with(CleanActivity.this).load(R.raw.plane).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(plane);
        // The plane animation starts 2200 ms after the images begin loading; the result view
        // appears only when that animation ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.loadAnimation(getApplicationContext(), plane, R.anim.anim_progress_clean, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bg_plane.setVisibility(View.GONE);
                        plane.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        CommonUtils.loadAnimation(CleanActivity.this, scrollView, R.anim.anim_bot_to_top);
                        // A total of 0 or anything under MIN_SIZE hides the released label; for
                        // example, 250000 bytes shows the released string, a space and
                        // formatData(250000).
                        if(getSizeJunk() == 0){
                            cacheReleased.setVisibility(View.INVISIBLE);
                        }else{
                            if(getSizeJunk()<MIN_SIZE){
                                cacheReleased.setVisibility(View.INVISIBLE);
                            } else {
                                cacheReleased.setText(getString(R.string.released) + " " + CommonUtils.formatData(getSizeJunk()));
                            }
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }, 2200);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onLoadingDone() {
        btnClean.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btnVideoClean, R.id.btnBack, R.id.btnImageClean, R.id.btnClean, R.id.btnAudioClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVideoClean:
                // Each media button opens CleanMediaActivity with a type string for its media
                // kind.
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, "TYPE_VIDEO");
                break;
            case R.id.btnBack:
                MainActivity.isShowing = true;
                onBackPressed();
                break;

            case R.id.btnImageClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, "TYPE_IMAGE");
                break;

            case R.id.btnClean:
                // This is the manual path into the same cleaning that initData starts on its own
                // for small totals.
                excuteClean();
                break;
            case R.id.btnAudioClean:
                CommonUtils.openNewScreen(this, CleanMediaActivity.class, "TYPE_AUDIO");
                break;
        }
    }

    private void excuteClean() {
        // Only checked entries are deleted, but the animation and media totals follow even when
        // none is checked.
        for (JunkScan junkScan : adapter.getJunkScans()) {
            if (junkScan.isChecked()) {
                removeFile(junkScan);
            }
        }
        loadProgressCleanFinish();
        updateUI();
    }

    private void removeFile(JunkScan junkScan) {
        // Matches titles against the same localized strings used to build the entries, so a title
        // must equal its resource string exactly to be cleaned.
        if (junkScan.getTitle().equals(getString(R.string.rv_log))) {
            cleanLogs();
        } else if (junkScan.getTitle().equals(getString(R.string.file_apks))) {
            cleanApks();
        } else if (junkScan.getTitle().equals(getString(R.string.cache))) {
            cleanCache();
        } else if (junkScan.getTitle().equals(getString(R.string.junk_ads))){

        }
    }

    private void cleanCache() {
        deleteFile(MemoryUtil.getFileList());
    }

    private void cleanLogs() {
        deleteFile(MemoryUtil.getLogFile());
    }

    private void deleteFile(List<File> fileList) {
        // A null list means there is nothing to delete.
        if (fileList == null) {
            return;
        }
        for (File file : fileList) {
            deleteFile(file);
        }
    }

    /**
     * Deletes files recursively but leaves every directory in place, including the starting one. A
     * path whose listing returns null, such as one that does not exist, is skipped, and the result
     * of delete is not checked.
     */
    private void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File delFile : files) {
                deleteFile(delFile);
            }
        }
    }

    private void cleanApks() {
        // This is the same APK listing that getAllSizeApk measures; entries that are not regular
        // files are skipped.
        List<String> apkList = FileUtils.listApks(this);
        for (String path : apkList) {
            File file = new File(path);
            if (file.isFile() == false) {
                continue;
            }
            file.delete();
        }
    }
}

/*
 * Scans the folder two levels above this app's external cache folder for other apps' non-empty
 * cache subfolders. It lists each one as a junk entry with its size, and deletes the checked
 * entries on demand. After creation, a 100 ms delayed task on the main thread builds the list,
 * runs the scan, fills the audio, image and video totals and, if nothing was found, swaps to the
 * result panel. The scan and clean() both add into the shared totalSize field, and formatSize()
 * shows that sum and resets it to zero, so each pass starts counting from zero. Taps on the back
 * and clean buttons arrive through onViewClicked().
 */
package com.priberio.cleaner.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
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
import com.priberio.cleaner.adapter.JunkAdapter;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.entity.JunkApp;
import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.utils.FileUtils;
import com.priberio.cleaner.utils.recyclerview.SetUpRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JunkActivity extends BaseActivity {
    @BindView(R.id.recyclerJunk)
    RecyclerView recyclerJunk;
    @BindView(R.id.clean_button)
    Button cleanButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvTotalSize)
    TextView tvTotalSize;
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
    @BindView(R.id.img_cpu_scan)
    ImageView imgCpuScan;
    @BindView(R.id.view_ui)
    RelativeLayout viewUi;
    /**
     * Entries found by the scan and handed to the adapter; each change made here is followed by a
     * notifyDataSetChanged() call so the list view matches.
     */
    private List<JunkApp> junkApps;
    private JunkAdapter adapter;
    /**
     * Running byte sum: the scan adds each cache size it finds, clean() re-adds the remaining
     * entries, and formatSize() sets it back to 0 after showing it.
     */
    private long totalSize = 0;
    /**
     * Last text written to tvTotalSize by formatSize().
     */
    private String size = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.title_junk_clean));
        junkApps = new ArrayList<>();
        // Plays the raw del animation into imgCpuScan without storing it in Glide's memory or disk
        // cache.
        Glide.with(this).load(R.raw.del).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgCpuScan);

        // Runs 100 ms later on this thread's looper, after onCreate() has returned. The order
        // inside matters: the adapter must exist before the scan calls notifyDataSetChanged(), and
        // setEmptyTextview() must read junkApps only after the scan has filled it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setUpRecyclerJunk();
                clearApplicationData(getApplicationContext());
                updateUI();
                setEmptyTextview();
            }
        }, 100);

    }

    private void updateUI() {
        status2.setText(getString(R.string.congratulations_your_device_has_no_junk_files));
        // Each media row shows coutTotalFileMediaSize() of the files FileUtils lists, turned into
        // text by CommonUtils.formatData().
        totalSizeAudio.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listAudio(this))));
        totalSizeImage.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listImages(this))));
        totalSizeVideo.setText(CommonUtils.formatData(coutTotalFileMediaSize(FileUtils.listVideos(this))));
    }

    private void setUpRecyclerJunk() {
        SetUpRecyclerView.forLinearLayoutManager(this, recyclerJunk, LinearLayoutManager.VERTICAL, true, false);
        adapter = new JunkAdapter(getApplicationContext(), junkApps, 1);
        recyclerJunk.setAdapter(adapter);
    }

    public void clearApplicationData(Context context) {
        // getExternalCacheDir() returns null when external storage is unavailable; the scan is
        // then skipped and tvTotalSize keeps its old text.
        if (context.getExternalCacheDir() != null) {
            // Walks up two levels: from the cache folder to this app's folder, then to the folder
            // holding every app's folder.
            File cacheDirectory = new File(context.getExternalCacheDir().getParent());
            File parentFile = new File(cacheDirectory.getParent());
            // On recent platforms the folder of other apps cannot be listed, and list() gives null.
            String[] list = parentFile.list();
            for (int i = 0; list != null && i < list.length; i++) {
                // This app's own folder is left out of the scan.
                if (!list[i].equals(getApplicationContext().getPackageName())) {
                    calculateCache(list[i]);
                    // Each other app's folder is checked for a non-empty cache subfolder, which
                    // adds an entry and its size to totalSize.
                    calculateCache(new File(parentFile.toString() + "/" + list[i]), list[i]);
                }
            }
            // Shows the scan total and resets it to 0.
            formatSize(totalSize);
        }
    }

    /**
     * Formats a byte count with one decimal digit, in KB below 1 MB and in MB from there on (so 2
     * GB shows as 2048.0 MB), then writes it to tvTotalSize.
     */
    private void formatSize(long s) {
        long kb = s / 1024;
        long mb = kb / 1024;
        // The digit after the dot is the tenths left over, cut rather than rounded.
        if (mb == 0) {
            // Example: s = 1536 gives kb = 1, mb = 0, and 1536 % 1024 = 512, 512 * 10 / 1024 = 5,
            // so "1.5 KB".
            size = kb + "." + s % 1024 * 10 / 1024 + " KB";
        } else {
            // Example: s = 3,670,016 gives kb = 3584, mb = 3, and 3584 % 1024 = 512, 512 * 10 /
            // 1024 = 5, so "3.5 MB".
            size = mb + "." + kb % 1024 * 10 / 1024 + " MB";
        }
        tvTotalSize.setText(size);
        // Reset so the next scan or clean() sums from zero.
        totalSize = 0;
    }

    /**
     * Acts only on an empty list: it hides the list and clean button, shows the animation, and 4.5
     * s later replaces the animation with the result panel sliding up.
     */
    private void setEmptyTextview() {
        if (junkApps.size() == 0) {
            viewUi.setVisibility(View.INVISIBLE);
            recyclerJunk.setVisibility(View.INVISIBLE);
            cleanButton.setVisibility(View.INVISIBLE);
            imgCpuScan.setVisibility(View.VISIBLE);
            cleanButton.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgCpuScan.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    CommonUtils.loadAnimation(getApplicationContext(), scrollView, R.anim.anim_bot_to_top);
                }
            }, 4500);
        }
    }

    private void calculateCache(String packageName) {
        new File("/data/user/0/" + packageName).listFiles();
    }

    /**
     * Adds the package's "cache" folder to the junk list when it is not empty.
     *
     * @param f
     * @param pkg
     */
    public void calculateCache(File f, String pkg) {
        // A null path or one that is not a folder adds nothing.
        if (f != null && f.isDirectory()) {
            // An app folder that cannot be read lists as null.
            String[] list = f.list();
            for (int i = 0; list != null && i < list.length; i++) {

                // Only an entry named exactly "cache" counts; it is measured recursively, and a
                // folder measuring 0 bytes is not listed.
                if (list[i].equals("cache")) {
                    long fileFolderSize = getFileFolderSize(new File(f.toString() + "/cache"));
                    if (fileFolderSize != 0) {
                        // Each found folder becomes one entry, and the adapter is told after every
                        // addition.
                        junkApps.add(new JunkApp(getApplicationContext(), pkg, fileFolderSize, new File(f.toString() + "/cache")));
                        adapter.notifyDataSetChanged();
                        totalSize += fileFolderSize;
                    }
                }
            }
        }
    }

    /**
     * 递归获取文件夹大小
     *
     * @param file File实例
     * @return long size in bytes
     */
    public long getFileFolderSize(File file) {
        // The recursive total counts every file's length at every level, so a folder holding no
        // file measures 0.
        long size = 0;
        boolean isDirectory = file.isDirectory();
        if (isDirectory) {
            File[] fileList = file.listFiles();
            // A folder that cannot be listed measures 0 instead of throwing.
            if (fileList == null) {
                return size;
            }
            // Example: a folder with a.txt of 100 bytes and a subfolder holding b of 50 bytes
            // measures 150.
            for (File childFile : fileList) {
                if (childFile.isFile()) {
                    size = size + childFile.length();
                } else {
                    size = size + getFileFolderSize(childFile);
                }
            }
        } else if (file.isFile()) {
            size = size + file.length();
        }
        return size;
    }


    /**
     * Back sets MainActivity.isShowing before finishing; clean runs the delete pass.
     */
    @OnClick({R.id.clean_button, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                MainActivity.isShowing = true;
                finish();
                break;
            case R.id.clean_button:
                clean();
                break;
        }
    }

    /**
     * Deletes the cache folder of every checked entry, drops those entries, then shows the size of
     * what remains.
     */
    private void clean() {
        //delete file junk
        int i = 0;
        // The index advances only when nothing is removed, since remove(i) shifts the next entry
        // into slot i. With [A checked, B checked, C], A and B are both removed at i = 0, and C
        // stays at index 0.
        while (i < junkApps.size()) {
            JunkApp junk = junkApps.get(i);
            if (junk.status) {
                junk.deleteFiles(junk.cacheDirectory);
                junkApps.remove(i);
            } else {
                i++;
            }
        }
        adapter.notifyDataSetChanged();
        // A list emptied by this pass switches to the result panel.
        setEmptyTextview();
        // formatSize() left totalSize at 0, so the figure shown next is the sum of the unchecked
        // entries' sizes.
        for (int j = 0; j < junkApps.size(); j++) {
            totalSize += junkApps.get(j).junkSizeBytes;
        }
        formatSize(totalSize);
    }
}

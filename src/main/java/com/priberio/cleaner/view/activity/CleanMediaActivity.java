/*
 * Lists one kind of device media (images, videos or audio, chosen by the "item" string extra of
 * the starting intent), lets the user check items, and deletes the checked files. onCreate binds
 * the views, reads the extra into type, and updateUI builds the adapter and fills it from
 * FileUtils. Check state lives in the adapter's items: doCheck and onClickItem change it and show
 * or hide the delete button. deleteMedia walks the adapter's list to delete and drop the checked
 * entries, and playMedia reads type again to pick a MIME type.
 */
package com.priberio.cleaner.view.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.cleaner.R;
import com.priberio.cleaner.adapter.MediaAdapter;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.entity.Media;
import com.priberio.cleaner.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanMediaActivity extends BaseActivity implements MediaAdapter.ICallback {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    @BindView(R.id.rcMedia)
    RecyclerView rcMedia;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    private MediaAdapter adapter;
    /**
     * Set once from the intent; one of "TYPE_AUDIO", "TYPE_IMAGE" or "TYPE_VIDEO", the strings
     * CpuCoolerActivity sends.
     */
    private String type;
    private List<Media> mediaList;
    /**
     * Tracks only the check-all toggle; it starts false, so the first tap on btnCheckAll checks
     * every item.
     */
    private boolean isCheckAll;
    @BindView(R.id.btnCheckAll)
    RadioButton btnCheckAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        ButterKnife.bind(this);
        initView();
        initData();
        updateUI();
    }

    private void initView() {
        ButterKnife.bind(this);
        btnCheckAll.setVisibility(View.VISIBLE);
        // An empty VM policy replaces the current one, which turns off the platform check that
        // rejects file: URIs handed to other apps; playMedia builds such URIs with Uri.fromFile.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    private void initRecyclerMedia() {
        rcMedia.setLayoutManager(new LinearLayoutManager(this));
        mediaList = new ArrayList<>();
        adapter = new MediaAdapter(this, mediaList);
        adapter.setCallback(this);
        rcMedia.setAdapter(adapter);
    }

    private void initData() {
        // The intent must carry an "item" string; if it is missing, type is null and the switch in
        // updateUI throws.
        type = getIntent().getExtras().getString("item");
    }

    private void updateUI() {
        // Any other value builds no adapter, so rcMedia stays empty.
        switch (type) {
            case "TYPE_AUDIO":
                excuteAudio();
                break;
            case "TYPE_IMAGE":
                excuteImage();
                break;
            case "TYPE_VIDEO":
                excuteVideo();
                break;
        }
    }

    private void excuteImage() {
        // initRecyclerMedia must run first because it creates the adapter; its linear layout
        // manager is then replaced by a three-column grid, so images show as tiles while video and
        // audio stay one per row.
        initRecyclerMedia();
        rcMedia.setLayoutManager(new GridLayoutManager(this, 3));
        mediaList = FileUtils.listImages(this);
        adapter.updateList(mediaList);
        title.setText(getString(R.string.title_image));
    }

    private void excuteVideo() {
        title.setText(getString(R.string.title_video));
        initRecyclerMedia();
        mediaList = FileUtils.listVideos(this);
        adapter.updateList(mediaList);
    }

    private void excuteAudio() {
        title.setText(getString(R.string.title_audio));
        initRecyclerMedia();
        mediaList = FileUtils.listAudio(this);
        adapter.updateList(mediaList);
    }


    @OnClick({R.id.btnBack, R.id.btnCheckAll, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnCheckAll:
                doCheck();
                break;
            case R.id.btnDelete:
                excuteDelete();
                break;
        }
    }

    private void doCheck() {
        // Example: from false, the tap checks every item, shows btnDelete and flips the flag to
        // true; the next tap unchecks all, hides the button and sets it back to false.
        if(!isCheckAll){
            excuteCheckAll();
            btnCheckAll.setChecked(true);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            excuteUnCheckAll();
            btnCheckAll.setChecked(false);
            btnDelete.setVisibility(View.INVISIBLE);
        }
        isCheckAll = !isCheckAll;
    }

    private void excuteDelete() {
        mediaList = adapter.getMediaList();
        deleteMedia();
    }

    private void deleteMedia() {
        // After remove(i) the next item slides into slot i, so i-- makes the loop look at it. With
        // [A checked, B checked, C], A is removed at i=0, i becomes -1 and then 0, B is removed
        // the same way, and C ends at index 0.
        for (int i = 0; i < mediaList.size(); i++) {
            Media media = mediaList.get(i);
            if(media.isChecked()){
                deleteFile(media);
                mediaList.remove(i);
                i--;
            }
        }
        // Entries leave the list at once, while the files go later in the scanner callback; the
        // toast shows even if nothing was checked.
        adapter.updateList(mediaList);
        Toast.makeText(this, getString(R.string.deleted_file), Toast.LENGTH_SHORT).show();
    }

    private void deleteFile(Media media) {
        try {
            // The scanner turns the file path into a media-store URI, and the delete goes through
            // the content resolver with that URI; this catch sees only failures raised while
            // starting the scan.
            MediaScannerConnection.scanFile(this,
                    new String[]{media.getData()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The callback runs outside the try above. The scanner gives no URI for
                            // a file it cannot resolve, and newer platforms refuse to delete a file
                            // that the app does not own: that file is left.
                            try {
                                getContentResolver().delete(uri, null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void excuteUnCheckAll() {
        adapter.unCheckAll();
    }

    private void excuteCheckAll() {
        adapter.checkAll();
    }

    @Override
    public void onClickItem(Media media) {
        adapter.updateMedia(media);
        // The delete button follows whether any item, not only this one, is checked after the
        // update.
        if (isChecked(adapter.getMediaList())) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.INVISIBLE);
        }
    }


    private boolean isChecked(List<Media> mediaList) {
        // Stops at the first checked item; an empty list gives false.
        for (Media media : mediaList) {
            if (media.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void openMedia(Media media) {
        playMedia(media.getData());
    }


    public void playMedia(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        // The MIME type follows type, not the file itself: anything other than image or audio
        // opens as video.
        if (type.equals("TYPE_IMAGE")) {
            intent.setDataAndType(Uri.fromFile(file), "image/*");
        } else if (type.equals("TYPE_AUDIO")) {
            intent.setDataAndType(Uri.fromFile(file), "audio/*");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "video/*");
        }
        startActivity(intent);
    }

}

/*
 * Robolectric tests of the media cleaner screen, opened for images through the CPU cooler screen
 * or directly with an item extra of TYPE_VIDEO or TYPE_AUDIO. They check the three-column grid,
 * the viewer intent on a tap, the delete button showing only once something is checked, that
 * deleting empties the list and hands each path to the media scanner, that a file the scanner
 * answers for later is left without a crash, and how audio rows show name, date and size.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.view.activity.CleanMediaActivity;
import com.priberio.cleaner.view.activity.CpuCoolerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CleanMediaActivityTest extends PhoneSetup {

    @Test
    public void listsImagesInAGridAndDeletesTheCheckedOnes() {
        File[] images = {write(new File(external, "DCIM/a.jpg"), 100), write(new File(external, "DCIM/b.jpg"), 200),
                write(new File(external, "DCIM/c.jpg"), 300)};
        for (File image : images) {
            media.add("images", image, 0);
        }
        CpuCoolerActivity cooler = open(launchMain(true), R.id.btnCpuCooler, CpuCoolerActivity.class);
        // The cooler screen scans for five seconds before its image button is used.
        idle(5000);
        CleanMediaActivity screen = open(cooler, R.id.btnImageClean, CleanMediaActivity.class);
        idle(100);
        RecyclerView list = screen.findViewById(R.id.rcMedia);
        assertEquals(app.getString(R.string.title_image), text(screen, R.id.title));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getChildCount());

        // a tap opens the file in a viewer
        click(list.getChildAt(0));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals(Uri.fromFile(images[0]), view.getData());

        View delete = screen.findViewById(R.id.btnDelete);
        // The delete button stays invisible until a row is checked.
        assertEquals(View.INVISIBLE, delete.getVisibility());
        click(list.getChildAt(1).findViewById(R.id.rdCheck));
        assertEquals(View.VISIBLE, delete.getVisibility());

        click(screen.findViewById(R.id.btnCheckAll));
        click(delete);
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting all three empties the list, shows the deleted_file toast and passes every path
        // to the media scanner.
        assertEquals(app.getString(R.string.deleted_file), ShadowToast.getTextOfLatestToast());
        for (File image : images) {
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(image.getPath()));
        }
    }

    @Test
    @Config(shadows = ScannerAnsweringLater.class)
    public void aFileOfAnotherAppIsLeftWithoutACrash() {
        // With the scanner shadow below answering later, the row must still leave the list while
        // the video file itself stays on disk.
        File video = write(new File(external, "Movies/a.mp4"), 100);
        media.add("video", video, 0);
        Intent intent = new Intent(app, CleanMediaActivity.class).putExtra("item", "TYPE_VIDEO");
        CleanMediaActivity screen = Robolectric.buildActivity(CleanMediaActivity.class, intent).setup().get();
        idle(100);
        click(screen.findViewById(R.id.btnCheckAll));
        click(screen.findViewById(R.id.btnDelete));
        idle(100);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rcMedia)).getAdapter().getItemCount());
        assertTrue(video.exists());
    }

    /**
     * The media scanner as it answers: later, off the caller's stack, with the file's row (the
     * test's only one).
     */
    @Implements(MediaScannerConnection.class)
    public static class ScannerAnsweringLater {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // The row URI is the external files content URI with id 1; posting it makes the
            // callback run only after scanFile has returned.
            Uri row = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "1");
            new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(paths[0], row));
        }
    }

    @Test
    public void audioRowsShowTheNameUpToTheFirstDashAndTheDateAdded() {
        // 86400 seconds after the epoch is one day on, so this row shows 1970-01-02 00:00; its
        // name is cut at the first dash to song.
        media.add("audio", write(new File(external, "Music/song-live.mp3"), 1536), 86400);
        // With no dash the name shows whole as plain.mp3.
        media.add("audio", write(new File(external, "Music/plain.mp3"), 512), 0);
        Intent intent = new Intent(app, CleanMediaActivity.class).putExtra("item", "TYPE_AUDIO");
        CleanMediaActivity screen = Robolectric.buildActivity(CleanMediaActivity.class, intent).setup().get();
        idle(100);
        RecyclerView list = screen.findViewById(R.id.rcMedia);
        assertEquals(Arrays.asList("song", "plain.mp3"), texts(list, R.id.nameMedia));
        assertEquals(Arrays.asList("1970-01-02 00:00", "1970-01-01 00:00"), texts(list, R.id.dateMedia));
        // 1536 / 1024 = 1.5 KB; 512 is under 1024 and stays in bytes.
        assertEquals(Arrays.asList("1.5 KB", "512 B"), texts(list, R.id.sizeMedia));
    }
}

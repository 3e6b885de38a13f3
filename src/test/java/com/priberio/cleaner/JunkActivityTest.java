/*
 * Robolectric test of the junk cleaner list: cache folders of other installed apps holding files
 * are listed with their total, and the clean button deletes the caches of switched-on apps and
 * drops them from the list. Cleaning the last one shows the scan and then the media totals.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.view.activity.JunkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class JunkActivityTest extends PhoneSetup {

    @Test
    public void listsOtherAppsCacheFoldersAndCleansTheSwitchedOnOnes() {
        // the folder that holds every app's external folder, this app's among them
        File apps = app.getExternalCacheDir().getParentFile().getParentFile();
        File oneFile = write(new File(apps, "com.other.one/cache/a.tmp"), 3000);
        File twoFile = write(new File(apps, "com.other.two/cache/b.tmp"), 5000);
        // Neither this empty folder of an uninstalled package nor this app's own cache may appear
        // in the list.
        new File(apps, "com.other.empty/cache").mkdirs();
        write(new File(apps, app.getPackageName() + "/cache/own.tmp"), 700);
        installApp("com.other.one", "One", 10, 0);
        installApp("com.other.two", "Two", 10, 0);
        media.add("audio", write(new File(external, "Music/a.mp3"), 2048), 0);

        JunkActivity junk = open(launchMain(true), R.id.btnJunkCleaner, JunkActivity.class);
        idle(200);
        RecyclerView list = junk.findViewById(R.id.recyclerJunk);
        assertEquals(new HashSet<>(Arrays.asList("One", "Two")), new HashSet<>(texts(list, R.id.app_name)));
        assertEquals(2, list.getAdapter().getItemCount());
        // 3000 + 5000 = 8000 bytes, 8000 / 1024 = 7.8125, shown as 7.8 KB.
        assertEquals("7.8 KB", text(junk, R.id.tvTotalSize));

        click(row(list, R.id.app_name, "Two").findViewById(R.id.app_switch));
        click(junk.findViewById(R.id.clean_button));
        assertFalse(oneFile.exists());
        assertTrue(twoFile.exists());
        assertEquals(Arrays.asList("Two"), texts(list, R.id.app_name));
        // Two's 5000 bytes are about 4.88 KB, shown as 4.8: the text cuts rather than rounds.
        assertEquals("4.8 KB", text(junk, R.id.tvTotalSize));

        // with the last one switched on again and cleaned, the list is empty: media totals show
        click(row(list, R.id.app_name, "Two").findViewById(R.id.app_switch));
        click(junk.findViewById(R.id.clean_button));
        assertFalse(twoFile.exists());
        assertEquals(View.VISIBLE, junk.findViewById(R.id.img_cpu_scan).getVisibility());
        idle(5000);
        // After five seconds of scanning the media totals show; the 2048-byte song is 2 KB.
        assertEquals(View.VISIBLE, junk.findViewById(R.id.scrollView).getVisibility());
        assertEquals("2 KB", text(junk, R.id.totalSizeAudio));
    }
}

/*
 * Robolectric tests of the junk cleaner screen and its ScanJunkAdapter. The first test scans four
 * kinds of junk, follows a row being unchecked and checks that only checked kinds are deleted; the
 * second shows that junk under the minimum size is cleaned at once and that leaving the screen
 * leaves no task scheduled; the third drives the adapter alone to pin its running total and its
 * single loading-done callback.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.adapter.ScanJunkAdapter;
import com.priberio.cleaner.entity.JunkScan;
import com.priberio.cleaner.view.activity.CleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest extends PhoneSetup {

    @Test
    public void countsFourJunkKindsAndCleansTheCheckedOnes() {
        File cache = write(new File(external, "Android/data/com.other.one/cache/c.tmp"), 150000);
        File log = write(new File(external, "logs/app.log"), 30000);
        File apk = write(new File(external, "Download/game.apk"), 20000);
        File kept = write(new File(external, "Download/notes.txt"), 5000);
        media.add("file", apk, 0);
        // Both files are registered as media, yet only the apk is junk; notes.txt must survive.
        media.add("file", kept, 0);

        CleanActivity clean = open(launchMain(true), R.id.btnClean, CleanActivity.class);
        idle(100);
        assertEquals(View.VISIBLE, clean.findViewById(R.id.layout_scan_junk).getVisibility());
        RecyclerView list = clean.findViewById(R.id.rcListJunk);
        assertEquals(Arrays.asList(app.getString(R.string.cache), app.getString(R.string.rv_log),
                app.getString(R.string.junk_ads), app.getString(R.string.file_apks)), texts(list, R.id.title));
        idle(1000);
        assertEquals(View.VISIBLE, clean.findViewById(R.id.btnClean).getVisibility());
        // 150000 + 30000 + 20000 = 200000 bytes, 200000 / 1024 = 195.3125, shown as 195.3 with the
        // unit in its own view.
        assertEquals("195.3", text(clean, R.id.totalSizeJunk));
        assertEquals(" KB", text(clean, R.id.unit));

        click(row(list, R.id.title, app.getString(R.string.rv_log)).findViewById(R.id.btnCheck));
        idle(100);
        // Unchecking the log row leaves 170000 bytes, 170000 / 1024 ≈ 166.0, shown as 166.
        assertEquals("166", text(clean, R.id.totalSizeJunk));
        click(clean.findViewById(R.id.btnClean));
        assertFalse(cache.exists());
        assertFalse(apk.exists());
        // The unchecked log file and the non-junk text file stay.
        assertTrue(log.exists());
        assertTrue(kept.exists());

        // 2200 ms and then 2000 ms more pass before the result view appears.
        idle(2200 + 2000);
        assertEquals(View.VISIBLE, clean.findViewById(R.id.scrollView).getVisibility());
        assertEquals(app.getString(R.string.released) + " 166 KB", text(clean, R.id.cacheReleased));
    }

    @Test
    public void junkUnderMinSizeIsCleanedAtOnceWithNoReleasedSizeAndBackEndsTheScreen() {
        // 99999 bytes of log is under the minimum, so it is deleted without the scan list being
        // shown, and no released size appears.
        File log = write(new File(external, "logs/app.log"), 99999);
        ActivityController<CleanActivity> controller = Robolectric.buildActivity(CleanActivity.class).setup();
        CleanActivity clean = controller.get();
        idle(100);
        assertFalse(log.exists());
        assertEquals(View.GONE, clean.findViewById(R.id.layout_scan_junk).getVisibility());
        idle(2200 + 2000);
        assertEquals(View.VISIBLE, clean.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.INVISIBLE, clean.findViewById(R.id.cacheReleased).getVisibility());

        // the total's refresh stops with the screen: nothing is left to run
        click(clean.findViewById(R.id.btnBack));
        assertTrue(clean.isFinishing());
        controller.pause().stop().destroy();
        idle(200);
        // Destroying the screen and idling leaves no task due on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void scanTotalFollowsTogglesAndLoadingIsDoneAfterFourRows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        List<JunkScan> rows = new ArrayList<>();
        // 1000 + 2000 + 300000000 + 4000 = 300007000 bytes, the total asserted below.
        for (long size : new long[]{1000, 2000, 300000000L, 4000}) {
            rows.add(new JunkScan("row " + size, size));
        }
        ScanJunkAdapter adapter = new ScanJunkAdapter(host, rows);
        int[] done = {0};
        adapter.setCallback(() -> done[0]++);
        list.setAdapter(adapter);

        // rows bound again while counting count once
        idle(300);
        adapter.updateList(rows);
        idle(700);
        assertEquals(0, done[0]);
        idle(1500);
        // The callback has not run after 1000 ms and has run exactly once by 2500 ms, despite the
        // rebinding at 300 ms.
        assertEquals(1, done[0]);
        assertEquals(300007000L, adapter.getSize());

        list.getChildAt(1).findViewById(R.id.btnCheck).performClick();
        assertFalse(rows.get(1).isChecked());
        // Unchecking the 2000-byte row takes the total to 300005000; checking it again restores
        // 300007000.
        assertEquals(300005000L, adapter.getSize());
        idle(0);
        list.getChildAt(1).findViewById(R.id.btnCheck).performClick();
        assertEquals(300007000L, adapter.getSize());
    }
}

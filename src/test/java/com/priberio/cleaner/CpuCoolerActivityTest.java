/*
 * Robolectric test of the CPU cooler screen: it scans for five seconds, then shows audio, image
 * and video totals, and each media button starts CleanMediaActivity with the matching type in the
 * item extra.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.priberio.cleaner.view.activity.CleanMediaActivity;
import com.priberio.cleaner.view.activity.CpuCoolerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest extends PhoneSetup {

    @Test
    public void scansForFiveSecondsThenShowsMediaTotalsThatOpenTheMediaCleaner() {
        media.add("audio", write(new File(external, "Music/a.mp3"), 1024), 0);
        media.add("images", write(new File(external, "DCIM/a.jpg"), 1536), 0);
        media.add("images", write(new File(external, "DCIM/b.jpg"), 512), 0);
        media.add("video", write(new File(external, "Movies/a.mp4"), 3 * 1024 * 1024), 0);

        CpuCoolerActivity cooler = open(launchMain(true), R.id.btnCpuCooler, CpuCoolerActivity.class);
        // At 4000 ms the scan image still shows and the results are hidden; at 5000 ms they swap.
        idle(4000);
        assertEquals(View.VISIBLE, cooler.findViewById(R.id.img_cpu_scan).getVisibility());
        assertEquals(View.GONE, cooler.findViewById(R.id.scrollView).getVisibility());
        idle(1000);
        assertEquals(View.GONE, cooler.findViewById(R.id.img_cpu_scan).getVisibility());
        assertEquals(View.VISIBLE, cooler.findViewById(R.id.scrollView).getVisibility());
        // 1024 bytes is 1 KB; the images add to 1536 + 512 = 2048 bytes, 2 KB; the video is 3 ×
        // 1024 × 1024 bytes, 3 MB.
        assertEquals("1 KB", text(cooler, R.id.totalSizeAudio));
        assertEquals("2 KB", text(cooler, R.id.totalSizeImage));
        assertEquals("3 MB", text(cooler, R.id.totalSizeVideo));

        int[] buttons = {R.id.btnAudioClean, R.id.btnImageClean, R.id.btnVideoClean};
        String[] types = {"TYPE_AUDIO", "TYPE_IMAGE", "TYPE_VIDEO"};
        // Buttons and types pair by index, so each click must start the cleaner for its own type.
        for (int i = 0; i < buttons.length; i++) {
            click(cooler.findViewById(buttons[i]));
            Intent intent = shadowOf(cooler).getNextStartedActivity();
            assertEquals(CleanMediaActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("item"));
        }
    }
}

/*
 * Robolectric tests of the advanced cleaner screen: the count and total apk size of installed user
 * apps, the image and video totals, and the buttons that start the app manager and the image
 * cleaner. numAppWithUserApps installs a given number of user apps, reads the count text from a
 * freshly built screen and removes them again.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.priberio.cleaner.view.activity.AdvancedCleanerActivity;
import com.priberio.cleaner.view.activity.AppProcessActivity;
import com.priberio.cleaner.view.activity.CleanMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdvancedCleanerActivityTest extends PhoneSetup {

    @Test
    public void countsUserAppsAndTheirApkSizeAndOpensTheManagers() {
        installApp("com.app.one", "One", 1000, 0);
        installApp("com.app.two", "Two", 3000, 0);
        installApp("com.app.system", "System", 9000, ApplicationInfo.FLAG_SYSTEM);
        media.add("images", write(new File(external, "DCIM/a.jpg"), 2048), 0);

        AdvancedCleanerActivity advanced = open(launchMain(true), R.id.btnAdvanced, AdvancedCleanerActivity.class);
        assertEquals("02 Apps are using", text(advanced, R.id.numApp));
        // Only user apps count: 1000 + 3000 = 4000 bytes, 4000 / 1024 ≈ 3.9 KB; the system app's
        // 9000 is left out.
        assertEquals("3.9 KB", text(advanced, R.id.totalSizeApp));
        assertEquals("2 KB", text(advanced, R.id.totalSizeImage));
        // The 2048-byte image is exactly 2 KB; with no video the total still reads 0 KB.
        assertEquals("0 KB", text(advanced, R.id.totalSizeVideo));

        open(advanced, R.id.btnUninstall, AppProcessActivity.class);
        click(advanced.findViewById(R.id.btnImageClean));
        Intent intent = shadowOf(advanced).getNextStartedActivity();
        assertEquals(CleanMediaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AdvancedCleanerActivity.TYPE_IMAGE, intent.getStringExtra("item"));
    }

    @Test
    public void appCountIsZeroPaddedBelowTenAndSingularUpToOne() {
        // Zero is not padded, one to nine get a leading zero, and zero and one both take the
        // singular.
        assertEquals("0 App is using", numAppWithUserApps(0));
        assertEquals("01 App is using", numAppWithUserApps(1));
        assertEquals("12 Apps are using", numAppWithUserApps(12));
    }

    private String numAppWithUserApps(int count) {
        for (int i = 0; i < count; i++) {
            installApp("com.app.n" + i, "N" + i, 10, 0);
        }
        AdvancedCleanerActivity advanced = Robolectric.buildActivity(AdvancedCleanerActivity.class).setup().get();
        String numApp = text(advanced, R.id.numApp);
        for (int i = 0; i < count; i++) {
            // Removing the packages keeps one call's apps out of the next call's count.
            shadowOf(app.getPackageManager()).removePackage("com.app.n" + i);
        }
        return numApp;
    }
}

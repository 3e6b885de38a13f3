/*
 * Robolectric tests that drive MainActivity the way a user would, on the phone PhoneSetup gives
 * before each test: 1,500 of 4,000 bytes of RAM free and 40 of 100 storage blocks free. Each test
 * launches the activity with or without the storage permission, taps through click or open, and
 * reads back gauge texts, intents popped from the activity's shadow, drawer state or finishing
 * flags. Drawer checks call drawFrames after each tap, because the drawer reaches its open or
 * closed state only as frames are drawn.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.priberio.cleaner.manager.AdmodManager;
import com.priberio.cleaner.view.activity.CpuCoolerActivity;
import com.priberio.cleaner.view.activity.JunkActivity;
import com.priberio.cleaner.view.activity.MainActivity;
import com.priberio.cleaner.view.activity.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends PhoneSetup {

    @Test
    public void homeGaugesShowUsedStorageAndRamAndRefreshEveryFiveSeconds() {
        MainActivity main = launchMain(true);
        // The gauges are read after a second of main-loop time. RAM shows used memory: 4,000 −
        // 1,500 = 2,500 of 4,000 is 62.5 %, which the test expects to read as 63.
        idle(1000);
        // 40 of 100 blocks free, 1,500 of 4,000 RAM free
        assertEquals("60 %", text(main, R.id.tvPercentStorage));
        assertEquals(60, ((ArcProgress) main.findViewById(R.id.progressMemory)).getProgress());
        assertEquals("63 %", text(main, R.id.tvPercentRam));
        assertEquals(63, ((ArcProgress) main.findViewById(R.id.progressRam)).getProgress());

        // With 3,000 of 4,000 free, used RAM is 1,000 of 4,000, 25 %; the new figure is expected
        // after five more seconds of main-loop time.
        setMemory(3000, 4000);
        idle(5000);
        assertEquals("25 %", text(main, R.id.tvPercentRam));
        assertEquals(25, ((ArcProgress) main.findViewById(R.id.progressRam)).getProgress());
    }

    @Test
    public void featureButtonsOpenSettingsUntilStoragePermissionIsGranted() {
        MainActivity main = launchMain(false);
        // Without the permission, the activity asks for write access to external storage as it
        // launches.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // While the permission is missing, a feature button opens this app's details page in
        // system settings instead of the feature.
        click(main.findViewById(R.id.btnJunkCleaner));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());

        // the user grants it when asked
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The permission stays ungranted in the shadow application, so the switch to JunkActivity
        // rests on the permission callback alone.
        open(main, R.id.btnJunkCleaner, JunkActivity.class);
    }

    @Test
    public void drawerEntriesOpenPolicyShareHelpAndRateThenCloseTheDrawer() {
        MainActivity main = launchMain(true);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main.findViewById(R.id.btnMenu));
        drawFrames(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Picking a drawer entry both starts its screen and closes the drawer; the frames drawn
        // next let the close finish.
        PolicyActivity policy = open(main, R.id.btnPolicy, PolicyActivity.class);
        drawFrames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(app.getString(R.string.title_policy), text(policy, R.id.title));
        click(policy.findViewById(R.id.btnBack));
        assertTrue(policy.isFinishing());

        click(main.findViewById(R.id.btnShare));
        Intent share = shadowOf(main).getNextStartedActivity();
        // Share wraps a text intent carrying this app's store page in a chooser, and the inner
        // intent is read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shared.getStringExtra(Intent.EXTRA_TEXT));

        click(main.findViewById(R.id.btnHelp));
        Intent help = shadowOf(main).getNextStartedActivity();
        Intent mail = help.getParcelableExtra(Intent.EXTRA_INTENT);
        // Help also goes through a chooser, around an intent whose data is a mailto address.
        assertEquals("mailto", mail.getData().getScheme());

        // no store app on this phone: the store's web page opens
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With activity checks on, starting an intent that nothing resolves throws; only the web
        // page intent is registered, so the rate button is expected to end up starting that one.
        shadowOf(app).checkActivities(true);
        click(main.findViewById(R.id.btnRate));
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesAnOpenDrawerThenLeavesTheApp() {
        MainActivity main = launchMain(true);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main.findViewById(R.id.btnMenu));
        drawFrames(main);

        // The first back press only closes the open drawer and the activity keeps running.
        main.onBackPressed();
        drawFrames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialShowsOncePastTheCountAndTheNextOneLoads() {
        // numClicked is static, so the test sets its start instead of relying on what earlier
        // launches left in it.
        AdmodManager.numClicked = 3;
        MainActivity main = launchMain(true);
        open(main, R.id.btnCpuCooler, CpuCoolerActivity.class);
        assertEquals(4, AdmodManager.numClicked);
        // past NUM_SHOW_ADS with a loaded ad: shown, and the count starts again
        open(main, R.id.btnCpuCooler, CpuCoolerActivity.class);
        // Trace: 3 becomes 4 on the first open; the second open is past the limit, shows the ad
        // and leaves the count at 1.
        assertEquals(1, AdmodManager.numClicked);
        // Four more opens step the count 2, 3, 4 and then past the limit again, so a second show
        // is expected; InterstitialAd clears its loaded flag on show, so this passes only if a new
        // ad was loaded in between.
        for (int i = 0; i < 4; i++) {
            open(main, R.id.btnCpuCooler, CpuCoolerActivity.class);
        }
        // the ad shown before was replaced by a loaded one, shown again at the same point
        assertEquals(1, AdmodManager.numClicked);
    }
}

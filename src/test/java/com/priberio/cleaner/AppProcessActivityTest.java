/*
 * Robolectric test of the app manager screen: it must list user apps by label, size and install
 * date, and drop a row only when the uninstall request comes back with RESULT_OK. The uninstall
 * helper clicks a row's button, answers the intent started for result with the given code and runs
 * the main looper.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.utils.CommonUtils;
import com.priberio.cleaner.view.activity.AdvancedCleanerActivity;
import com.priberio.cleaner.view.activity.AppProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AppProcessActivityTest extends PhoneSetup {

    @Test
    public void listsUserAppsAndDropsOneOnlyWhenItsUninstallSucceeds() {
        installApp("com.app.one", "One", 1000, 0);
        // a label may be styled text
        SpannableString two = new SpannableString("Two");
        // The bold span covers all three characters; the row must still read as plain Two.
        two.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        installApp("com.app.two", two, 3000, 0);
        AdvancedCleanerActivity advanced = open(launchMain(true), R.id.btnAdvanced, AdvancedCleanerActivity.class);
        AppProcessActivity manager = open(advanced, R.id.btnUninstall, AppProcessActivity.class);
        idle(200);
        RecyclerView list = manager.findViewById(R.id.rcInstallApp);
        assertEquals(new HashSet<>(Arrays.asList("One", "Two")), new HashSet<>(texts(list, R.id.nameApp)));
        // A size of 1000 bytes is shown in bytes with a grouping separator.
        assertEquals("1,000 B", ((TextView) row(list, R.id.nameApp, "One").findViewById(R.id.sizeApp)).getText().toString());
        long modified = new File(app.getFilesDir(), "com.app.one.apk").lastModified();
        // The install date is the formatted modified time of the apk file written for the app.
        assertEquals(CommonUtils.formatTime(modified),
                ((TextView) row(list, R.id.nameApp, "One").findViewById(R.id.dateInstall)).getText().toString());

        Intent uninstall = uninstall(manager, list, "One", Activity.RESULT_CANCELED);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.app.one", uninstall.getDataString());
        // A cancelled uninstall leaves both rows.
        assertEquals(2, list.getAdapter().getItemCount());

        uninstall(manager, list, "One", Activity.RESULT_OK);
        // After RESULT_OK only the other app remains.
        assertEquals(Arrays.asList("Two"), texts(list, R.id.nameApp));
    }

    private Intent uninstall(AppProcessActivity manager, RecyclerView list, String name, int result) {
        click(row(list, R.id.nameApp, name).findViewById(R.id.btnUninstall));
        ShadowActivity.IntentForResult request = shadowOf(manager).getNextStartedActivityForResult();
        shadowOf(manager).receiveResult(request.intent, result, null);
        // idle(0) runs the work the result posted before the list is read.
        idle(0);
        return request.intent;
    }
}

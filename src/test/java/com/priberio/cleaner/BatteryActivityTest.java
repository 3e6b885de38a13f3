/*
 * Robolectric test of the battery saver screen: running services are turned into a list of user
 * apps, each shown once, and the clean button stops the switched-on apps and removes them from the
 * list. Once the list is empty the screen shows its optimized status.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.view.activity.BatteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest extends PhoneSetup {

    @Test
    public void listsRunningUserAppsOnceAndStopsTheSwitchedOnOnes() {
        installApp("com.app.one", "One", 10, 0);
        installApp("com.app.two", "Two", 10, 0);
        installApp("com.app.system", "System", 10, ApplicationInfo.FLAG_SYSTEM);
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        // com.app.one appears twice, and the system app, an unknown package and this app's own
        // package appear too; only One and Two may be listed.
        for (String process : new String[]{"com.app.one", "com.app.two", "com.app.one",
                "com.app.system", "com.app.uninstalled", app.getPackageName()}) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.process = process;
            services.add(service);
        }
        shadowOf(activityManager()).setServices(services);

        BatteryActivity battery = open(launchMain(true), R.id.btnBatterySaver, BatteryActivity.class);
        idle(200);
        RecyclerView list = battery.findViewById(R.id.recyclerJunk);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(new HashSet<>(Arrays.asList("One", "Two")), new HashSet<>(texts(list, R.id.app_name)));

        click(row(list, R.id.app_name, "One").findViewById(R.id.app_switch));
        click(battery.findViewById(R.id.clean_button));
        // Only the switched-on Two is stopped; the switched-off One stays in the list.
        assertEquals("com.app.two", shadowOf(activityManager()).getBackgroundPackage());
        assertEquals(Arrays.asList("One"), texts(list, R.id.app_name));

        click(row(list, R.id.app_name, "One").findViewById(R.id.app_switch));
        click(battery.findViewById(R.id.clean_button));
        // Switched on again, One is stopped and the list empties.
        assertEquals("com.app.one", shadowOf(activityManager()).getBackgroundPackage());
        idle(5000);
        // Five seconds later the result view shows the battery_optimized text.
        assertEquals(View.VISIBLE, battery.findViewById(R.id.scrollView).getVisibility());
        assertEquals(app.getString(R.string.battery_optimized), text(battery, R.id.status2));
    }
}

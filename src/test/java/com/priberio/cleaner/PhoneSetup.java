/*
 * Base for the Robolectric tests: a @Before step gives each test a phone with fixed RAM and
 * storage figures and a MediaRows provider, and the helpers let subclasses change memory, install
 * packages, write files, launch MainActivity and tap through screens. Taps go through click, which
 * turns the main loop afterwards, and time moves through idle, so a test decides when scheduled
 * work runs.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cleaner.view.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the phone holds, given through Robolectric: RAM and storage figures, installed apps, files
 * on external storage and MediaStore rows; and the user's taps from the launcher on.
 */
public abstract class PhoneSetup {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final File external = Environment.getExternalStorageDirectory();
    protected MediaRows media;

    /**
     * RAM starts at 1,500 of 4,000 bytes free; the data directory gets 100 blocks with 40 free and
     * 40 available, so it is 60 % used. MediaRows answers media queries, and media keeps it so
     * tests can add rows.
     */
    @Before
    public void givePhone() {
        setMemory(1500, 4000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /**
     * Replaces what the activity manager reports from getMemoryInfo; later reads see the new
     * figures.
     */
    protected void setMemory(long availMem, long totalMem) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = availMem;
        memoryInfo.totalMem = totalMem;
        shadowOf(activityManager()).setMemoryInfo(memoryInfo);
    }

    protected ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * The grant comes before setup, which takes the activity through create, start and resume, so
     * checks made at launch already see it; with false nothing is granted.
     */
    protected MainActivity launchMain(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps the view, checks that the screen it starts is the given one, and starts it.
     */
    protected <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        click(from.findViewById(buttonId));
        // getNextStartedActivity pops the intent the tap started, and the new screen is built from
        // that same intent so it gets its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * ButterKnife takes one tap per main-loop turn, so the loop turns after each tap.
     */
    protected void click(View view) {
        view.performClick();
        // A zero idle runs the tasks already due, so whatever the tap posted has happened before
        // the test goes on.
        idle(0);
    }

    protected void idle(long millis) {
        // Moves the main looper's clock forward and runs each task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Draws frames, which is what moves a sliding drawer.
     */
    protected void drawFrames(Activity activity) {
        // 40 frames 16 ms apart move the clock 640 ms, each drawn into a 320 by 470 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            idle(16);
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows the list currently holds as child views are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static View row(RecyclerView list, int id, String text) {
        // Returns the first child row whose view shows exactly the text, and fails the test if
        // none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(id)).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static File write(File file, int bytes) {
        // Creates missing parent folders and writes zero bytes; an IOException fails the test as
        // an AssertionError, so callers need no throws clause.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Installs a package as a phone lists it: label, flags, process name and its APK file.
     */
    protected void installApp(String packageName, CharSequence label, int apkBytes, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.processName = packageName;
        info.nonLocalizedLabel = label;
        info.flags = flags;
        // Both source paths point at one zero-filled file named after the package in the app's
        // files folder, so the APK's size is apkBytes.
        info.sourceDir = info.publicSourceDir =
                write(new File(app.getFilesDir(), packageName + ".apk"), apkBytes).getPath();
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }
}

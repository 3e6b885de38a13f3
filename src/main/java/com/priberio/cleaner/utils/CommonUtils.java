/*
 * Gathers static helpers used across the app: toasts and logging, first-run and last-time values
 * in SharedPreferences, animations, screen navigation, store and mail intents, time and size
 * formatting, asset reading, sound playback and app size lookups. Every openNewScreen variant
 * starts the target activity and then counts the opening toward AdmodManager's interstitial ad, so
 * navigating through these helpers sets how often ads appear. Sizes use binary units built from K
 * = 1024.
 */
package com.priberio.cleaner.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.priberio.cleaner.manager.AdmodManager;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommonUtils {

    private static final String FILE_CONFIG = "FILE_CONFIG";
    private static final String KEY_CONFIG = "KEY_CONFIG";

    private static final String TAG_LOG = "logCat";
    /**
     * Binary unit steps: each is 1024 times the one before, so T is 2^40 bytes.
     */
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;


    private static final String PUBLISH_NAME = "Example Publisher";
    private static final String _EMAIL = "email";
    private static final String _SUBJECT = "email";

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void logCat(String text) {
        Log.d(TAG_LOG, text + "");
    }

    /**
     * Returns true when the flag was never stored, so a fresh install counts as the first run
     * until setFirstRunning(false) is called.
     */
    public static boolean isFirstRunning(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_CONFIG, true);
    }

    public static void setFirstRunning(Context context, boolean isFirst) {
        SharedPreferences prefs = context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_CONFIG, isFirst);
        // apply writes to disk in the background, but a read right after it through the same
        // preferences already sees the new value.
        editor.apply();
    }

    public static void loadAnimation(Context context, View view, int resource, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, resource);
        view.startAnimation(animation);
        animation.setAnimationListener(listener);

    }

    public static void loadAnimation(Context context, View view, int resource) {
        Animation animation = AnimationUtils.loadAnimation(context, resource);
        view.startAnimation(animation);
    }

    public static Intent getIntent(Context context, Class<?> target) {
        return new Intent(context, target);
    }

    //open new screen
    public static void showPolicy(Context context, Class<?> target) {
        openNewScreen(context, target);
    }

    public static void openNewScreen(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
        AdmodManager.loadInterialAds();
    }

    public static void openNewScreen(Context context, Class<?> target, String param) {
        Intent intent = new Intent(context, target);
        // The extra is stored under the key "item" as a String here and as a boolean in the next
        // overload, so the target screen must read it with the matching type.
        intent.putExtra("item", param);
        context.startActivity(intent);
        AdmodManager.loadInterialAds();
    }

    public static void openNewScreen(Context context, Class<?> target, boolean param) {
        Intent intent = new Intent(context, target);
        intent.putExtra("item", param);
        context.startActivity(intent);
        AdmodManager.loadInterialAds();
    }
    //end open new screen


    //button on home
    public static void shareApp(Context context) {
        // Shares a store web link built from this app's own package name through a chooser dialog.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String body = "https://play.google.com/store/apps/details?id="
                + context.getPackageName().trim();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, _SUBJECT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(sendIntent, "Share to"));

    }

    public static void support(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        // Builds a mailto URI that carries the subject, an empty body and the recipient as query
        // parameters, and opens it through a chooser.
        emailIntent.setData(Uri.parse("mailto:?SUBJECT=" + _SUBJECT + "&body=" + "" + "&to=" + _EMAIL));
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    public static void rateApp(Context context) {
        // Tries the store app's market scheme first; when no activity can handle it,
        // ActivityNotFoundException falls back to the web page for the same package.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + context.getPackageName()));
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + context.getPackageName()));
            context.startActivity(rateIntent);
        }
    }

    public static void moreApp(Context context) {
        // Uses the same fallback as rateApp, but searches the store by the publisher name.
        try {
            Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
                    + PUBLISH_NAME));
            context.startActivity(moreIntent);
        } catch (ActivityNotFoundException e) {
            Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id="
                    + PUBLISH_NAME));
            context.startActivity(moreIntent);
        }
    }
    //end button on home

    public static String getTimeDelay(long timeDelay){
        // Example: 90,061,000 ms formats as 01:01:01 in GMT, while the division gives 25 hours, so
        // resultTime gets 25, 1, 1 and reports 1 day.
        Date date=new Date(timeDelay);
        SimpleDateFormat format=new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("gmt"));
        String dateFormatted=format.format(date);

        String[] array = dateFormatted.split(":");


        // The hour of day wraps at 24, so the hours are counted from the delay itself.
        return resultTime((int) (timeDelay / 3600000), Integer.parseInt(array[1]), Integer.parseInt(array[2]));
    }

    /**
     * Only the largest nonzero unit is reported: seconds when hours and minutes are zero, minutes
     * when only hours are zero, otherwise hours, whole days past 24 hours and whole months past 30
     * days.
     */
    private static String resultTime(int timeHours, int timeMinutes, int timeSeconds){
        // Example: 0 hours, 0 minutes and 45 seconds keeps the seconds text; 0 hours with 5
        // minutes returns the minutes text.
        String timePass = timeSeconds + " seconds";
        if(timeHours != 0 || timeMinutes != 0){
            timePass = timeMinutes + " munites";
            if(timeHours == 0){
                return timePass;
            }

            // From here on, minutes are dropped: exactly 1 hour keeps this text, and 2 to 24 hours
            // give the hour count.
            timePass = "1 hour";
            if(timeHours > 1 && timeHours <= 24){
                timePass = timeHours + " hours";
            }

            if(timeHours > 24){
                // Integer division truncates, so 25 to 47 hours give 1 day and 49 hours gives 2
                // days.
                int timeDay = timeHours / 24;
                timePass = timeDay + " day";
                if(timeDay != 1){
                    timePass = timeDay + " days";
                }

                if(timeDay > 30){
                    // Months count as 30 days: 31 to 59 days give 1 month, so 744 hours (31 days)
                    // is the first value shown in months.
                    int timeMonth = timeDay / 30;
                    timePass = timeMonth + "month";
                    if(timeMonth != 1){
                        timePass = timeMonth + "months";
                    }
                }
            }
        }

        return timePass;
    }

    public static String formatTime(long lastModifiedTime){
        // Formats an epoch-millisecond timestamp in GMT rather than the device's time zone; for
        // example, 0 gives 1970-01-01 00:00.
        Date date=new Date(lastModifiedTime);
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("gmt"));
        return format.format(date);
    }

    public static String getJsonFromFile(Context context, String nameFile) {
        // Starts empty, so a missing asset or a read error returns whatever was read before the
        // failure, possibly nothing.
        String json = "";
        try {
            InputStream is = context.getAssets().open(nameFile);
            // A reader keeps a character whose bytes fall on both sides of a chunk whole.
            Reader reader = new InputStreamReader(is);
            char[] buffer = new char[1024];
            int numberOfReadBytes = reader.read(buffer);
            // read returns -1 at the end of the asset, which ends the loop; each chunk of up to
            // 1024 chars is appended in order.
            while (numberOfReadBytes > 0) {
                json = json + new String(buffer, 0, numberOfReadBytes);
                numberOfReadBytes = reader.read(buffer);
            }
            is.close();
        } catch (Exception exception) {
            logCat(exception.toString());
            exception.printStackTrace();
        }

        return json;
    }

    public static void playSimpleSound(Context context, int res, MediaPlayer.OnCompletionListener listener){
        // A new player is created for the resource on every call and is not kept, so after this
        // returns only the completion listener can reach it.
        MediaPlayer mp = MediaPlayer.create(context, res);
        mp.start();
        mp.setOnCompletionListener(listener);

    }

    public static String formatData(long size) {
        long[] arr = {T, G, M, K, 1};
        String[] names = {"TB", "GB", "MB", "KB", "B"};
        String strFormate = null;
        // Sizes below one byte, including negatives, report 0 KB instead of a byte count.
        if (size < 1) {
            return "0 KB";
        }
        // Picks the largest unit not above the size: 1,536 bytes stops at K and gives 1.5 KB,
        // while 500 bytes falls through to 1 and gives 500 B.
        for (int i = 0; i < arr.length; i++) {
            long unit = arr[i];
            if (size >= unit) {
                strFormate = format(size, unit, names[i]);
                break;
            }
        }
        return strFormate;
    }

    private static String format(long size, long div, String name) {
        // The pattern keeps at most one decimal and groups thousands, so 1,536,000 bytes is 1.46
        // MB, shown as 1.5 MB.
        DecimalFormat df = new DecimalFormat("#,##0.#");
        // The byte unit skips the division and formats the whole count.
        double result = div > 1 ? (size / (double) div) : size;
        return df.format(result) + " " + name;
    }

    public static long getSizeApp(Context context, String appName) {
        // Measures only the base APK at publicSourceDir, and returns 0 when the package is not
        // installed.
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(appName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
            e.printStackTrace();
        }
        if (ai == null) {
            return 0;
        }
        String apkPath = ai.publicSourceDir;
        File file = new File(apkPath);
        return file.length();
    }


    public static long getSizeFile(String appName) {
        // Parses the string as a URI and measures the file at its path component; File.length
        // gives 0 when nothing exists there.
        Uri uri = Uri.parse(appName);
        File file = new File(uri.getPath());
        return file.length();
    }


    public static void clearAppData(String appName) {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Runs the pm clear shell command for the package; exec returns once the process
            // starts, so the log line does not mean the data was cleared.
            runtime.exec(new String[]{"pm", "clear", appName}).getInputStream();
            logCat("sc");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when setPreTime has never saved a time.
     */
    public static long getPreTime(Context context){
        SharedPreferences prefs = context.getSharedPreferences("file_time", Context.MODE_PRIVATE);
        return prefs.getLong("key", 0);
    }

    public static void setPreTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("file_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the current wall-clock time in milliseconds, which getPreTime later reads.
        editor.putLong("key", System.currentTimeMillis());
        editor.apply();
    }

}

package com.priberio.cleaner.entity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.priberio.cleaner.utils.CommonUtils;

import java.io.File;

/**
 * One app in the junk or battery list. Entries start switched on, so every app is selected until
 * switched off.
 */
public class JunkApp {
    public String appName;
    public String appPackage;
    public Drawable appImageIcon;
    public String junkSize;
    public long junkSizeBytes;
    public File cacheDirectory;
    public boolean status = true;
    private Context context;

    /**
     * An unknown package gets an empty name and no icon.
     */
    public JunkApp(Context context, String packageName) {
        this.context = context;
        this.appPackage = packageName;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(info).toString();
            appImageIcon = pm.getApplicationIcon(info);
        } catch (PackageManager.NameNotFoundException e) {
            appName = "";
        }
    }

    public JunkApp(Context context, String packageName, long cacheBytes, File cacheFolder) {
        this(context, packageName);
        this.junkSizeBytes = cacheBytes;
        this.junkSize = CommonUtils.formatData(cacheBytes);
        this.cacheDirectory = cacheFolder;
    }

    /**
     * Deletes everything the folder holds; the folder itself stays.
     */
    public void deleteFiles(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFiles(file);
            file.delete();
        }
    }

    public void killAppService(String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(packageName);
    }
}

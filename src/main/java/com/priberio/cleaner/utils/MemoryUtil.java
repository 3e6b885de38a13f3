/*
 * Reads RAM figures from ActivityManager and internal storage figures from StatFs on the data
 * directory, all in bytes. It also finds junk on external storage: getFileList picks the cache
 * folder of each app folder under Android/data, getSizeCache sums those folders' trees through the
 * recursive getSize, and getLogFile walks the whole external tree collecting .log files for
 * getSizeLog to total. Every method is static and keeps no state, so each call reads the disk or
 * the system afresh.
 */
package com.priberio.cleaner.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * RAM and storage figures, and the junk files the cleaner deletes: the apps' cache folders under
 * external storage's Android/data and the .log files on external storage.
 */
public class MemoryUtil {

    public static long freeRamMemorySize(Context context) {
        return getMemoryInfo(context).availMem;
    }

    public static long totalRamMemorySize(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    /**
     * A new MemoryInfo is filled on every call, so both RAM figures are current when asked.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Free blocks times block size gives bytes; for example 1,000 blocks of 4,096 bytes is
        // 4,096,000, computed as a long product.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    /**
     * The "cache" folder of each app folder under Android/data that has one.
     */
    public static List<File> getFileList() {
        List<File> cacheFolders = new ArrayList<>();
        File[] appFolders = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        // listFiles gives null when Android/data is missing or unreadable; an empty list is
        // returned then.
        if (appFolders == null) {
            return cacheFolders;
        }
        for (File appFolder : appFolders) {
            File cache = new File(appFolder, "cache");
            // An app folder without a cache directory is skipped.
            if (cache.isDirectory()) {
                cacheFolders.add(cache);
            }
        }
        return cacheFolders;
    }

    public static long getSizeCache() {
        long size = 0;
        for (File cache : getFileList()) {
            size += getSize(cache);
        }
        return size;
    }

    private static long getSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Folders add nothing themselves; a folder whose listing is null, or a path that does not
        // exist, counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static List<File> getLogFile() {
        List<File> logFiles = new ArrayList<>();
        addLogFiles(Environment.getExternalStorageDirectory(), logFiles);
        return logFiles;
    }

    private static void addLogFiles(File folder, List<File> logFiles) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addLogFiles(file, logFiles);
            } else if (file.getName().endsWith(".log")) {
                logFiles.add(file);
            }
        }
    }

    public static long getSizeLog(List<File> logFiles) {
        long size = 0;
        for (File file : logFiles) {
            // A file deleted since it was listed has length 0.
            size += file.length();
        }
        return size;
    }

    /**
     * An unknown package counts as not a system app.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

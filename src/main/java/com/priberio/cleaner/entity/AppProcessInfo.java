/*
 * Describes one installed package by its package name and can fill in display details from the
 * PackageManager when it is built. When isGetInfo is true the constructor calls setInfo, which
 * looks up the APK size (formatted by CommonUtils), the label, the icon and the APK file's
 * last-modified time. When it is false only the package name is set, and the other getters return
 * null. The Context is kept for those lookups.
 */
package com.priberio.cleaner.entity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.priberio.cleaner.utils.CommonUtils;

import java.io.File;
import java.util.List;

public class AppProcessInfo {

    private String appName;
    private String appPackage;
    private String appSize;
    private String date;
    private Drawable appImageIcon;

    private Context context;



    public AppProcessInfo(Context context, String packageName, boolean isGetInfo) {
        this.context = context;
        this.appPackage = packageName;

        if(isGetInfo){
            setInfo();
        }
    }

    public String getDate(){
        return date;
    }

    private void setInfo() {
        this.appSize = CommonUtils.formatData(CommonUtils.getSizeApp(context, appPackage));
        this.appName = getAppName(appPackage);
        this.appImageIcon = getApplicationIcon(appPackage);
        this.date = getApplicationDateInstall(appPackage);
    }

    /**
     * Uses the APK file's last-modified time as the install date, formatted in GMT as
     * year-month-day hours:minutes; an unknown package gives an empty string.
     */
    private String getApplicationDateInstall(String packagename) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
            e.printStackTrace();
        }
        if (ai == null) {
            return "";
        }
        String apkPath = ai.sourceDir;
        File file = new File(apkPath);

        long lastModifiedTime = file.lastModified();
        return CommonUtils.formatTime(lastModifiedTime);
    }

    public String getAppPackage(){
        return appPackage;
    }

    public String getAppName() {
        return appName;
    }


    public String getAppSize() {
        return appSize;
    }

    public Drawable getAppImageIcon() {
        return appImageIcon;
    }

    /**
     * Walks the full installed-applications list for a matching package and returns its label, or
     * an empty string when none matches.
     */
    private String getAppName(String packageName) {
        final PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                return pm.getApplicationLabel(packageInfo).toString();
            }
        }
        return "";
    }

    /**
     * Returns null when the package is not installed, so callers must handle a missing icon.
     */
    private Drawable getApplicationIcon(String packageName) {
        final PackageManager pm = context.getPackageManager();

        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}

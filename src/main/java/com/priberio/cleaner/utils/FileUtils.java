/*
 * Builds lists of media files, APK paths and installed apps. The three media methods share one
 * pattern: query a MediaStore external collection, walk the cursor from its first row, wrap each
 * row in a Media tagged with a type string, then close the cursor. A null cursor gives an empty
 * list. listApks scans the external files collection for paths containing .apk, and listApp turns
 * installed non-system packages into AppProcessInfo objects.
 */
package com.priberio.cleaner.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.priberio.cleaner.entity.AppProcessInfo;
import com.priberio.cleaner.entity.Media;

import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static List<Media> listImages(Context context) {
        List<Media> current = new ArrayList<>();
        // Only these five columns are fetched, and no selection or sort order is given, so every
        // external image is returned in the provider's default order.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (cursor == null) {
            return current;
        } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                //Get image data
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                // DATE_ADDED is read as a string, so the stored seconds-since-epoch value is
                // passed on unconverted.
                String time = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // Images pass the path as both the second and the third argument; audio and video
                // pass an empty string as the third.
                Media media = new Media(id, path, path, name, time, size, "TYPE_IMAGE");
                current.add(media);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return current;
    }

    public static List<Media> listAudio(Context context) {
        List<Media> current = new ArrayList<>();
        // The size, name and date constants come from Images.Media, but they are the shared
        // MediaStore column names, so they also match audio rows.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (cursor == null) {
            return current;
        } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String time = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                Media media = new Media(id, path, "", name, time, size, "TYPE_AUDIO");
                current.add(media);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return current;
    }

    public static List<Media> listVideos(Context context) {
        List<Media> current = new ArrayList<>();
        // As in listAudio, the Images column names are the shared MediaStore names and also apply
        // to video rows.
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (cursor == null) {
            return current;
        } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String time = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                Media media = new Media(id, path, "", name, time, size, "TYPE_VIDEO");
                current.add(media);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return current;
    }

    public static List<String> listApks(Context context) {
        List<String> current = new ArrayList<>();

        // Only the file path column is requested, and with no selection every indexed external
        // file is returned and then filtered here.
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = null;
        String[] selectionArgs = null;

        Cursor cursor = context.getContentResolver().query(uri,
                projection,
                selection,
                selectionArgs,
                null /* Use default sorting. */);

        if (cursor == null) {
            return current;
        } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // This is a substring test, so any path that contains .apk anywhere, including in
                // a folder name, is kept.
                if (data.contains(".apk")) {
                    current.add(data);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return current;

    }

    public static List<AppProcessInfo> listApp(Context context, boolean isGetInfo) {
        List<AppProcessInfo> current = new ArrayList<>();

        final List<ApplicationInfo> pkgAppsList = context.getPackageManager()
                .getInstalledApplications(0);

        for (ApplicationInfo applicationInfo : pkgAppsList) {
            // Skips this app's own entry, matched by process name against the package name, and
            // any package flagged as a system app.
            if (applicationInfo.processName
                    .equals(context.getPackageName())
                    || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            String packageName = applicationInfo.packageName;
            // With isGetInfo true, each constructor does its own lookups, including a scan of the
            // full installed list for the label, so the work grows with the square of the app
            // count.
            current.add(new AppProcessInfo(context, packageName, isGetInfo));
        }


        return current;
    }
}

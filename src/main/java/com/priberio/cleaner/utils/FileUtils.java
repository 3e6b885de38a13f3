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
import java.util.Iterator;
import java.util.List;

public class FileUtils {
    /**
     * A null cursor gives an empty list. The count check keeps the do-while from reading an empty
     * cursor.
     */
    public static List<Media> listImages(Context cxt) {
        List<Media> current = new ArrayList<>();
        Context context = cxt;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver resolver = context.getContentResolver();
        Cursor imageCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (imageCursor == null) {
            return current;
        } else if (imageCursor.getCount() > 0 && imageCursor.moveToFirst()) {
            // DATE_ADDED is read as a string of seconds since the epoch, as MediaStore stores it.
            do {
                //Get image data
                String imageURI = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                String name = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String time = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // Images pass the file path for both path arguments; audio and video pass an empty
                // string for the second.
                Media addSomeDetails = new Media(id, imageURI, imageURI, name, time, size, "TYPE_IMAGE");
                current.add(addSomeDetails);
            } while (imageCursor.moveToNext());
        }
        imageCursor.close();
        return current;
    }

    /**
     * The Images column constants come from the shared media columns, so they name the same
     * columns in the audio table.
     */
    public static List<Media> listAudio(Context cxt) {
        List<Media> current = new ArrayList<>();
        Context context = cxt;
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver resolver = context.getContentResolver();
        Cursor imageCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (imageCursor == null) {
            return current;
        } else if (imageCursor.getCount() > 0 && imageCursor.moveToFirst()) {
            do {
                String imageURI = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String name = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String time = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                Media addSomeDetails = new Media(id, imageURI, "", name, time, size, "TYPE_AUDIO");
                current.add(addSomeDetails);
            } while (imageCursor.moveToNext());
        }
        imageCursor.close();
        return current;
    }

    /**
     * Same pattern as listAudio, over the video table.
     */
    public static List<Media> listVideos(Context cxt) {
        List<Media> current = new ArrayList<>();
        Context context = cxt;
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver resolver = context.getContentResolver();
        Cursor imageCursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (imageCursor == null) {
            return current;
        } else if (imageCursor.getCount() > 0 && imageCursor.moveToFirst()) {
            do {
                String imageURI = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Video.Media._ID));
                String name = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String time = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                Media addSomeDetails = new Media(id, imageURI, "", name, time, size, "TYPE_VIDEO");
                current.add(addSomeDetails);
            } while (imageCursor.moveToNext());
        }
        imageCursor.close();
        return current;
    }

    /**
     * Queries every external file without a selection and filters in memory, so cost grows with
     * the whole media index.
     */
    public static List<String> listApks(Context context) {
        Cursor cursor = null;
        List<String> current = new ArrayList<>();

        String[] STAR = {MediaStore.Files.FileColumns.DATA};
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = null;
        String[] selectionArgs = null;

        cursor = context.getContentResolver().query(uri,
                STAR,
                selection,
                selectionArgs,
                null /* Use default sorting. */);

        if (cursor == null) {
            return current;
        } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Matches ".apk" anywhere in the path, not only as the extension.
                if (data.contains(".apk")) {
                    current.add(data);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return current;

    }

    /**
     * Skips this app and apps flagged as system. With isGetInfo true, each entry makes several
     * PackageManager calls, including a full installed-app listing for its label.
     */
    public static List<AppProcessInfo> listApp(Context context, boolean isGetInfo) {
        List<AppProcessInfo> current = new ArrayList<>();

        final List<ApplicationInfo> pkgAppsList = context.getPackageManager()
                .getInstalledApplications(0);

        for (Iterator<ApplicationInfo> iterator = pkgAppsList.iterator(); iterator.hasNext(); ) {
            ApplicationInfo applicationInfo = iterator.next();
            if (applicationInfo.processName
                    .equals(context.getPackageName())
                    || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            String packageName = applicationInfo.packageName;
            current.add(new AppProcessInfo(context, packageName, isGetInfo));
        }


        return current;
    }
}

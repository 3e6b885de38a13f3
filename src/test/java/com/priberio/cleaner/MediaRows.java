/*
 * A content provider, registered under the media authority, that answers each query with the rows
 * a test added for that URI's table, and refuses every delete with a SecurityException. Rows and
 * their table names sit in two parallel lists filled only by add, so entry i of one belongs to
 * entry i of the other.
 */
package com.priberio.cleaner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's MediaStore for the tests: rows of files the test wrote, per table ("images",
 * "audio", "video", "file"), served under the media authority.
 */
public class MediaRows extends ContentProvider {
    private final List<Object[]> rows = new ArrayList<>();
    private final List<String> tables = new ArrayList<>();

    public void add(String table, File file, long dateAdded) {
        tables.add(table);
        // The _ID is the row's position plus one, so ids run 1, 2, 3 in adding order; the values
        // follow the column order built in query.
        rows.add(new Object[]{rows.size() + 1, file.getPath(), file.length(), file.getName(), dateAdded});
    }

    /**
     * Path segment 1 names the table: external/images/media gives images, external/file gives
     * file.
     */
    private static String table(Uri uri) {
        // content://media/external/images/media or content://media/external/file
        return uri.getPathSegments().get(1);
    }

    /**
     * Projection, selection and sort order are ignored: matching rows come back with all five
     * columns in adding order, and a table with no rows gives an empty cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < rows.size(); i++) {
            if (tables.get(i).equals(table(uri))) {
                cursor.addRow(rows.get(i));
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Every row here is another app's file, and the platform refuses to delete those.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new SecurityException(uri + " is owned by another app");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * A test ContentProvider that answers image queries from a static rows list. The test and every
 * query share that list, so a test must clear it before adding images. query treats any selection
 * as a bucket-id match, orders matches by DATE_TAKEN and copies only the projected columns into a
 * MatrixCursor. The write methods change nothing.
 */
package com.albeza.indian.jewellery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric has no MediaStore: this provider answers AlbumPicker's image queries from the rows
 * that a test adds (all of them, or one bucket's, newest DATE_TAKEN first).
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * The column order of every stored row; query maps each projected name to its index in this
     * list.
     */
    private static final List<String> COLUMNS = Arrays.asList(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN);
    static final List<Object[]> rows = new ArrayList<>();

    static void addImage(String path, String album, long dateTaken) {
        // Rows follow the COLUMNS order. The id is the 1-based insertion position, and the bucket
        // id is "bucket-" plus the album name, so a null album gets "bucket-null".
        rows.add(new Object[] { path, (long) rows.size() + 1, album, "bucket-" + album, dateTaken });
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : rows)
            if (selection == null || row[3].equals(selectionArgs[0]))
                found.add(row);
        // List.sort is stable, so rows with equal DATE_TAKEN values keep their insertion order.
        found.sort((a, b) -> Long.compare((Long) b[4], (Long) a[4]));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                values[i] = row[COLUMNS.indexOf(projection[i])];
            cursor.addRow(values);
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

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

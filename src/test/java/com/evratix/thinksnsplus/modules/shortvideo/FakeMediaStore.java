/*
 * Stands in for the media store provider in Robolectric, serving one row for each file a test
 * registers. install clears the shared static list and registers the class under
 * MediaStore.AUTHORITY, so it must be called before addVideo.
 */
package com.evratix.thinksnsplus.modules.shortvideo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store with the video files a test puts there.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Shared by every instance and test, with the newest file first.
     */
    static final List<File> VIDEOS = new ArrayList<>();

    public static void install() {
        VIDEOS.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    public static File addVideo(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes eight fixed bytes so the file is not empty.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Adding at index 0 puts the latest video first in every query.
        VIDEOS.add(0, file);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File video : VIDEOS) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every projected column holds the file's absolute path except DURATION, which
                // holds the fixed 65_000L. The selection and the sort order are ignored.
                row[i] = MediaStore.Video.Media.DURATION.equals(projection[i]) ? 65_000L : video.getAbsolutePath();
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    /**
     * Writes are accepted and ignored: insert returns null, and delete and update report 0 rows.
     */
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

/*
 * Static helpers for files, working only on the paths, File objects and Context they are handed.
 * Deleting and listing use java.io.File. Opening in another app goes through a FileProvider
 * content URI, and saving to the album inserts a MediaStore row and copies the bytes into it.
 */
package com.evratix.common.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Files on the device: listing, deleting, opening them in another app, saving pictures to the album.
 */
public class FileUtils {

    public static boolean deleteFile(String path) {
        // A null path gives false. File.delete also gives false for a missing file or a non-empty
        // folder.
        return path != null && new File(path).delete();
    }

    /**
     * Collects the files under a folder, sub-folders included, into the given list.
     */
    public static List<File> getFiles(String dirPath, ArrayList<File> files) {
        // listFiles returns null when the path is not a readable folder, so a plain file, a
        // missing folder or a null path adds nothing.
        File[] children = dirPath == null ? null : new File(dirPath).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Sub-folders are walked depth-first into the same list. Folders themselves
                    // are never added, only the files under them.
                    getFiles(child.getAbsolutePath(), files);
                } else {
                    files.add(child);
                }
            }
        }
        // This is the list the caller passed in, now with the found files appended after any
        // entries it already held.
        return files;
    }

    public static boolean isFileExists(String path) {
        // An empty path is refused before any File is made.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * Opens the file in an app that views its type.
     *
     * @return false when no app can open it
     */
    public static boolean openFile(Context context, File file) {
        // The extension is lower-cased so that "Report.PDF" looks up "pdf" and finds the same type
        // as "report.pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // FileProvider throws IllegalArgumentException unless a provider with the authority
        // "<package>.fileprovider" exists and its paths cover the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the content URI. NEW_TASK is needed when the
        // context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Only a missing handler is caught, and it gives false; any other exception from
            // starting the activity goes to the caller.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG into the app's picture folder.
     *
     * @return the file's path
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        // getExternalFilesDir returns null when shared storage is not available. The app's
        // internal files folder is then used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, fileName);
        // A file with the same name is overwritten. The stream is closed even when writing throws,
        // and the IOException goes to the caller.
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Copies the file into the shared picture album under the given name.
     */
    public static boolean saveFileToPhotoAlbum(Context context, File file, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // Only names ending in ".gif" in any letter case are typed image/gif; every other name,
        // such as "a.png", is typed image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, fileName.toLowerCase(Locale.ROOT).endsWith(".gif") ? "image/gif" : "image/jpeg");
        // insert gives null when the media store refuses the row, and nothing has been written at
        // that point.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // Both streams close when the block is left, whether it succeeds or fails.
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            // The copy moves up to 8,192 bytes at a time. read returns -1 at the end of the file,
            // which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // On a failed copy the inserted row is deleted, so the album is not left with a
            // half-written entry.
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
    }
}

/*
 * Gathers a picked file's name, size, MIME type and MD5 hex hash from a Uri through the
 * ContentResolver. Name and size come first from a provider query, with the Uri's last path
 * segment and the byte count seen while hashing as fallbacks, since the stream is read fully once.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.evratix.thinksnsplus.data.beans.appendix.TSFileInfoBean;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Facts about a file the user picked.
 */
public class TSFileUtils {

    /**
     * The file's name, size, type and MD5 hash (null when it cannot be read).
     */
    public static TSFileInfoBean getFileInfoByUri(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        Long size = null;
        // Only two columns are asked for, so index 0 is DISPLAY_NAME and 1 is SIZE.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
                if (!cursor.isNull(1)) {
                    size = cursor.getLong(1);
                }
            }
        } catch (RuntimeException ignored) {
            // a file Uri has no columns to query
        }
        String hash = null;
        // Counts the bytes hashed; this becomes the size when the provider gives none.
        long read = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                // The loop ends when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    digest.update(buffer, 0, n);
                    read += n;
                }
                // BigInteger(1, ...) reads the 16 digest bytes as positive, and %032x keeps
                // leading zeros, so the hash is always 32 hex digits.
                hash = String.format("%032x", new BigInteger(1, digest.digest()));
            }
        } catch (IOException | NoSuchAlgorithmException ignored) {
            // unreadable: no hash
        }
        // If there is no provider size and reading failed partway, the size is the bytes read
        // before the failure, or 0 if nothing opened; getType may be null.
        return new TSFileInfoBean(uri, name, size != null ? size : read, context.getContentResolver().getType(uri), hash);
    }
}

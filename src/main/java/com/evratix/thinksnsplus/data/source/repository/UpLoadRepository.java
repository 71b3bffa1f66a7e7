/*
 * Uploads files through CommonClient and deletes attachments and circle files. For an upload, an
 * image is decoded at a power-of-two sample size, scaled to a maximum width and written as a JPEG
 * into the cache directory. That temporary copy is sent instead of the source and deleted once the
 * upload ends or is unsubscribed. Originals and non-image files go up unchanged. The list and
 * delete calls only blank out empty keywords or join ids, running on io and observing on the main
 * thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传文件（图片先压缩），以及我的附件、知识专区文件的删除
 */
public class UpLoadRepository {
    /**
     * The width cap applies when the caller passes null. The quality (0 to 100) is used for the
     * JPEG encode of compressed uploads.
     */
    private static final int DEFAULT_MAX_WIDTH = 1080;
    private static final int JPEG_QUALITY = 80;

    private final CommonClient mCommonClient;
    private final CircleClient mCircleClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * 上传一张图片，得到它的 node
     *
     * @param channel      public 或 private
     * @param keepOriginal 为 true 时原图上传，否则图片缩到 maxWidth 宽的 JPEG（其他文件原样上传）
     * @param maxWidth     null 时为 1080
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Context context, String filePath, String channel,
                                                                      boolean keepOriginal, Integer maxWidth) {
        // fromCallable defers the file work until subscription, so decoding and writing run on the
        // io thread set by the trailing subscribeOn.
        return Observable.fromCallable(() -> {
            File file = new File(filePath);
            // Compression is tried only when keepOriginal is false and the name maps to an image
            // MIME type. A null from compress, meaning the image could not be decoded or written,
            // falls back to the source file.
            File compressed = keepOriginal || !mimeOf(file.getName()).startsWith("image/") ? null
                    : compress(context, file, maxWidth == null ? DEFAULT_MAX_WIDTH : maxWidth);
            return compressed != null ? compressed : file;
        })
                .flatMap(file -> mCommonClient.upload(channel, MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(file, MediaType.parse(mimeOf(file.getName())))))
                        .doAfterTerminate(() -> deleteIfCompressed(file, filePath))
                        .doOnUnsubscribe(() -> deleteIfCompressed(file, filePath)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Deletes a file only when it differs from the source path, so the caller's original is left
     * in place. Both doAfterTerminate and doOnUnsubscribe call this, so it can run twice; the
     * second delete finds nothing and returns false.
     */
    private static void deleteIfCompressed(File file, String sourcePath) {
        if (!file.equals(new File(sourcePath))) {
            file.delete();
        }
    }

    /**
     * @return 缩小后的 JPEG；不是能解码的图片时为 null
     */
    private static File compress(Context context, File source, int maxWidth) {
        // The first pass reads only the dimensions and allocates no pixels. Zero or negative sizes
        // mean the file could not be decoded as an image.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved width still reaches maxWidth, so the decode
        // never drops below maxWidth. Example: width 4000 and maxWidth 1080 give 4000/2 = 2000,
        // then 4000/4 = 1000 < 1080. inSampleSize stays 2 and the decode is about 2000 px wide.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // Resizes exactly to maxWidth and keeps the aspect ratio with integer math. Example:
        // 2000x1500 with maxWidth 1080 gives height 1500*1080/2000 = 810. Images already at or
        // below maxWidth keep their size.
        if (bitmap.getWidth() > maxWidth) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
            // The larger bitmap is recycled at once, which frees its pixels before the JPEG
            // encode.
            bitmap.recycle();
            bitmap = scaled;
        }
        // Each compressed copy gets a timestamped name in the app cache directory, which
        // deleteIfCompressed removes after the upload.
        File target = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // The finally block recycles the bitmap whether or not the write succeeds. On
            // IOException the method returns null, so the upload falls back to the source file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return target;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    private static String mimeOf(String fileName) {
        // Guesses from the name alone. An unknown or missing extension gives
        // application/octet-stream, which also keeps the file out of compression.
        String mime = URLConnection.guessContentTypeFromName(fileName);
        return mime == null ? "application/octet-stream" : mime;
    }

    /**
     * 我上传的附件
     */
    public Observable<List<AppendixBean>> getMineAppendixList(int offset, int limit, String keyword) {
        // A null or empty keyword is sent as null.
        return mCommonClient.getMineAppendixList(offset, limit, TextUtils.isEmpty(keyword) ? null : keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> deleteAppendixes(List<Long> ids) {
        // Ids are joined into one comma-separated string; for example, [3, 8, 15] becomes
        // "3,8,15".
        return mCommonClient.deleteAppendixes(TextUtils.join(",", ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除圈子知识专区的文件
     */
    public Observable<Object> deleteFiles(List<Long> ids) {
        // Uses the same id joining as deleteAppendixes, but sends the request to the circle
        // client.
        return mCircleClient.deleteKownledgeZoneFiles(TextUtils.join(",", ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

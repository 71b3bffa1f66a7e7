/*
 * Lets a fragment pick photos. getPhotoListFromSelector or getPhotoFromCamera records the already
 * chosen paths and the cap and starts the system activity; the fragment must then pass its
 * onActivityResult on here. The result is the remembered paths plus the new ones, cut to
 * mMaxCount, and each path becomes an ImageBean with its size, mime type and pixel dimensions. New
 * files come from gallery items copied into cacheDir/photos, the camera shot written there
 * directly, or the list PhotoViewActivity returns. Failures reach getPhotoFailure, and cancelled
 * or unrelated results are ignored.
 */
package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.entity.Photo;

/**
 * Picks photos for a fragment from the system gallery or the camera, and hands them back as ImageBeans whose
 * imgUrl is a local file (picked pictures are copied into the app's cache). Photos already chosen are kept in
 * front of the new ones, up to the maximum. The photos kept in PhotoViewActivity come back as the chosen ones.
 */
public class PhotoSelectorImpl {
    public static final int REQUEST_GALLERY = 1000;
    public static final int REQUEST_CAMERA = 1001;
    /**
     * The simple name of the page that asked for photos last; results broadcast to every page are taken by it only.
     */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final IPhotoBackListener mListener;
    private final Fragment mFragment;
    /**
     * Paths chosen before this request; they are placed ahead of the new photos in the result.
     */
    private List<String> mSelectedPaths = new ArrayList<>();
    /**
     * Cap on the total number of photos returned, old and new together.
     */
    private int mMaxCount = 1;
    /**
     * Where the camera is told to write; it is only held in this object, so the result is matched
     * only while the same instance is alive.
     */
    private File mCameraFile;

    public PhotoSelectorImpl(IPhotoBackListener listener, Fragment fragment) {
        this.mListener = listener;
        this.mFragment = fragment;
    }

    public void getPhotoListFromSelector(int maxCount, ArrayList<Photo> selected) {
        rememberSelected(selected);
        mMaxCount = maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - mSelectedPaths.size() > 1);
        start(intent, REQUEST_GALLERY);
    }

    public void getPhotoFromCamera(ArrayList<Photo> selected) {
        rememberSelected(selected);
        // The cap is exactly the old photos plus the one new shot.
        mMaxCount = mSelectedPaths.size() + 1;
        Context context = mFragment.requireContext();
        mCameraFile = new File(photoDir(context), "camera_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider", and it must match the app's
        // FileProvider declaration, or getUriForFile throws.
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    /**
     * Without an app for the intent, or without the camera permission, the pick fails.
     */
    private void start(Intent intent, int requestCode) {
        try {
            mFragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            mListener.getPhotoFailure(e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes return silently, so a fragment can forward all
        // of its results here.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA
                && requestCode != PhotoViewActivity.REQUEST_CODE)) {
            return;
        }
        // A copy is taken, so the remembered selection is not changed by this result.
        List<String> paths = new ArrayList<>(mSelectedPaths);
        try {
            if (requestCode == PhotoViewActivity.REQUEST_CODE) {
                // the photos kept in the viewer replace the chosen ones
                paths = data.getStringArrayListExtra(PhotoViewActivity.BUNDLE_SELECTED_PHOTOS);
                // The cap becomes the viewer's count, so every photo it kept is returned.
                mMaxCount = paths.size();
            } else if (requestCode == REQUEST_CAMERA) {
                // A camera result without a written file, or with the file reference lost, counts
                // as a failure.
                if (mCameraFile == null || !mCameraFile.exists()) {
                    mListener.getPhotoFailure("no photo taken");
                    return;
                }
                paths.add(mCameraFile.getAbsolutePath());
            } else {
                for (Uri uri : pickedUris(data)) {
                    // One unreadable item fails the whole pick; no partial list reaches the
                    // listener.
                    paths.add(copyToCache(uri));
                }
            }
        } catch (IOException e) {
            mListener.getPhotoFailure(e.getMessage());
            return;
        }
        List<ImageBean> photos = new ArrayList<>();
        // Older choices come first and the newest are cut: max 3 with 2 chosen and 4 picked gives
        // 6 paths, and 3 are kept. max(mMaxCount, 1) keeps the cap at one or more.
        for (String path : paths.subList(0, Math.min(paths.size(), Math.max(mMaxCount, 1)))) {
            File file = new File(path);
            ImageBean bean = new ImageBean();
            bean.setImgUrl(path);
            bean.setUri(Uri.fromFile(file));
            bean.setMime(guessMime(path));
            bean.setSize(file.length());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the image header is read, for its width and height; if decoding fails,
            // BitmapFactory reports -1 for both.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            ImageBean.Dimension dimension = new ImageBean.Dimension();
            dimension.setWidth(bounds.outWidth);
            dimension.setHeight(bounds.outHeight);
            bean.setDimension(dimension);
            photos.add(bean);
        }
        mListener.getPhotoSuccess(photos);
    }

    private void rememberSelected(List<Photo> selected) {
        // A fresh list replaces the old one each time, so a null selection clears earlier choices.
        mSelectedPaths = new ArrayList<>();
        if (selected != null) {
            for (Photo photo : selected) {
                mSelectedPaths.add(photo.getPath());
            }
        }
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        // Multiple picks arrive as ClipData; a single pick may come only as the intent's data URI.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String copyToCache(Uri uri) throws IOException {
        Context context = mFragment.requireContext();
        String mime = context.getContentResolver().getType(uri);
        // The suffix follows the provider's mime type, defaulting to .jpg, so guessMime later
        // reads the same type back from the file name.
        String suffix = "image/gif".equals(mime) ? ".gif" : "image/png".equals(mime) ? ".png" : ".jpg";
        // nanoTime keeps names distinct among the files copied in one loop.
        File file = new File(photoDir(context), "pick_" + System.nanoTime() + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // A null stream becomes an IOException, which onActivityResult reports as a
                // failure.
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private static File photoDir(Context context) {
        // mkdirs creates the folder on first use and leaves it alone after that.
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        return dir;
    }

    private static String guessMime(String path) {
        String lower = path.toLowerCase();
        // The type is judged by extension only, with jpeg as the default; camera shots end in
        // .jpg.
        return lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}

/*
 * Holds one picture's data, which moves between screens as a Parcelable and can be stored through
 * Serializable. The Parcel constructor and writeToParcel handle the seven fields in the same
 * order, and the nested Dimension does the same with its two ints. A field added to one side has
 * to be added to the other at the same position. uri survives only a Parcel, because it is
 * transient.
 */
package com.evratix.baseproject.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.Serializable;

import me.iwf.photopicker.entity.Photo;

/**
 * A picture: on the server (url, size, mime, dimension) or picked on the device (imgUrl as the local path, uri).
 */
public class ImageBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String node;
    private String imgUrl;
    private String mime;
    private long size;
    /**
     * Transient: Java serialization skips it, so a bean read back that way has a null uri, while a
     * Parcel keeps it.
     */
    private transient Uri uri;
    private Dimension dimension;

    public ImageBean() {
    }

    /**
     * Follows writeToParcel's order: url, node, imgUrl, mime, size, uri, dimension. A mismatch
     * shifts every later read.
     */
    protected ImageBean(Parcel in) {
        url = in.readString();
        node = in.readString();
        imgUrl = in.readString();
        mime = in.readString();
        size = in.readLong();
        // A null uri or dimension written by writeParcelable comes back as null here.
        uri = in.readParcelable(Uri.class.getClassLoader());
        dimension = in.readParcelable(Dimension.class.getClassLoader());
    }

    /**
     * A picked picture as the photo picker knows it (by its local path).
     */
    public static Photo imageBean2Photo(ImageBean imageBean) {
        // The id is always 0; only the local path ties the photo back to this bean.
        return new Photo(0, imageBean.getImgUrl());
    }

    /**
     * @return the server picture for Glide, or null when the picture has no url
     */
    public GlideUrl getGlideUrl() {
        // TextUtils.isEmpty covers both null and "", so either one gives null rather than a
        // GlideUrl.
        return TextUtils.isEmpty(url) ? null : new GlideUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the stored file's node ("public:files/3/a.png") that requests send back to name it
     */
    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public void setDimension(Dimension dimension) {
        this.dimension = dimension;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(node);
        dest.writeString(imgUrl);
        dest.writeString(mime);
        dest.writeLong(size);
        dest.writeParcelable(uri, flags);
        dest.writeParcelable(dimension, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a bean from a Parcel through this static field, which it finds by the name
     * CREATOR.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    /**
     * The picture's size in pixels.
     */
    public static class Dimension implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both stay 0 until they are set or read from a Parcel.
         */
        private int width;
        private int height;

        public Dimension() {
        }

        protected Dimension(Parcel in) {
            width = in.readInt();
            height = in.readInt();
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeInt(height);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a Dimension from a Parcel, reading width and then height in the order
         * writeToParcel wrote them.
         */
        public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
            @Override
            public Dimension createFromParcel(Parcel in) {
                return new Dimension(in);
            }

            @Override
            public Dimension[] newArray(int size) {
                return new Dimension[size];
            }
        };
    }
}

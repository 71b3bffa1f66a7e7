package com.evratix.baseproject.share;

import android.graphics.Bitmap;

/**
 * What is shared: text, a link (and a mini program path), a picture, and what kind of resource it is.
 */
public class ShareContent {
    private String title;
    private String content;
    private String url;
    private String path;
    private Bitmap bitmap;
    private Bitmap catLogoBitmap;
    private int type;
    private Long resourceId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * A second picture, e.g. the QR code drawn on a shared card.
     */
    public Bitmap getCatLogoBitmap() {
        return catLogoBitmap;
    }

    public void setCatLogoBitmap(Bitmap catLogoBitmap) {
        this.catLogoBitmap = catLogoBitmap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}

// Stand-in for XPopup's OnSrcViewUpdateListener: told the image viewer's new page so the caller can hand it the matching source ImageView.
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}

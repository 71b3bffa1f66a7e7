// Stand-in for XPopup's AttachPopupView: the layout from getImplLayoutId() sits next to the builder's atView (below it, or above when there is no room).
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupType getPopupType() {
        return PopupType.AttachView;
    }
}

// Stand-in for XPopup's BottomPopupView: the layout from getImplLayoutId() sits full width at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupType getPopupType() {
        return PopupType.Bottom;
    }
}

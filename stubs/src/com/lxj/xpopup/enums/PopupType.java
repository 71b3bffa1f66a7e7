// Stand-in for XPopup's PopupType: where a popup's content is placed.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView
}

// Stand-in for XPopup's PopupAnimation: how a popup's content appears.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom
}

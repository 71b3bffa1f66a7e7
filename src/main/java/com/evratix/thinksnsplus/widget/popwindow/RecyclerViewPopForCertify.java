package com.evratix.thinksnsplus.widget.popwindow;

import android.widget.PopupWindow;

/**
 * The certification list popup of the mine tab; the tab only keeps it to dismiss it.
 */
public class RecyclerViewPopForCertify extends PopupWindow {
}

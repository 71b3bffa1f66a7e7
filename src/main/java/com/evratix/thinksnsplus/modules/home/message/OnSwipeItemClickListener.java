package com.evratix.thinksnsplus.modules.home.message;

/**
 * Taps on a row that can be swiped open: the row body (left) and the action under it (right), by data position.
 */
public interface OnSwipeItemClickListener {
    void onLeftClick(int position);

    void onRightClick(int position);
}

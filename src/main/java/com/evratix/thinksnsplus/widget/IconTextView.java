/*
 * A horizontal, vertically centred row that builds its own icon and text views in code; the two
 * setters fill them.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small icon followed by a text, e.g. a verification badge before its slogan.
 */
public class IconTextView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        mText = new TextView(context);
        // A small left padding on the text makes the gap between the icon and the text.
        mText.setPadding(getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.spacing_small_4dp), 0, 0, 0);
        // The order added is the order shown: icon first, then text.
        addView(mIcon);
        addView(mText);
    }

    public void setTextStr(String text) {
        mText.setText(text);
    }

    public void setIconRes(int resId) {
        mIcon.setImageResource(resId);
    }
}

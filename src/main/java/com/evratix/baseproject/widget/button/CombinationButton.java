/*
 * Builds one horizontal row of three children: the label takes all spare width, while the value
 * text and the image take their own widths. The constructor reads the starting label, value and
 * image from the cb_ attributes. After that the setters change only the right side, and the label
 * can be changed only through its getter. Colors and text sizes are fixed in code, so callers
 * override them on the returned views.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * A settings row: a label on the left, a value text and an image (an arrow or a switch) on the right.
 */
public class CombinationButton extends LinearLayout {
    private final TextView mTvLeft;
    private final TextView mTvRight;
    private final ImageView mIvRight;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvLeft = new TextView(context);
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvLeft.setTextColor(ContextCompat.getColor(context, R.color.combination_button_left_text));
        // Zero width with weight 1 lets the label fill whatever width the value text and image
        // leave.
        addView(mTvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvRight = new TextView(context);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvRight.setTextColor(ContextCompat.getColor(context, R.color.combination_button_right_text));
        mTvRight.setGravity(Gravity.END);
        // Keeps a long value on one line so it cannot make the row taller.
        mTvRight.setSingleLine();
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mIvRight = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The start margin separates the image from the value text; it applies only while the
        // image is not GONE.
        imageParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.combination_button_spacing));
        addView(mIvRight, imageParams);

        // With the one-argument constructor attrs is null, so no attribute is set: both texts stay
        // empty and the image falls back to the arrow.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        mTvLeft.setText(array.getString(R.styleable.CombinationButton_cb_leftText));
        mTvRight.setText(array.getString(R.styleable.CombinationButton_cb_rightText));
        // An absent cb_rightImage gives the arrow, so a row shows an arrow unless it sets another
        // image or calls setRightImage(0).
        setRightImage(array.getResourceId(R.styleable.CombinationButton_cb_rightImage, R.mipmap.ico_combination_arrow));
        // Must come after the last read; the array goes back to a shared pool and must not be used
        // again.
        array.recycle();
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public String getRightText() {
        // Gives "" rather than null when no text was set, because TextView.getText does not return
        // null.
        return mTvRight.getText().toString();
    }

    public void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    public TextView getCombinedButtonLeftText() {
        return mTvLeft;
    }

    public TextView getCombinedButtonRightTextView() {
        return mTvRight;
    }

    /**
     * 0 hides the image.
     */
    public void setRightImage(int resId) {
        // setImageResource(0) clears the drawable; GONE then takes the image and its start margin
        // out of the row, so the value text reaches the end.
        mIvRight.setImageResource(resId);
        mIvRight.setVisibility(resId == 0 ? GONE : VISIBLE);
    }
}

/*
 * Builds its two children in code: an image centred horizontally with a top margin, and a
 * full-width centred message placed below it. The setters only change the image, the text or the
 * image's visibility. The getters expose both children for further styling.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * What a list shows when it has nothing: a picture with a message under it.
 */
public class EmptyView extends RelativeLayout {
    private final ImageView mImageContainer;
    private final TextView mTvError;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mImageContainer = new ImageView(context);
        // The generated id is what lets the message's BELOW rule refer to the image.
        mImageContainer.setId(View.generateViewId());
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_HORIZONTAL);
        // Both gaps come from dimension resources, so they scale with the resource configuration.
        imageParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.empty_view_image_margin_top);
        addView(mImageContainer, imageParams);

        mTvError = new TextView(context);
        mTvError.setGravity(Gravity.CENTER);
        mTvError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvError.setTextColor(ContextCompat.getColor(context, R.color.tab_select_normal_color));
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(BELOW, mImageContainer.getId());
        textParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.empty_view_text_margin_top);
        addView(mTvError, textParams);
    }

    /**
     * Takes a drawable resource id for the picture.
     */
    public void setErrorImag(int resId) {
        mImageContainer.setImageResource(resId);
    }

    public void setErrorMessage(String message) {
        mTvError.setText(message);
    }

    public void hideImageContainer() {
        // GONE takes the image out of layout entirely, rather than only hiding it.
        mImageContainer.setVisibility(GONE);
    }

    public TextView getTvError() {
        return mTvError;
    }

    public View getImageContainerView() {
        return mImageContainer;
    }
}

/*
 * Pressed-state changes arrive through drawableStateChanged, which turns a translucent black
 * filter on or off. setIshowGifTag stores a flag and invalidates, so onDraw paints the tag over
 * the image. The tag's padding, corner radius and size all follow the 10sp text size.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that darkens while pressed, and can mark itself as a GIF with a small tag in its bottom-right corner.
 */
public class FilterImageView extends AppCompatImageView {
    private static final String GIF = "GIF";
    private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowGifTag;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTagPaint.setColor(0x99000000);
        mTextPaint.setColor(Color.WHITE);
        // Converts 10sp to pixels using the display density and the user's font scale.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setIshowGifTag(boolean show) {
        mShowGifTag = show;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Black at alpha 0x33 (51 of 255, about 20%) is laid over the image.
            setColorFilter(0x33000000);
        } else {
            clearColorFilter();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowGifTag) {
            return;
        }
        // For example, 30 px text gives 10 px padding, which is also the corner radius.
        float padding = mTextPaint.getTextSize() / 3;
        float width = mTextPaint.measureText(GIF) + padding * 2;
        float height = mTextPaint.getTextSize() + padding * 2;
        // The tag is anchored to the view's own bottom-right corner, not to the drawn image's
        // bounds.
        RectF tag = new RectF(getWidth() - width, getHeight() - height, getWidth(), getHeight());
        canvas.drawRoundRect(tag, padding, padding, mTagPaint);
        // The baseline sits one padding above the tag's bottom, raised by half the font's descent.
        canvas.drawText(GIF, tag.left + padding, tag.bottom - padding - mTextPaint.descent() / 2, mTextPaint);
    }
}

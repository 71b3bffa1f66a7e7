/*
 * Rounds the corners by clipping the view to its outline. The radius comes from riv_cornerRadius,
 * or else from a dimen default. The outline provider builds the rounded rectangle from the view's
 * current size each time the outline is asked for, so resizing keeps the corners.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.evratix.thinksnsplus.R;

/**
 * An image with rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        float radius = array.getDimension(R.styleable.RoundImageView_riv_cornerRadius,
                getResources().getDimension(R.dimen.round_image_view_radius));
        array.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes shadows; clipping makes the corners cut the drawn
        // image.
        setClipToOutline(true);
    }
}

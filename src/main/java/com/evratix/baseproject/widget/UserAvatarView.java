/*
 * Builds a frame of three image views: a full-size, center-cropped avatar, then two badge views
 * added after it so they draw over it at the bottom-end and top-end corners. Each badge starts
 * with zero size, and onSizeChanged gives both a square a third of the view's shorter side.
 * Callers reach the avatar and certification views through getters and switch badges with View
 * visibility constants.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * A user's round avatar with two small badges: the certification mark at the bottom end and the membership mark
 * at the top end (both hidden until set visible).
 */
public class UserAvatarView extends FrameLayout {
    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;
    private final ImageView mIvMember;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so the badges added after it draw on top of the avatar.
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvVerify = badge(context, Gravity.BOTTOM | Gravity.END);
        mIvMember = badge(context, Gravity.TOP | Gravity.END);
    }

    private ImageView badge(Context context, int gravity) {
        ImageView badge = new ImageView(context);
        badge.setVisibility(GONE);
        // Zero width and height are placeholders, so a badge takes no space until onSizeChanged
        // sets its real size.
        addView(badge, new LayoutParams(0, 0, gravity));
        return badge;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 90×120 view gives 30 px badges; integer division floors, so 100×100 gives 33.
        int size = Math.min(w, h) / 3;
        for (ImageView badge : new ImageView[]{mIvVerify, mIvMember}) {
            LayoutParams params = (LayoutParams) badge.getLayoutParams();
            params.width = size;
            params.height = size;
            // setLayoutParams requests a new layout, so the new size is used; changing the fields
            // alone would not do that.
            badge.setLayoutParams(params);
        }
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public ImageView getIvVerify() {
        return mIvVerify;
    }

    /**
     * Takes VISIBLE, INVISIBLE or GONE and passes it through unchanged.
     */
    public void setVerifyVisible(int visibility) {
        mIvVerify.setVisibility(visibility);
    }

    public void setMemberVisible(int visibility) {
        mIvMember.setVisibility(visibility);
    }

    /**
     * Only sets the image; the badge stays gone until setMemberVisible shows it.
     */
    public void setMemberImageResouce(int resId) {
        mIvMember.setImageResource(resId);
    }
}

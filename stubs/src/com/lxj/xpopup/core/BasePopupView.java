// Stand-in for XPopup's BasePopupView: a full-window layer over the activity holding the popup's layout, centred unless a subclass or popupType places it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View mContent;
    private boolean mShowing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getPopupLayoutId() {
        return 0;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected PopupType getPopupType() {
        return PopupType.Center;
    }

    protected void initPopupContent() {
    }

    protected View createPopupContent() {
        int layoutId = getPopupLayoutId() != 0 ? getPopupLayoutId() : getImplLayoutId();
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (mContent == null) {
            mContent = createPopupContent();
            // Unlike XPopup, this stub adds the layer at once and builds the content in the same
            // call; the real popup has no such synchronous ordering to rely on.
            mContent.setClickable(true);
            addView(mContent);
            initPopupContent();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#80000000") : Color.TRANSPARENT);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeContent(decor);
        mShowing = true;
        requestFocus();
        animateContent();
        return this;
    }

    private void placeContent(ViewGroup decor) {
        PopupType type = popupInfo.popupType != null ? popupInfo.popupType : getPopupType();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        if (type == PopupType.Bottom) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
        } else if (type == PopupType.AttachView && popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            mContent.measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.AT_MOST));
            int below = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
            boolean fitsBelow = below + mContent.getMeasuredHeight() <= decor.getHeight();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, at[0] + popupInfo.offsetX);
            lp.topMargin = fitsBelow ? below : Math.max(0, at[1] - mContent.getMeasuredHeight() - popupInfo.offsetY);
        } else {
            lp.gravity = Gravity.CENTER;
        }
        mContent.setLayoutParams(lp);
    }

    /**
     * The duration is fixed at 200 ms here, whereas XPopup takes its animation duration from its
     * global setting.
     */
    private void animateContent() {
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == PopupAnimation.NoAnimation) {
            return;
        }
        if (animation == PopupAnimation.TranslateFromBottom || (animation == null && getPopupType() == PopupType.Bottom)) {
            mContent.setTranslationY(getResources().getDisplayMetrics().heightPixels / 3f);
            mContent.animate().translationY(0).setDuration(200).start();
        } else {
            mContent.setAlpha(0f);
            mContent.setScaleX(0.9f);
            mContent.setScaleY(0.9f);
            mContent.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    /**
     * Unlike XPopup, this stub removes the layer at once, with no exit animation and no dismiss
     * callback.
     */
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return mShowing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

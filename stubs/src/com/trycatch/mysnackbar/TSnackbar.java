// Stand-in for mysnackbar's TSnackbar: a coloured message bar over the top (or bottom) of the screen that hides itself after its duration.
package com.trycatch.mysnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;
    public static final int APPEAR_FROM_BOTTOM_TO_TOP = 1;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ViewGroup mParent;
    private final TextView mView;
    private final int mDuration;
    private final int mAppearDirection;
    private Callback mCallback;
    private final Runnable mTimeout = () -> hide(Callback.DISMISS_EVENT_TIMEOUT);

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        mParent = parent;
        mDuration = duration;
        mAppearDirection = appearDirection;
        mView = new TextView(parent.getContext());
        mView.setText(text);
        mView.setTextColor(Color.WHITE);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
        mView.setBackgroundColor(Prompt.SUCCESS.getBackgroundColor());
    }

    public static TSnackbar make(View view, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(findParent(view), text, duration, appearDirection);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        mView.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * The bar appears at once, without the slide-in animation of the library's TSnackbar, and the
     * appear direction only picks top or bottom gravity.
     */
    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                mAppearDirection == APPEAR_FROM_BOTTOM_TO_TOP ? Gravity.BOTTOM : Gravity.TOP);
        mParent.addView(mView, lp);
        if (mCallback != null) {
            mCallback.onShown(this);
        }
        if (mDuration != LENGTH_INDEFINITE) {
            HANDLER.postDelayed(mTimeout, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        hide(Callback.DISMISS_EVENT_MANUAL);
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    private void hide(int event) {
        HANDLER.removeCallbacks(mTimeout);
        if (mView.getParent() == null) {
            return;
        }
        mParent.removeView(mView);
        if (mCallback != null) {
            mCallback.onDismissed(this, event);
        }
    }

    private static ViewGroup findParent(View view) {
        View root = view.getRootView();
        View content = root.findViewById(android.R.id.content);
        if (content instanceof FrameLayout) {
            return (ViewGroup) content;
        }
        return root instanceof ViewGroup ? (ViewGroup) root : (ViewGroup) view;
    }

    public abstract static class Callback {
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;

        public void onDismissed(TSnackbar snackbar, int event) {
        }

        public void onShown(TSnackbar snackbar) {
        }
    }
}

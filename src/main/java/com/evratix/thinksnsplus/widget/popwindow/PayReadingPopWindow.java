/*
 * Shows a centred notice built from the pop_pay_reading layout: the text from desStr plus a left
 * and a right button. Each button first dismisses the window and then calls its listener method,
 * so the listener may open another window at once. Whether the window takes focus and whether an
 * outside tap closes it come from the Builder, and both are false unless set. The Builder's values
 * are read once, in the constructor.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A notice in the middle of the screen that must be read before going on: the text, "cancel" on the left and
 * "agree" on the right.
 */
public class PayReadingPopWindow extends PopupWindow {
    private final Activity mActivity;

    private PayReadingPopWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        // Inflated with no parent, so the layout's own root size is ignored; setWidth and
        // setHeight below set the real size.
        View content = LayoutInflater.from(mActivity).inflate(R.layout.pop_pay_reading, null);
        ((TextView) content.findViewById(R.id.tv_pop_des)).setText(builder.desStr);
        content.findViewById(R.id.tv_pop_left).setOnClickListener(v -> {
            dismiss();
            // A missing listener is allowed; the button then only dismisses.
            if (builder.listener != null) {
                builder.listener.onLeftClicked();
            }
        });
        content.findViewById(R.id.tv_pop_right).setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onRightClicked();
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With both flags left false, neither the back key nor an outside tap closes the window,
        // so only the two buttons do.
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // A transparent background, which older PopupWindow versions need before outside touches
        // can dismiss.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // The same guard as the share sheet: no second show, and no show on a finishing activity.
        if (!isShowing() && !mActivity.isFinishing()) {
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public interface CenterPopWindowItemClickListener {
        void onRightClicked();

        void onLeftClicked();
    }

    /**
     * isFocus and isOutsideTouch default to false and listener to null.
     */
    public static class Builder {
        private Activity activity;
        private String desStr;
        private boolean isFocus;
        private boolean isOutsideTouch;
        private CenterPopWindowItemClickListener listener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder buildCenterPopWindowItem1ClickListener(CenterPopWindowItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PayReadingPopWindow build() {
            return new PayReadingPopWindow(this);
        }
    }
}

// Stand-in for Android-PickerView 3.x BasePickerView: a dimmed layer over the activity with the picker content at the bottom.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

public class BasePickerView {
    protected final Context context;
    private final FrameLayout rootView;
    protected View contentContainer;

    protected BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
    }

    protected void setContent(View content) {
        contentContainer = content;
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The default content: a bar with cancel and submit over a row for the wheels (id timepicker). */
    protected LinearLayout createDefaultContent(View.OnClickListener submit) {
        LinearLayout content = (LinearLayout) View.inflate(context, R.layout.pickerview_custom_time, null);
        content.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.btnSubmit).setOnClickListener(submit);
        return content;
    }

    protected void styleDefaultBar(LinearLayout content, int titleBgColor, int cancelColor, int submitColor) {
        if (titleBgColor != 0) {
            content.getChildAt(0).setBackgroundColor(titleBgColor);
        }
        if (cancelColor != 0) {
            ((TextView) content.findViewById(R.id.btnCancel)).setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            ((TextView) content.findViewById(R.id.btnSubmit)).setTextColor(submitColor);
        }
    }

    /**
     * Attaches the layer at once, with no slide-in animation. The library's show() animates the
     * content up from the bottom.
     */
    public void show() {
        Activity activity = findActivity(context);
        if (activity == null || isShowing()) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(rootView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Removes the layer at once. The library plays a slide-out animation before removing it.
     */
    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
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

// Stand-in for link_builder's TouchableMovementMethod: finds the link under a touch, highlights it, and sends a click or a long click.
package com.klinker.android.link_builder;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class TouchableMovementMethod extends LinkMovementMethod {
    private static final TouchableMovementMethod INSTANCE = new TouchableMovementMethod();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TouchableSpan pressed;
    private boolean longPressed;
    private Runnable longPress;

    public static TouchableMovementMethod getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = findSpan(widget, buffer, event);
                if (pressed == null) {
                    return false;
                }
                setPressed(widget, true);
                longPressed = false;
                TouchableSpan span = pressed;
                longPress = () -> {
                    longPressed = true;
                    span.onLongClick();
                };
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                if (pressed == null) {
                    return false;
                }
                handler.removeCallbacks(longPress);
                TouchableSpan clicked = pressed;
                setPressed(widget, false);
                if (!longPressed && clicked == findSpan(widget, buffer, event)) {
                    clicked.onClick(widget);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pressed != null) {
                    handler.removeCallbacks(longPress);
                    setPressed(widget, false);
                }
                return false;
            default:
                return pressed != null;
        }
    }

    private void setPressed(TextView widget, boolean touched) {
        pressed.touched = touched;
        if (!touched) {
            pressed = null;
        }
        widget.invalidate();
    }

    private static TouchableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}

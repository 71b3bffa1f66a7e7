/*
 * The clear icon lives in the end compound-drawable slot. Text changes and focus changes both call
 * updateClearButton, which puts the one shared drawable into that slot or empties it. A touch
 * listener treats a finger lifted inside that slot as a tap on the button.
 */
package com.evratix.baseproject.widget.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end while it holds text and has the focus.
 */
public class DeleteEditText extends AppCompatEditText {
    private final Drawable mClearDrawable;

    @SuppressLint("ClickableViewAccessibility")
    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds must be set because setCompoundDrawablesRelative uses the bounds as given; for
        // example, 40 px text gives a 48 px icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        setOnTouchListener((v, event) -> {
            // Index 2 of the relative array is the end slot (start, top, end, bottom); it is null
            // while the icon is hidden.
            Drawable end = getCompoundDrawablesRelative()[2];
            // Only the lift is checked. For example, with width 600, end padding 20 and a 48 px
            // icon, any x above 532 clears the text.
            if (end != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > getWidth() - getPaddingEnd() - end.getBounds().width()) {
                setText("");
                // Consuming the lift keeps the EditText from also handling it as a tap in the
                // text.
                return true;
            }
            return false;
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Both conditions are needed: an empty field, or one without focus, shows no icon.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The other three slots are passed back unchanged, so drawables set elsewhere survive.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }
}

/*
 * Converts between the field's text and a double price through BigDecimal.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

/**
 * A price input in yuan with at most two decimals; an empty or unreadable input is 0.
 */
public class PriceEditText extends AppCompatEditText {

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public double getDoublePrice() {
        try {
            // Cuts rather than rounds: "12.349" reads as 12.34. Empty text or text such as "."
            // throws NumberFormatException and gives 0.
            return new BigDecimal(String.valueOf(getText()).trim()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPrice(double price) {
        // 0 shows an empty field, and 12.50 shows "12.5"; the caret then moves to the end of the
        // text.
        String text = price == 0 ? "" : BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
        setText(text);
        setSelection(text.length());
    }
}

/*
 * Splits a pattern at a pair of separator characters and builds a styled text whose parts
 * alternate between the outer and inner colour. Set the options with the chained setters, then
 * call format() once to get the result.
 */
package com.evratix.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase in two colours: the parts between the separator's two characters (e.g. "[]" in
 * "pay [12] gold") take the inner colour, the rest the outer colour; the separators are dropped.
 */
public class ColorPhrase {
    private final CharSequence pattern;
    /**
     * The default pair is "{}", with red inside and black outside.
     */
    private String separator = "{}";
    private int innerColor = Color.RED;
    private int outerColor = Color.BLACK;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        // Exactly two characters are needed because format reads the opening one at index 0 and
        // the closing one at index 1.
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters: " + separator);
        }
        this.separator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        char open = separator.charAt(0);
        char close = separator.charAt(1);
        boolean inner = false;
        int start = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // Only the separator expected next counts: outside, a closing character is kept as
            // text, and inside, an opening one is kept. Trace "pay {12} gold": at '{' (i=4) "pay "
            // goes out in the outer colour; at '}' (i=7) "12" goes out in the inner colour.
            if (c == (inner ? close : open)) {
                append(builder, pattern.subSequence(start, i), inner ? innerColor : outerColor);
                inner = !inner;
                start = i + 1;
            }
        }
        // The rest after the last separator is appended too, " gold" in the example. An unclosed
        // opening separator makes the whole tail take the inner colour.
        append(builder, pattern.subSequence(start, pattern.length()), inner ? innerColor : outerColor);
        return builder;
    }

    private static void append(SpannableStringBuilder builder, CharSequence part, int color) {
        int start = builder.length();
        builder.append(part);
        // Each span covers just the part added; an empty part gets a zero-length span and shows
        // nothing.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

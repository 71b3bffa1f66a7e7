package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that ends spanned text with "…" when it runs past maxLines, keeping the spans (links) of what stays.
 * In a list the width is known before layout: with {@link #setFutureTextViewWidth} the text is cut when it is
 * set, otherwise {@link #updateForRecyclerView} cuts it once the width is known. A few more characters
 * ({@link #setExtraNums}) are taken off the last line to make room for the "…".
 */
public class SpanTextViewWithEllipsize extends AppCompatTextView {
    private static final String ELLIPSIS = "\u2026";
    private int mFutureWidth;
    private int mExtraNums;

    public SpanTextViewWithEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFutureTextViewWidth(int width) {
        mFutureWidth = width;
    }

    public void setExtraNums(int extraNums) {
        mExtraNums = extraNums;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(mFutureWidth > 0 ? ellipsize(text, mFutureWidth) : text, type);
    }

    public void updateForRecyclerView(CharSequence text, int width) {
        super.setText(ellipsize(text, width), BufferType.NORMAL);
    }

    private CharSequence ellipsize(CharSequence text, int width) {
        int maxLines = getMaxLines();
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        if (text == null || contentWidth <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return text;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= maxLines) {
            return text;
        }
        int end = Math.max(0, layout.getLineEnd(maxLines - 1) - Math.max(mExtraNums, 1));
        return new SpannableStringBuilder(text, 0, end).append(ELLIPSIS);
    }
}

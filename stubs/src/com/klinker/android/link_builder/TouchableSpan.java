// Stand-in for link_builder's TouchableSpan: draws one link occurrence and reports its clicks.
package com.klinker.android.link_builder;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class TouchableSpan extends ClickableSpan {
    private final Link link;
    private final int start;
    boolean touched;

    TouchableSpan(Link link, int start) {
        this.link = link;
        this.start = start;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (link.getClickListener() != null) {
            link.getClickListener().onClick(link.getText(), link.getLinkMetadata(), start);
        }
    }

    void onLongClick() {
        if (link.getLongClickListener() != null) {
            link.getLongClickListener().onLongClick(link.getText(), link.getLinkMetadata());
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        int color = touched && link.getTextColorOfHighlightedLink() != 0 ? link.getTextColorOfHighlightedLink() : link.getTextColor();
        ds.setColor(color != 0 ? color : ds.linkColor);
        ds.setUnderlineText(link.isUnderlined());
        if (link.isBold()) {
            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
        }
    }
}

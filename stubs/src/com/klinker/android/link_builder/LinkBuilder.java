// Stand-in for link_builder's LinkBuilder: turns every occurrence of each link's text in a TextView into a touchable span.
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkBuilder {
    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLinks(List<Link> links) {
        this.links.addAll(links);
        return this;
    }

    public CharSequence build() {
        SpannableString text = new SpannableString(textView.getText());
        String plain = text.toString();
        for (Link link : links) {
            String target = link.getText();
            if (target == null || target.isEmpty()) {
                continue;
            }
            // Only literal occurrences of each link's text are spanned; link_builder's LinkBuilder
            // can also match links given as a regex pattern.
            for (int start = plain.indexOf(target); start >= 0; start = plain.indexOf(target, start + target.length())) {
                text.setSpan(new TouchableSpan(link, start), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(TouchableMovementMethod.getInstance());
        return text;
    }
}

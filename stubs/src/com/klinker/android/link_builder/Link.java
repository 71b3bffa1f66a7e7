// Stand-in for link_builder's Link as the maker's fork has it (metadata, three-argument click and two-argument long click listeners, DEFAULT_NET_SITE).
package com.klinker.android.link_builder;

public class Link {
    public static final String DEFAULT_NET_SITE = "网页链接";

    private final String text;
    private int textColor;
    private int textColorOfHighlightedLink;
    private boolean underlined = true;
    private boolean bold;
    private LinkMetadata linkMetadata;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    /**
     * A Link here can only be built from literal text, unlike link_builder's Link, which can also
     * be built from a regex Pattern.
     */
    public Link(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColorOfHighlightedLink() {
        return textColorOfHighlightedLink;
    }

    public Link setTextColorOfHighlightedLink(int textColorOfHighlightedLink) {
        this.textColorOfHighlightedLink = textColorOfHighlightedLink;
        return this;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public Link setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public LinkMetadata getLinkMetadata() {
        return linkMetadata;
    }

    public Link setLinkMetadata(LinkMetadata linkMetadata) {
        this.linkMetadata = linkMetadata;
        return this;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public Link setOnLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String clickedText, LinkMetadata linkMetadata, int position);
    }

    public interface OnLongClickListener {
        void onLongClick(String clickedText, LinkMetadata linkMetadata);
    }
}

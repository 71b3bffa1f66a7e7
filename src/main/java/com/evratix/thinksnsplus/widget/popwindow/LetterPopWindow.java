package com.evratix.thinksnsplus.widget.popwindow;

/**
 * The private-letter card of a shared feed: the text standing for a feed's pictures or video.
 */
public class LetterPopWindow {
    public static final String PIC = "[图片]";
    public static final String VIDEO = "[视频]";
}

package com.evratix.thinksnsplus.modules.chat.call;

/**
 * The chat service's unread counts (the answers to the user's questions not yet seen).
 */
public class TSEMHyphenate {
    private static final TSEMHyphenate INSTANCE = new TSEMHyphenate();
    private int mQAAnswerUnreadCount;

    public static TSEMHyphenate getInstance() {
        return INSTANCE;
    }

    public void setQAAnswerUnreadCount(int count) {
        mQAAnswerUnreadCount = count;
    }

    public int getQAAnswerUnreadCount() {
        return mQAAnswerUnreadCount;
    }
}

/*
 * Starts ChatActivity through four entry points that differ only in what the chat is about. All of
 * them go through open, which writes the chat id, the chat type and an optional Parcelable subject
 * into the launching Intent.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * A chat with a user (bundle_chat_id, bundle_chat_type 1 for one person), optionally about goods, an activity or a
 * circle (bundle_chat_about); the commit holds no content for it.
 */
public class ChatActivity extends AppCompatActivity {
    public static final String BUNDLE_CHAT_ID = "bundle_chat_id";
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";
    public static final String BUNDLE_CHAT_ABOUT = "bundle_chat_about";

    public static void startChatActivity(Context context, String chatId, int chatType) {
        // For a plain chat the subject is null, so a reader of BUNDLE_CHAT_ABOUT gets null.
        open(context, chatId, chatType, null);
    }

    public static void startChatActivity(Context context, String chatId, int chatType, GoodsBean goodsBean) {
        open(context, chatId, chatType, goodsBean);
    }

    public static void startChatActivity(Context context, String chatId, int chatType, CircleListBean circle) {
        open(context, chatId, chatType, circle);
    }

    public static void startChatActivityWithActivities(Context context, String chatId, int chatType, ActivitiesBean activitiesBean) {
        open(context, chatId, chatType, activitiesBean);
    }

    /**
     * The beans must be Parcelable to pass through this method. The receiver has to tell goods,
     * circle and activity apart by the parcelled type, since the extra key is the same.
     */
    private static void open(Context context, String chatId, int chatType, Parcelable about) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(BUNDLE_CHAT_ID, chatId);
        intent.putExtra(BUNDLE_CHAT_TYPE, chatType);
        intent.putExtra(BUNDLE_CHAT_ABOUT, about);
        context.startActivity(intent);
    }
}

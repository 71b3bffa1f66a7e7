package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.Letter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Choosing the friend a letter (bundle_letter) goes to; the commit holds no content for it.
 */
public class ChooseFriendActivity extends AppCompatActivity {
    public static final String BUNDLE_LETTER = "bundle_letter";

    public static void startChooseFriendActivity(Context context, Letter letter) {
        context.startActivity(new Intent(context, ChooseFriendActivity.class).putExtra(BUNDLE_LETTER, letter));
    }
}

package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The circles of a user (created ones, or the joined ones); the commit holds no content for it.
 */
public class MineCircleListActivity extends AppCompatActivity {
    public static final String BUNDLE_IS_CREATED = "is_created";
    public static final String BUNDLE_USER_ID = "user_id";

    public static void start(Context context, boolean isCreated, long userId) {
        Intent intent = new Intent(context, MineCircleListActivity.class);
        intent.putExtra(BUNDLE_IS_CREATED, isCreated);
        intent.putExtra(BUNDLE_USER_ID, userId);
        context.startActivity(intent);
    }
}

package com.evratix.thinksnsplus.modules.circle.create;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Creating a circle; the commit holds no content for it.
 */
public class CreateCircleActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateCircleActivity.class));
    }
}

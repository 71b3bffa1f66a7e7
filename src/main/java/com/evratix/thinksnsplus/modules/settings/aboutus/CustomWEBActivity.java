/*
 * Opens a URL in a WebView that fills the screen, under a title when the caller passed one. Both
 * values come in through the intent extras that startToWEBActivity sets.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page (bundle_url) under its title (bundle_title, or the page's own).
 */
public class CustomWEBActivity extends AppCompatActivity {
    public static final String BUNDLE_URL = "bundle_url";
    public static final String BUNDLE_TITLE = "bundle_title";

    public static void startToWEBActivity(Context context, String url) {
        // A null title keeps the activity's own title, because onCreate skips setTitle when the
        // title is null or empty.
        startToWEBActivity(context, url, null);
    }

    public static void startToWEBActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, CustomWEBActivity.class).putExtra(BUNDLE_URL, url).putExtra(BUNDLE_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(BUNDLE_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        // Setting a WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(BUNDLE_URL));
    }
}

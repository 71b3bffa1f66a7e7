/*
 * Activity whose whole content is a WebView loading the URL passed to start(). JavaScript and DOM
 * storage are turned on. The plain WebViewClient keeps navigation inside this WebView instead of
 * handing links to another app.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An exam (or its answer analysis) on the H5 exam page.
 */
public class ExamWebActivity extends AppCompatActivity {
    public static final String BUNDLE_EXAM_ID = "exam_id";
    public static final String BUNDLE_URL = "url";

    public static void start(Context context, Long examId, String url) {
        Intent intent = new Intent(context, ExamWebActivity.class);
        intent.putExtra(BUNDLE_EXAM_ID, examId);
        intent.putExtra(BUNDLE_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The WebView is created in code and set as the content view; no layout resource is used.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(BUNDLE_URL));
    }
}

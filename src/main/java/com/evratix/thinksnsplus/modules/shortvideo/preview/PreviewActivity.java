/*
 * Hosts a PreviewFragment, passing the launch intent's extras to it and forwarding activity
 * results and back presses to it. Callers launch it with a list of file paths stored under the
 * "path" key.
 */
package com.evratix.thinksnsplus.modules.shortvideo.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import java.util.ArrayList;

public class PreviewActivity extends TSActivity<AppBasePresenter, PreviewFragment> {
    /**
     * Left empty, so this activity builds no injection component of its own.
     */
    @Override
    public void componentInject() {

    }

    public static void startWithPaths(Context context, ArrayList<String> paths) {
        Intent intent = new Intent(context, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("path", paths);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Stores a single String under the same "path" key that startWithPaths uses for a list, so the
     * two launches put different types under one key.
     */
    private static void startWithPath(Context context, String path) {
        Intent intent = new Intent(context, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
       // super is not called, so the fragment alone decides whether and how the activity closes.
       mContanierFragment.onBackPressed();
    }

    @Override
    public PreviewFragment getFragment() {
        // The fragment receives every launch extra, including the "path" entry.
        return PreviewFragment.newInstance(getIntent().getExtras());
    }
}

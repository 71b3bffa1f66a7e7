/*
 * Dagger module that holds one activity. Each provision builds a new share policy bound to that
 * activity; the unscoped binding never reuses an instance.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;

import com.evratix.baseproject.share.SharePolicy;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the share policy of a screen.
 */
@Module
public class ShareModule {
    private final Activity mActivity;

    public ShareModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    SharePolicy provideSharePolicy() {
        return new UmengSharePolicyImpl(mActivity);
    }
}

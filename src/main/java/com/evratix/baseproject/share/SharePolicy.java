package com.evratix.baseproject.share;

import android.app.Activity;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;

import java.util.List;

/**
 * Shares content: a panel of targets, or straight to WeChat or its moments.
 */
public interface SharePolicy {
    ShareContent getShareContent();

    void setShareContent(ShareContent shareContent);

    void setOnShareCallbackListener(OnShareCallbackListener listener);

    void showShare(Activity activity);

    /**
     * @param targets the targets offered; empty offers all
     */
    void showShare(Activity activity, List<UmengSharePolicyImpl.ShareBean> targets);

    void shareWechat(Activity activity, OnShareCallbackListener listener);

    void shareMoment(Activity activity, OnShareCallbackListener listener);
}

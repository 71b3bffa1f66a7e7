/*
 * Shares a ShareContent through the platform's share chooser. showShare builds a dialog of targets
 * for an activity and records it in a static map, which onDestroy clears. Choosing MORE sends at
 * once; any other choice is handed to the callback listener. send turns the content into one
 * ACTION_SEND intent and reports start, success or failure to the listener it is given. The
 * content and the panel listener are instance state that is read when a choice is made, so they
 * must be set before the panel is used.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The share policy without the Umeng and WeChat SDKs (not served): the panel offers WeChat and its moments, which
 * the caller prepares through {@link OnShareCallbackListener#onCustomCallBack}, and "more", which shares at once;
 * the content goes out through Android's share sheet.
 */
public class UmengSharePolicyImpl implements SharePolicy {
    /**
     * Holds the last panel shown for each activity, so onDestroy can dismiss it. Showing again for
     * the same activity replaces the stored entry.
     */
    private static final Map<Activity, AlertDialog> sPanels = new WeakHashMap<>();

    private final Activity mActivity;
    private ShareContent mShareContent;
    private OnShareCallbackListener mListener;

    public UmengSharePolicyImpl(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Share results that SDKs deliver to the activity; the share sheet reports none.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    /**
     * Closes the share panel of an activity that goes away.
     */
    public static void onDestroy(Activity activity) {
        AlertDialog panel = sPanels.remove(activity);
        if (panel != null && panel.isShowing()) {
            panel.dismiss();
        }
    }

    @Override
    public ShareContent getShareContent() {
        return mShareContent;
    }

    @Override
    public void setShareContent(ShareContent shareContent) {
        this.mShareContent = shareContent;
    }

    @Override
    public void setOnShareCallbackListener(OnShareCallbackListener listener) {
        this.mListener = listener;
    }

    @Override
    public void showShare(Activity activity) {
        // An empty list makes the panel offer its three default targets.
        showShare(activity, new ArrayList<>());
    }

    /**
     * @param targets the targets offered; empty offers all
     */
    @Override
    public void showShare(Activity activity, List<ShareBean> targets) {
        // A null activity falls back to the one the policy was built with.
        Activity host = activity != null ? activity : mActivity;
        List<Share> shares = new ArrayList<>();
        for (ShareBean target : targets) {
            shares.add(target.share);
        }
        // The defaults apply only when no targets are passed. For example, a list holding just
        // MORE gives a one-item panel.
        if (shares.isEmpty()) {
            shares.add(Share.WEIXIN);
            shares.add(Share.WEIXIN_CIRCLE);
            shares.add(Share.MORE);
        }
        String[] names = new String[shares.size()];
        for (int i = 0; i < names.length; i++) {
            // Only WEIXIN and WEIXIN_CIRCLE get their own labels. Every other target, including
            // COLLECT and the other panel actions, is labelled with share_to_more.
            names[i] = host.getString(shares.get(i) == Share.WEIXIN ? R.string.share_to_wechat
                    : shares.get(i) == Share.WEIXIN_CIRCLE ? R.string.share_to_moment : R.string.share_to_more);
        }
        AlertDialog panel = new AlertDialog.Builder(host)
                .setTitle(R.string.share_to)
                .setItems(names, (dialog, which) -> onTargetChosen(host, shares.get(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        sPanels.put(host, panel);
        panel.show();
    }

    private void onTargetChosen(Activity activity, Share share) {
        // MORE sends straight away with the panel listener. Any other target is passed to
        // onCustomCallBack and does nothing if no listener is set.
        if (share == Share.MORE) {
            send(activity, share, mListener);
        } else if (mListener != null) {
            mListener.onCustomCallBack(share);
        }
    }

    @Override
    public void shareWechat(Activity activity, OnShareCallbackListener listener) {
        send(activity, Share.WEIXIN, listener);
    }

    @Override
    public void shareMoment(Activity activity, OnShareCallbackListener listener) {
        send(activity, Share.WEIXIN_CIRCLE, listener);
    }

    /**
     * Hands the content to the share sheet: a card picture when there is one and no link, the text with the link
     * otherwise.
     */
    private void send(Activity target, Share share, OnShareCallbackListener listener) {
        Activity activity = target != null ? target : mActivity;
        // With no content set, an empty ShareContent is shared, so the intent carries empty text.
        ShareContent content = mShareContent == null ? new ShareContent() : mShareContent;
        if (listener != null) {
            listener.onStart(share);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        // A picture is used when there is a bitmap and either the target is WEIXIN_CIRCLE or there
        // is no link. For example, a bitmap with a link goes to WEIXIN as text, but to
        // WEIXIN_CIRCLE as a picture.
        boolean picture = content.getBitmap() != null && (share == Share.WEIXIN_CIRCLE || TextUtils.isEmpty(content.getUrl()));
        // insertImage saves the bitmap to the media store and returns its content URI as a string,
        // or null. A null result falls through to the text branch.
        String image = picture ? MediaStore.Images.Media.insertImage(activity.getContentResolver(), content.getBitmap(),
                content.getTitle(), content.getContent()) : null;
        if (image != null) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        } else {
            StringBuilder text = new StringBuilder();
            // Joins the non-empty parts with newlines. For example, title "A", content null and
            // url "u" give "A\nu".
            for (String part : new String[]{content.getTitle(), content.getContent(), content.getUrl()}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(text.length() == 0 ? "" : "\n").append(part);
                }
            }
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        if (content.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        }
        try {
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_to)));
            // onSuccess fires as soon as the chooser opens; the chooser gives no result about what
            // the user then does.
            if (listener != null) {
                listener.onSuccess(share, content.getResourceId());
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(share, e);
            }
        }
    }

    /**
     * A target of the share panel.
     */
    public static class ShareBean {
        final Share share;

        public ShareBean(Share share) {
            this.share = share;
        }
    }
}

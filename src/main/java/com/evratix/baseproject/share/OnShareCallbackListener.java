package com.evratix.baseproject.share;

/**
 * What became of a share.
 */
public interface OnShareCallbackListener {
    void onStart(Share share);

    /**
     * @param resourceId the id of the shared resource, if the content names one
     */
    void onSuccess(Share share, Long resourceId);

    void onError(Share share, Throwable throwable);

    void onCancel(Share share);

    /**
     * The user chose a target in the share panel; the caller prepares and sends the content for it.
     */
    void onCustomCallBack(Share share);
}

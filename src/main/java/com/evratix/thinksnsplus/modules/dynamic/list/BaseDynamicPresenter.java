/*
 * Shared presenter logic for feed lists: pages come from baseDynamicRepository filtered by the
 * view's list type, source and author. Each row action (like, delete, collect, blacklist) calls
 * the repository and changes the row's bean or the list only after the server succeeds, then
 * refreshes the view or shows a snack message. The view names the more panel's feed through
 * setCurrentDynamic, kept in mCurrentDynamic for the panel's actions. As OnShareCallbackListener
 * it closes the panel when a share succeeds or is cancelled, and downloads are handed straight to
 * the system download manager.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pages of a feed list and carries out the row actions: like, collect, blacklist, delete, download; the
 * more panel's actions arrive through onCustomCallBack for the current feed.
 */
public abstract class BaseDynamicPresenter<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
        extends AppBasePresenter<V> implements DynamicContract.Presenter, OnShareCallbackListener {
    /**
     * Null until the view calls setCurrentDynamic when a more panel opens; it then holds that
     * row's bean, not a copy of it.
     */
    protected DynamicDetailBean mCurrentDynamic;
    protected QARepository mQARepository = new QARepository();
    protected SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;
    protected BaseCircleRepository mCircleRepository;
    protected CommentRepository mCommentRepository;

    public BaseDynamicPresenter(V rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicBeanGreenDao,
                                BaseCircleRepository circleRepository, CommentRepository commentRepository) {
        super(rootView);
        mSendDynamicDataBeanV2GreenDao = sendDynamicBeanGreenDao;
        mCircleRepository = circleRepository;
        mCommentRepository = commentRepository;
        // The QA repository is created with the field, so its client has to be set here from the
        // app component before any question call uses it.
        mQARepository.mQAClient = AppApplication.AppComponentHolder.getAppComponent().qaclient();
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A source id of null, 0 or below means "no source" and is sent as null; for example, a
        // training list with source 42 sends 42, the plain list sends null.
        Long sourceId = mRootView.getSourceId();
        // The max id only pages on load more: a refresh always asks for the first page, even when
        // maxId is set, and a load more from maxId 120 asks for rows after 120, DEFAULT_PAGE_SIZE
        // at a time.
        addSubscrebe(baseDynamicRepository.getDynamicList(mRootView.getDynamicType(),
                sourceId != null && sourceId > 0 ? sourceId : null, mRootView.getUserId(),
                isLoadMore && maxId != null && maxId > 0 ? maxId : null, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicDetailBean>>() {
                    @Override
                    public void onSuccess(List<DynamicDetailBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A server refusal shows its message first and then ends the load with a
                        // null throwable, while an exception ends it without a snack.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * Feeds are not kept on the device: the cache is always empty and the list comes from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Nothing is stored locally, matching the always-empty cache.
        return false;
    }

    /**
     * The list loads whether it is shown or not.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void setCurrentDynamic(DynamicDetailBean dynamicBean) {
        mCurrentDynamic = dynamicBean;
    }

    @Override
    public void handleLike(DynamicDetailBean dynamicBean, int position) {
        // Tourists are stopped here before any request is made.
        if (handleTouristControl()) {
            return;
        }
        // The new state is the opposite of the row's current one, read at tap time.
        boolean like = !dynamicBean.getHas_digg();
        addSubscrebe(baseDynamicRepository.handleLike(like, dynamicBean.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        dynamicBean.setHas_digg(like);
                        // The count is floored at zero, so unliking a row whose count reads 0
                        // keeps it at 0 instead of -1.
                        dynamicBean.setFeed_digg_count(Math.max(0, dynamicBean.getFeed_digg_count() + (like ? 1 : -1)));
                        mRootView.refreshData(position);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicBean, int position) {
        addSubscrebe(baseDynamicRepository.deleteDynamic(dynamicBean.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The row is removed by object, not by the position argument, so it goes
                        // even if rows shifted while the request ran; the whole list is then
                        // redrawn.
                        mRootView.getListDatas().remove(dynamicBean);
                        mRootView.refreshData();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    /**
     * Collects the feed, or takes it out of the collection when it is collected.
     */
    protected void handleCollect(DynamicDetailBean dynamicBean) {
        // Like handleLike, the flag flips only when the server succeeds, so a failed request
        // leaves the panel's label unchanged.
        boolean collect = !dynamicBean.getHas_collect();
        addSubscrebe(baseDynamicRepository.handleCollect(collect, dynamicBean.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        dynamicBean.setHas_collect(collect);
                        mRootView.showSnackSuccessMessage(getString(collect ? R.string.collect_success : R.string.cancel_collect_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    protected void addToBlackList(UserInfoBean user) {
        handleBlackList(user, true);
    }

    protected void removeBlackLIst(UserInfoBean user) {
        handleBlackList(user, false);
    }

    private void handleBlackList(UserInfoBean user, boolean add) {
        // The request is made by the author's user id; the bean's blacked flag, which the more
        // panel reads for its label, is only changed on success.
        addSubscrebe(baseDynamicRepository.handleBlackList(add, user.getUser_id())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        user.setBlacked(add);
                        mRootView.showSnackSuccessMessage(getString(add ? R.string.add_black_list_success : R.string.remove_black_list_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    /**
     * Hands the file to the system's download manager, into the public downloads folder.
     */
    protected void downloadFile(String url) {
        // The saved file is named after the URL's last path segment: ".../video/clip.mp4" is
        // stored as "clip.mp4" in the public Downloads folder, with a notification while running
        // and on completion.
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The snack reports the start, right after the request is queued; completion is only shown
        // by the system notification.
        mRootView.showSnackSuccessMessage(getString(R.string.dynamic_download_start));
    }

    /**
     * @return the index in the list of the feed with this mark, -1 when it is not listed
     */
    protected int getCurrenPosiotnInDataList(Long feedMark) {
        // A linear search returning the first row whose feed mark equals the given one; a null
        // mark never matches, so it gives -1.
        List<DynamicDetailBean> rows = mRootView.getListDatas();
        for (int i = 0; i < rows.size(); i++) {
            if (feedMark != null && feedMark.equals(rows.get(i).getFeed_mark())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A panel item that is not a share target: the listener carries it out for the feed.
     */
    protected void handleCustomShare(Share share, DynamicDetailBean dynamicBean, Bitmap bitmap, OnShareCallbackListener listener) {
        // Nothing happens without a feed; otherwise the listener's onStart receives the item.
        if (dynamicBean != null) {
            listener.onStart(share);
        }
    }

    @Override
    public void onStart(Share share) {
    }

    @Override
    public void onSuccess(Share share, Long resourceId) {
        // A finished or cancelled share closes the panel; an error goes to handleException and
        // leaves it as it is.
        mRootView.showBottomView(true);
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        handleException(throwable);
    }

    @Override
    public void onCancel(Share share) {
        mRootView.showBottomView(true);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the whole image is encoded in
        // memory before the bytes are returned.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}

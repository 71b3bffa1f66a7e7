/*
 * Runs the circle detail screen: it loads a circle, joins or leaves it, checks whether the user
 * may post, shares the circle and attaches an uploaded file to the circle's file area. Each action
 * subscribes to a repository observable with a BaseSubscribeForV2 callback and registers the
 * subscription through addSubscrebe. Success goes to view methods, and failures go to snackbar
 * messages or handleException. Join and exit change the view's current circle object in place,
 * then broadcast it on the EventBus tag "event_update_circle_info" so other listeners see the new
 * follow state. The share policy is built on the first share and kept, with this presenter as its
 * callback listener.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.UmengConfig;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;
import rx.Subscription;

/**
 * @Describe 圈子
 */
public class CircleDetailPresenter extends AppBasePresenter<CircleDetailContract.View>
        implements CircleDetailContract.Presenter, OnShareCallbackListener {

    /**
     * Repository and DAO fields are assigned once by the constructor; the upload path instead uses
     * baseDynamicRepository, which member injection sets after construction.
     */
    public SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBean;
    public BaseCircleRepository circleRepository;
    public BaseRewardRepository rewardRepository;
    public CommentRepository commentRepository;
    private CircleListBean circle;
    /**
     * Stays null until the first shareCircle call, and stays null if the view is not a TSFragment.
     */
    private UmengSharePolicyImpl sharePolicy;

    /**
     * The view goes to the superclass, which makes it available as mRootView to every callback
     * below.
     */
    @Inject
    public CircleDetailPresenter(CircleDetailContract.View rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBean,
            BaseCircleRepository circleRepository, BaseRewardRepository rewardRepository, CommentRepository commentRepository) {
        super(rootView);
        this.sendDynamicDataBean = sendDynamicDataBean;
        this.circleRepository = circleRepository;
        this.rewardRepository = rewardRepository;
        this.commentRepository = commentRepository;
    }

    @Override
    public void cancelOrFollowCircle(Long circle_id, boolean isOwner) {
        // The view has already switched the follow state and count; only the server is told here.
        addSubscrebe(circleRepository.handleCircleFollowStateNow(circle_id, isOwner)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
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
     * Leaves the circle held by the view. It sends the same follow-state request as joining, but
     * with true as the second argument.
     */
    @Override
    public void exitCircle() {

        Subscription subscription = circleRepository.handleCircleFollowStateNow(mRootView.getCurrentCircle().getId(), true)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.getCurrentCircle().setHas_followed(false);
                        // The guard keeps the count from going negative: 5 becomes 4, while 0
                        // stays 0.
                        if (mRootView.getCurrentCircle().getFollowers_count() > 0) {
                            mRootView.getCurrentCircle().setFollowers_count(mRootView.getCurrentCircle().getFollowers_count() - 1);
                        }
                        mRootView.exitCircleSuccess();
                        // Posted after exitCircleSuccess, so listeners receive the object with
                        // has_followed already false and the reduced count.
                        EventBus.getDefault().post(mRootView.getCurrentCircle(), "event_update_circle_info");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        handleException(throwable);
                    }
                });

        addSubscrebe(subscription);
    }

    /**
     * Every failure or exception path reports false, so the view always gets an answer and
     * defaults to "cannot publish".
     */
    @Override
    public void getPubPermission(Long circle_id) {
        Subscription subscription = circleRepository.getPubPermission(circle_id).subscribe(new BaseSubscribeForV2<CirclePubPermission>() {
            @Override
            public void onSuccess(CirclePubPermission data) {
                mRootView.updatePubPermission(data.isCan_pub());
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.updatePubPermission(false);
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.updatePubPermission(false);
            }


        });
        addSubscrebe(subscription);

    }

    @Override
    public void handleCircleFollowState(Long circle_id, boolean isOwner) {

        Subscription subscription = circleRepository.handleCircleFollowStateNow(circle_id, false)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                        // An empty (null) body means the join took effect at once: the circle is
                        // marked followed and the count rises, for example from 10 to 11.
                        if (data == null) {
                            mRootView.getCurrentCircle().setHas_followed(true);
                            mRootView.getCurrentCircle().setFollowers_count(mRootView.getCurrentCircle().getFollowers_count() + 1);
                            EventBus.getDefault().post(mRootView.getCurrentCircle(), "event_update_circle_info");
                        } else {
                            // The response is serialized to JSON and searched for the text
                            // "amount". A match is handled like an immediate join; otherwise the
                            // apply status becomes "waiting" and the follower count is left
                            // unchanged.
                            if (new Gson().toJson(data).contains("amount")) {// 付费加入
                                mRootView.getCurrentCircle().setHas_followed(true);
                                mRootView.getCurrentCircle().setFollowers_count(mRootView.getCurrentCircle().getFollowers_count() + 1);
                                EventBus.getDefault().post(mRootView.getCurrentCircle(), "event_update_circle_info");
                            } else {// 申请加入
                                mRootView.getCurrentCircle().setApply_for_status("waiting");
                                EventBus.getDefault().post(mRootView.getCurrentCircle(), "event_update_circle_info");
                            }
                        }
                        // Reached from all three success branches, after the update event has been
                        // posted.
                        mRootView.handleCircleFollowStateSuccess();

                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // A 403 opens the gold-shortage popup, passing the gold name and the class
                        // names of the coins and recharge activities so the view can start them.
                        // Any other code shows the server message.
                        if (code == 403) {
                            mRootView.showGoldNotEnouphPop(getGoldName(),MineCoinsActivity.class.getName(), IntegrationRechargeActivity.class.getName());
                        }else {
                            mRootView.showSnackErrorMessage(message);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        handleException(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * The success snackbar is shown for every target except WEIXIN and WEIXIN_CIRCLE.
     */
    @Override
    public void onSuccess(Share share, Long target_id) {
        if (!(Share.WEIXIN.equals(share) || Share.WEIXIN_CIRCLE.equals(share))) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
        }
    }

    /**
     * The start, error, cancel and custom callbacks take no action.
     */
    @Override
    public void onStart(Share share) {

    }

    @Override
    public void onError(Share share, Throwable error) {

    }

    @Override
    public void onCancel(Share share) {

    }

    @Override
    public void onCustomCallBack(Share share) {

    }

    /**
     * The circle id is read from mRootView.getCircleId(), and the result replaces the view's
     * current circle.
     */
    @Override
    public void requestNetData(Long id, boolean isLoadMore) {
        Subscription subscription = circleRepository.getCircleDetailBean(mRootView.getCircleId())
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    public void onSuccess(CircleListBean data) {
                        mRootView.updateCurrentCircle(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A 404 switches the view to its deleted state; other failure codes show
                        // the server message.
                        if (code == 404){
                            mRootView.topicHasBeDeleted();
                        } else {
                            mRootView.showSnackErrorMessage(message);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // A 404 can also arrive as an HttpException on the exception path, so both
                        // paths switch the view to its deleted state.
                        if (throwable instanceof HttpException && ((HttpException)throwable).code() == 404){
                            mRootView.topicHasBeDeleted();
                        } else {
                            handleException(throwable);
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void shareCircle(CircleListBean circleListBean, Bitmap bitemapBg, Bitmap bitemapLogo) {
        // The policy is created at most once. If the view is not a TSFragment, the method returns
        // without sharing and tries again on the next call.
        if (sharePolicy == null) {
            if (!(mRootView instanceof TSFragment)) {
                return;
            }
            sharePolicy = new UmengSharePolicyImpl(((Fragment) mRootView).getActivity());
        }
        circle = circleListBean;

        // Registered on every call so that the share callbacks above reach this presenter.
        sharePolicy.setOnShareCallbackListener(this);

        TSShareContent shareContent = new TSShareContent();
        shareContent.setType(4);
        shareContent.setBitmap(bitemapLogo);
        shareContent.setTitle(circleListBean.getName());
        shareContent.setContent(mContext.getString(R.string.share_circle_mini_tip_des, mContext.getString(R.string.app_name)));

        // The link is built from the "groups?" prefix and the circle's id, for example id 42 gives
        // the share path for group 42.
        String path = UmengConfig.TSH5ShareUtils.getShareH5Path("groups?", circleListBean.getId());
        shareContent.setUrl(path);
        sharePolicy.setShareContent(shareContent);
        sharePolicy.showShare(((TSFragment) mRootView).getActivity());
    }

    /**
     * Only the first attachment's id is sent, and null is sent when the list is null or empty;
     * further items are ignored. The circle id comes from the view.
     */
    @Override
    public void uploadFile(long category_id, ArrayList<AppendixBean> uploadFileBean) {
        Subscription subscribe = baseDynamicRepository.uploadCircleFile(uploadFileBean != null && uploadFileBean.size() > 0 ? uploadFileBean.get(0).getId() : null, category_id, mRootView.getCircleId())
                .subscribe(new BaseSubscribeForV2<KownledgeZoneListBean>() {
                    @Override
                    public void onSuccess(KownledgeZoneListBean data) {
                        mRootView.uploadFielsSuccess();
                        // The returned bean is stamped with the requested category before it is
                        // posted on "event_update_circle_file", so listeners can tell which
                        // category it belongs to.
                        data.setCategory_id(category_id);
                        EventBus.getDefault().post(data, "event_update_circle_file");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }
                });
        addSubscrebe(subscribe);

    }
}

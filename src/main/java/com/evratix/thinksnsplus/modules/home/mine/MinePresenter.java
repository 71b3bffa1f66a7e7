/*
 * Presenter for the mine tab's view. It fills the view with the signed-in user's profile, first
 * from the AuthBean held by AppApplication and then from the user-info repository, and it loads
 * the user's own circles and joined circles through the injected circle repository. Each network
 * call is subscribed with a BaseSubscribeForV2 whose onSuccess hands the data straight to
 * mRootView, and the subscription is registered with addSubscrebe. The three network updates
 * return early when isTourist() is true. Sharing builds a ShareContent from a circle and a bitmap,
 * then sends it through a share policy created on the view's host activity.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.config.UmengConfig;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * The mine tab: the signed-in user's profile, circles and the circles the user joined.
 */
@FragmentScoped
public class MinePresenter extends AppBasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Circle data source set once in the constructor; updateUserCircles and
     * updateUserJoinedCircles both read from it.
     */
    private final BaseCircleRepository mBaseCircleRepository;

    /**
     * MinePresenter_Factory calls this constructor, then injects the base-class members on the new
     * instance.
     */
    @Inject
    public MinePresenter(MineContract.View rootView, BaseCircleRepository baseCircleRepository) {
        super(rootView);
        mBaseCircleRepository = baseCircleRepository;
    }

    @Override
    public void getUserInfoFromDB() {
        AuthBean authBean = AppApplication.getAuthBean();
        // Either the bean or its user may be null; in both cases the view keeps what it shows
        // instead of receiving null.
        if (authBean != null && authBean.getUser() != null) {
            mRootView.setUserInfo(authBean.getUser());
        }
    }

    @Override
    public void updateUserInfo() {
        // When isTourist() is true no request is made and the view is left unchanged.
        if (isTourist()) {
            return;
        }
        addSubscrebe(getUserInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        mRootView.setUserInfo(data);
                    }
                }));
    }

    @Override
    public void updateUserCircles() {
        if (isTourist()) {
            return;
        }
        // The user id comes from AppApplication at call time; the other four arguments are fixed
        // and passed as they stand.
        addSubscrebe(mBaseCircleRepository.getCircleListBeanByUserId(AppApplication.getMyUserId(), "desc", 3, 0L, "all")
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(List<CircleListBean> data) {
                        // The second argument is always null on this path.
                        mRootView.updateUserCircles(data, null);
                    }
                }));
    }

    @Override
    public void updateUserJoinedCircles() {
        if (isTourist()) {
            return;
        }
        addSubscrebe(mBaseCircleRepository.getJoinedCircles()
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(List<CircleListBean> data) {
                        mRootView.updateUserJoinedCircles(data);
                    }
                }));
    }

    @Override
    public void updateUserNewMessage() {
    }

    @Override
    public void getCircleNotification() {
    }

    /**
     * Shares the circle's card: platform 0 to a WeChat chat, any other to WeChat moments.
     */
    @Override
    public void shareCircle(CircleListBean circle, Bitmap bitmap, int platform) {
        // mRootView must be a Fragment or this cast throws ClassCastException; the same activity
        // builds the policy and is passed to both share calls.
        Activity activity = ((Fragment) mRootView).getActivity();
        SharePolicy sharePolicy = new UmengSharePolicyImpl(activity);
        ShareContent content = new ShareContent();
        content.setTitle(circle.getName());
        content.setBitmap(bitmap);
        // The link comes from getShareH5Path, built from the "groups?" prefix and the circle's id.
        content.setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("groups?", circle.getId()));
        sharePolicy.setShareContent(content);
        if (platform == 0) {
            sharePolicy.shareWechat(activity, null);
        } else {
            sharePolicy.shareMoment(activity, null);
        }
    }
}

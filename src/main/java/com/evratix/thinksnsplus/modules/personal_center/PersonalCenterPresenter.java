/*
 * Loads the personal center's data for the fragment and runs its follow and share actions.
 * requestUserInfo chains three requests: the user, then the user's tags, then the user's circles.
 * Only the first of these can fail the page, and the circles are kept in mCircles for the view.
 * Once the user is shown, study records and honors are requested on their own. Follow actions send
 * nothing when handleTouristControl returns true, and sharing goes through SharePolicy, with this
 * presenter as the callback that reports the outcome.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.config.UmengConfig;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the user of the personal center with their tags and (up to 3) circles, then their study and honors; a user
 * that can't be loaded is an error of the whole page.
 */
@FragmentScoped
public class PersonalCenterPresenter extends AppBasePresenter<PersonalCenterContract.View> implements PersonalCenterContract.Presenter,
        OnShareCallbackListener {
    /**
     * Limit for the circles requested along with the user, so the page shows at most three.
     */
    private static final int HEADER_CIRCLE_COUNT = 3;
    /**
     * Page size for both the study map request and the honors request, not only for honors.
     */
    private static final int HEADER_HONOR_COUNT = 20;

    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    BaseCircleRepository mBaseCircleRepository;
    @Inject
    SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;
    @Inject
    CommentRepository mCommentRepository;
    @Inject
    BaseCircleRepository mCircleRepository;
    @Inject
    KownledgeRepository mKownledgeRepository;
    /**
     * Shows the share panel and reports its result back through the OnShareCallbackListener
     * methods of this class.
     */
    @Inject
    SharePolicy mSharePolicy;

    /**
     * Circles of the loaded user. The same list instance goes to the view on load and again after
     * a circle follow is toggled, so it is refilled in place rather than replaced.
     */
    private final List<CircleListBean> mCircles = new ArrayList<>();

    public PersonalCenterPresenter(PersonalCenterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestUserInfo(Long userId) {
        // Objects.equals also copes with a null or boxed id. The result picks the circle filter:
        // "all" for one's own profile, "passed" otherwise.
        boolean isMine = Objects.equals(userId, AppApplication.getMyUserId());
        // The id is the only search filter. An empty result becomes an error, which always ends in
        // loadAllError because both onFailure and onException call it.
        addSubscrebe(getUserInfoRepository().searchUserInfo(String.valueOf(userId), null, null, null, null)
                .flatMap(users -> users.isEmpty() ? Observable.error(new IllegalStateException("no user " + userId))
                        : getUserInfoRepository().getUserTags(userId)
                        .onErrorReturn(error -> new ArrayList<>())
                        .map(tags -> {
                            // Only the first match is used, and its tags are set before it is
                            // passed on.
                            users.get(0).setTags(tags);
                            return users.get(0);
                        }))
                .flatMap(user -> mBaseCircleRepository.getCircleListBeanByUserId(userId, "desc", HEADER_CIRCLE_COUNT, 0L, isMine ? "all" : "passed")
                        .onErrorReturn(error -> new ArrayList<>())
                        .map(circles -> {
                            // Clearing first keeps a reload from adding to the old circles. This
                            // runs before onSuccess, so updateCircles sees the new ones.
                            mCircles.clear();
                            mCircles.addAll(circles);
                            return user;
                        }))
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // The header goes first, then the circles, and only then are study and
                        // honors requested; when the user fails to load, those two are never
                        // requested.
                        mRootView.setHeaderInfo(user);
                        mRootView.updateCircles(mCircles);
                        requestStudyAndHonors(userId);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.loadAllError();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.loadAllError();
                    }
                }));
    }

    private void requestStudyAndHonors(Long userId) {
        // Study map request with no filter, offset 0 and HEADER_HONOR_COUNT items for this user.
        // Neither this request nor the honors request overrides the failure handlers, so their
        // errors don't put the page into its error state.
        addSubscrebe(mKownledgeRepository.getStudyMap(null, 0, HEADER_HONOR_COUNT, userId)
                .subscribe(new BaseSubscribeForV2<List<StudyMapBean>>() {
                    @Override
                    public void onSuccess(List<StudyMapBean> data) {
                        mRootView.updateStudyStatus(data);
                    }
                }));
        // Honors request for HEADER_HONOR_COUNT items from offset 0; the user id is passed back to
        // the view with them.
        addSubscrebe(getUserInfoRepository().getUserCertificateList(userId, HEADER_HONOR_COUNT, 0L)
                .subscribe(new BaseSubscribeForV2<List<HonorBean>>() {
                    @Override
                    public void onSuccess(List<HonorBean> data) {
                        mRootView.updateUserHonor(data, userId);
                    }
                }));
    }

    @Override
    public void handleUserFollow(UserInfoBean userInfoBean) {
        if (handleTouristControl()) {
            return;
        }
        addSubscrebe(getUserInfoRepository().handleUserFollow(userInfoBean)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.updateFollowState(userInfoBean);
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
    public void handleCircleFollow(CircleListBean circleListBean) {
        if (handleTouristControl()) {
            return;
        }
        // The current state is read before the request and sent with it, then flipped locally on
        // success. Example: has_followed true goes out as true and becomes false after success.
        boolean joined = circleListBean.getHas_followed();
        addSubscrebe(mBaseCircleRepository.handleCircleFollowStateNow(circleListBean.getId(), joined)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        circleListBean.setHas_followed(!joined);
                        // Re-sends mCircles; the flipped state shows there only when the bean is
                        // one of its items.
                        mRootView.updateCircles(mCircles);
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
    public void shareUser(UserInfoBean userInfoBean, Bitmap headPic) {
        // Title, text and link come from the user, and the bitmap may be null. The view must be a
        // Fragment because of the cast, and requireActivity throws when that fragment is not
        // attached to an activity.
        TSShareContent content = new TSShareContent();
        content.setTitle(userInfoBean.getName());
        content.setContent(userInfoBean.getIntro());
        content.setBitmap(headPic);
        content.setResourceId(userInfoBean.getUser_id());
        content.setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("users?", userInfoBean.getUser_id()));
        mSharePolicy.setShareContent(content);
        // This presenter receives the share's start, success, error, cancel and custom callbacks.
        mSharePolicy.setOnShareCallbackListener(this);
        mSharePolicy.showShare(((Fragment) mRootView).requireActivity());
    }

    @Override
    public void onStart(Share share) {
    }

    @Override
    public void onSuccess(Share share, Long resourceId) {
        TSShareContent.doShareTaskWhenShareSuccess(mContext);
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel));
    }

    @Override
    public void onCustomCallBack(Share share) {
        // Only the two WeChat targets are handled here, each through its own SharePolicy method
        // with this presenter as listener; any other value does nothing.
        if (share == Share.WEIXIN) {
            mSharePolicy.shareWechat(((Fragment) mRootView).requireActivity(), this);
        } else if (share == Share.WEIXIN_CIRCLE) {
            mSharePolicy.shareMoment(((Fragment) mRootView).requireActivity(), this);
        }
    }
}

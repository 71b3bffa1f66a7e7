/*
 * Drives the screen that manages a circle's members. It loads members page by page, and on a
 * refresh it also loads the pending join reviews (only for the owner), the manager list and the
 * member counts, with each result going to its own view callback. Removing a member and changing a
 * manager's role go through the circle repository. A successful role change runs the whole refresh
 * again, while a removal only reports the removed user back to the view. The circle id, search
 * text and owner flag are read from the view each time a request is built, and every subscription
 * is passed to addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleMemberNumsBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public class MembersPresenter extends AppBasePresenter<MembersContract.View> implements MembersContract.Presenter {

    /**
     * Set by field injection after the constructor has run (the factory calls newInstance first,
     * then injectBaseCircleRepository), so it is still null inside the constructor and must not be
     * used there.
     */
    @Inject
    public BaseCircleRepository mBaseCircleRepository;

    @Inject
    public MembersPresenter(MembersContract.View rootView) {
        super(rootView);
    }

    /**
     * A null maxId asks for the first page and passes null to getCircleMembers; otherwise the Long
     * is narrowed with intValue, so 120L is sent as 120. With isLoadMoreData false, up to three
     * extra requests go out before the members request; with it true, only the members page is
     * fetched.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMoreData) {
        if (!isLoadMoreData) {
            // 请求审核列表
            if (mRootView.isCircleOwner()) {
                // The review request is sent only when the view reports the current user as owner,
                // so updateReviewMembers is never called for other users.
                Subscription sub = mBaseCircleRepository.getCircleReviewLogs(mRootView.getCIrcleId(), 0,
                        10000, "waiting")
                        .subscribe(new BaseSubscribeForV2<List<CircleApplyLogBean>>() {
                            @Override
                            public void onSuccess(List<CircleApplyLogBean> data) {
                                mRootView.updateReviewMembers(data);
                            }
                        });
                addSubscrebe(sub);
            }

            // 获取管理人员列表
            Subscription sub1 = mBaseCircleRepository.getCircleManagers(mRootView.getCIrcleId(), mRootView.getSearchContent(),
                    false).subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                @Override
                public void onSuccess(List<UserInfoBean> data) {
                    mRootView.updateManageUsers(data);
                }
            });
            addSubscrebe(sub1);

            // 获取人数
            Subscription sub2 = mBaseCircleRepository.getCircleMemberNums(mRootView.getCIrcleId())
                    .subscribe(new BaseSubscribeForV2<CircleMemberNumsBean>() {
                        @Override
                        public void onSuccess(CircleMemberNumsBean data) {
                            mRootView.updateMemberCount(data);
                        }
                    });
            addSubscrebe(sub2);

        }

        // 获取成员
        Subscription sub = mBaseCircleRepository.getCircleMembers(mRootView.getCIrcleId(), TSListFragment.DEFAULT_PAGE_SIZE,
                maxId == null ? null : maxId.intValue(), mRootView.getSearchContent())
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    // The isLoadMoreData value captured from the call travels with the page, which
                    // lets the view tell a first page from a following one.
                    @Override
                    public void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMoreData);
                    }

                    // A failure with a code only shows the server message. An exception is instead
                    // passed to onResponseError along with the same load-more flag.
                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMoreData);
                    }
                });
        addSubscrebe(sub);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMoreData) {
        // There is no local cache here: an empty list is always reported, so only the network
        // result fills the list.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMoreData);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMoreData) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * Removes a member by the bean's user id, narrowed to int. On success the same bean goes to
     * moveUserSuccess, and no refresh is run.
     */
    @Override
    public void dealCircleMember(UserInfoBean userInfoBean) {
        Subscription sub = mBaseCircleRepository.moveCircleById(mRootView.getCIrcleId(), userInfoBean.getUser_id().intValue())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.moveUserSuccess(userInfoBean);
                    }

                    // Calling super first keeps the base subscriber's handling before the snackbar
                    // is shown with the server's message.
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    // For exceptions, the fixed network error string is shown rather than any text
                    // from the throwable.
                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                });
        addSubscrebe(sub);
    }

    /**
     * Makes the member a manager by sending the bean's link id (not the user id that
     * dealCircleMember uses) with the role "deputy".
     */
    @Override
    public void setCircleManager(UserInfoBean userInfoBean) {
        Subscription sub = mBaseCircleRepository.setCircleMemberRole(mRootView.getCIrcleId(), userInfoBean.getLink_id(),
                "deputy")
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // After a role change the whole screen reloads as a refresh from the first
                        // page: the review log, managers and count are fetched again.
                        requestNetData(null, false);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                });
        addSubscrebe(sub);
    }

    /**
     * Moves a manager back to plain member using the link id and the role "member". On success it
     * runs the same full refresh as setCircleManager, so the manager list and counts are fetched
     * again.
     */
    @Override
    public void removeCircleManager(UserInfoBean userInfoBean) {
        Subscription sub = mBaseCircleRepository.setCircleMemberRole(mRootView.getCIrcleId(), userInfoBean.getLink_id(),
                "member")
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        requestNetData(null, false);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                });
        addSubscrebe(sub);
    }

    @Override
    public void attornCircle(UserInfoBean userInfoBean) {
    }
}

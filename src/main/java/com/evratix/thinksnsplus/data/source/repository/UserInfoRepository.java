/*
 * Wraps UserInfoClient and FollowFansClient for profile, follow, ranking, tag, certificate,
 * department and message-count requests. Each request goes through onIoToMain, which subscribes on
 * io and observes on the main thread. Three calls have side effects on success. The current user
 * and a newly bound phone are written back into the AuthBean saved by AuthRepository, and a follow
 * toggle flips the flag on the UserInfoBean passed in. AuthRepository arrives by field injection
 * after construction, so those calls rely on injection having finished.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户信息、关注、排行、证书、部门
 */
public class UserInfoRepository {
    private final UserInfoClient mUserInfoClient;
    private final FollowFansClient mFollowFansClient;

    /**
     * Field-injected after the constructor runs, and null until then.
     */
    @Inject
    AuthRepository mAuthRepository;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mFollowFansClient = serviceManager.getFollowFansClient();
    }

    /**
     * Side-effect operators are applied before this wrapper. They therefore finish before
     * observeOn hands the result to the main thread.
     */
    private static <T> Observable<T> onIoToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 当前登录用户的最新信息，同时更新保存的账号
     */
    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return onIoToMain(mUserInfoClient.getCurrentLoginUserInfo()
                .doOnNext(user -> {
                    // Re-reads the saved account on each emission. When no AuthBean is stored, the
                    // user is still emitted but nothing is saved.
                    AuthBean authBean = mAuthRepository.getAuthBean();
                    if (authBean != null) {
                        authBean.setUser(user);
                        mAuthRepository.saveAuthBean(authBean);
                    }
                }));
    }

    /**
     * 绑定手机号，成功后保存的账号也换上它
     */
    public Observable<Object> bindPhone(String phone, String code) {
        return onIoToMain(mUserInfoClient.bindPhone(phone, code)
                .doOnNext(o -> {
                    // Updates only the phone on the stored user. When the AuthBean or its user is
                    // null, the call still succeeds without saving.
                    AuthBean authBean = mAuthRepository.getAuthBean();
                    if (authBean != null && authBean.getUser() != null) {
                        authBean.getUser().setPhone(phone);
                        mAuthRepository.saveAuthBean(authBean);
                    }
                }));
    }

    /**
     * 关注或取消关注，成功后改变 userInfoBean 的关注状态
     */
    public Observable<Object> handleUserFollow(UserInfoBean userInfoBean) {
        // The state is captured before the request, and the flip starts from that snapshot. For
        // example, followed=true sends cancelFollowUser and, on success, sets follower to false. A
        // failed request never reaches doOnNext, so the bean keeps its old state.
        boolean followed = userInfoBean.getFollower();
        return onIoToMain((followed ? mFollowFansClient.cancelFollowUser(userInfoBean.getUser_id())
                : mFollowFansClient.followUser(userInfoBean.getUser_id()))
                .doOnNext(o -> userInfoBean.setFollower(!followed)));
    }

    /**
     * 某用户关注的人
     *
     * @param offset 已有的条数
     */
    public Observable<List<UserInfoBean>> getFollowListFromNet(long userId, int offset) {
        // The page size is fixed to TSListFragment.DEFAULT_PAGE_SIZE, so callers cannot choose it
        // here.
        return onIoToMain(mFollowFansClient.getUserFollowsList(userId, offset, TSListFragment.DEFAULT_PAGE_SIZE));
    }

    /**
     * @param ids 以 "," 隔开的用户 id
     * @param name 按昵称或姓名搜索
     */
    public Observable<List<UserInfoBean>> searchUserInfo(String ids, String name, Integer offset, String fetchBy, Integer limit) {
        // All five arguments pass through unchanged, nulls included.
        return onIoToMain(mUserInfoClient.searchUserInfo(ids, name, offset, fetchBy, limit));
    }

    /**
     * @param days 1、7、30 天内的排行，null 为全部
     */
    public Observable<UserRankContainerBean> getUserRank(String days, String city, Long departmentId) {
        return onIoToMain(mUserInfoClient.getUserRank(days, city, departmentId));
    }

    public Observable<List<UserTagBean>> getUserTags(Long userId) {
        return onIoToMain(mUserInfoClient.getUserTags(userId));
    }

    public Observable<List<HonorBean>> getUserCertificateList(Long userId, int limit, Long offset) {
        return onIoToMain(mUserInfoClient.getUserCertificateList(userId, limit, offset));
    }

    /**
     * @param isMain 设为（或取消）主部门
     */
    public Observable<Object> updateMainDepartment(int departmentId, boolean isMain) {
        // The boolean becomes 1 or 0 for the client; for example, true sends 1.
        return onIoToMain(mUserInfoClient.updateMainDepartment(departmentId, isMain ? 1 : 0));
    }

    public Observable<Object> clearUserMessageCount(String type) {
        return onIoToMain(mUserInfoClient.clearUserMessageCount(type));
    }
}

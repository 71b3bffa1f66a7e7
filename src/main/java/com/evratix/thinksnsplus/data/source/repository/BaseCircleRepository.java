/*
 * Wraps the circle requests of CircleClient so that each one subscribes on the RxJava io scheduler
 * and delivers its result on the Android main thread. It covers joining and quitting, notices,
 * publish permission, circle lists and details, creating and editing circles, knowledge-zone
 * categories, review logs and member management. The constructor takes the client from
 * ServiceManager once, and no method keeps state between calls. Most methods pass their arguments
 * straight through. getCircles adds a fixed page size, and the member queries build a
 * comma-separated role filter from ROLE_DEPUTY, ROLE_MEMBER and the literal founder.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CreateCircleRequestBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleMemberNumsBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 圈子：加入与退出、发布权限、成员管理、知识专区分类
 */
public class BaseCircleRepository {
    /**
     * Role strings used in two ways: in member-list filters and as the role argument of
     * setCircleMemberRole. The founder role has no constant and is written inline in the filters.
     */
    public static final String ROLE_MEMBER = "member";
    public static final String ROLE_DEPUTY = "deputy";

    /**
     * Set once in the constructor and protected, so subclasses in this package can make their own
     * CircleClient calls.
     */
    protected CircleClient mCircleClient;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * subscribeOn moves the subscription onto the io pool, and observeOn hands onNext and onError
     * to the main thread, so subscribers may touch views directly.
     */
    private static <T> Observable<T> onIoToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param isJoined 当前已加入：退出；否则加入
     */
    public Observable<Object> handleCircleFollowStateNow(Long circleId, boolean isJoined) {
        // The flag is the current state, not the wanted one: true calls quitCircle and false calls
        // joinCircle.
        return onIoToMain(isJoined ? mCircleClient.quitCircle(circleId) : mCircleClient.joinCircle(circleId));
    }

    /**
     * 发布圈子公告（圈主与管理员）
     */
    public Observable<Object> updateCircleNotice(Long circleId, String notice) {
        return onIoToMain(mCircleClient.updateCircleNotice(circleId, notice));
    }

    public Observable<CirclePubPermission> getPubPermission(Long circleId) {
        return onIoToMain(mCircleClient.getPubPermission(circleId));
    }

    /**
     * 某个用户加入的圈子
     *
     * @param type all 全部，passed 公开可见的
     */
    public Observable<List<CircleListBean>> getCircleListBeanByUserId(Long userId, String order, Integer limit, Long offset, String type) {
        return onIoToMain(mCircleClient.getUserCircles(userId, order, limit, offset, type));
    }

    public Observable<List<CircleListBean>> getCircles(String type, Long categoryId, int offset) {
        // The caller cannot choose the page size: it is always TSListFragment.DEFAULT_PAGE_SIZE,
        // and only the offset moves between pages.
        return onIoToMain(mCircleClient.getCircles(type, categoryId, offset, TSListFragment.DEFAULT_PAGE_SIZE));
    }

    public Observable<CircleListBean> getCircleDetailBean(Long circleId) {
        return onIoToMain(mCircleClient.getCircleDetail(circleId));
    }

    public Observable<CircleListBean> createCircle(CreateCircleRequestBean circle) {
        return onIoToMain(mCircleClient.createCircle(circle));
    }

    public Observable<CircleListBean> updateCircle(Long circleId, CreateCircleRequestBean circle) {
        return onIoToMain(mCircleClient.updateCircle(circleId, circle));
    }

    public Observable<List<CircleListBean>> getJoinedCircles() {
        return onIoToMain(mCircleClient.getJoinedCircles());
    }

    public Observable<UserTagBean> createKownledgeCate(Long circleId, String name) {
        return onIoToMain(mCircleClient.createKownledgeCategory(circleId, name));
    }

    public Observable<Object> updateKnowledgeCate(Long circleId, Long categoryId, String name) {
        return onIoToMain(mCircleClient.updateKownledgeCategory(circleId, categoryId, name));
    }

    public Observable<Object> deleteCate(Long circleId, Long categoryId) {
        return onIoToMain(mCircleClient.deleteKownledgeCategory(circleId, categoryId));
    }

    /**
     * @param status waiting、passed、rejected
     */
    public Observable<List<CircleApplyLogBean>> getCircleReviewLogs(Long circleId, int offset, int limit, String status) {
        return onIoToMain(mCircleClient.getCircleReviewLogs(circleId, offset, limit, status));
    }

    /**
     * 圈主与管理员
     *
     * @param withFounder 是否带上圈主
     */
    public Observable<List<UserInfoBean>> getCircleManagers(Long circleId, String name, boolean withFounder) {
        // withFounder true gives the filter "deputy,founder" and false gives "deputy". Limit and
        // after are sent as null, so this query carries no paging values, only the optional name.
        return onIoToMain(mCircleClient.getCircleMembers(circleId, withFounder ? ROLE_DEPUTY + ",founder" : ROLE_DEPUTY,
                name, null, null));
    }

    /**
     * 全部成员：圈主、管理员与普通成员
     *
     * @param after 上一页最后一位成员的 link_id
     */
    public Observable<List<UserInfoBean>> getCircleJoinedUsers(Long circleId, int limit, Integer after) {
        // The filter is "founder,deputy,member", so all three roles come back in one list, with no
        // name filter and paged by after.
        return onIoToMain(mCircleClient.getCircleMembers(circleId, "founder," + ROLE_DEPUTY + "," + ROLE_MEMBER, null, limit, after));
    }

    public Observable<CircleMemberNumsBean> getCircleMemberNums(Long circleId) {
        return onIoToMain(mCircleClient.getCircleMemberNums(circleId));
    }

    /**
     * 普通成员
     *
     * @param after 上一页最后一位成员的 link_id
     */
    public Observable<List<UserInfoBean>> getCircleMembers(Long circleId, int limit, Integer after, String name) {
        // Only the "member" role is asked for, so founder and deputies are left out. The optional
        // name filter combines with paging by after.
        return onIoToMain(mCircleClient.getCircleMembers(circleId, ROLE_MEMBER, name, limit, after));
    }

    /**
     * 把一位成员移出圈子
     */
    public Observable<Object> moveCircleById(Long circleId, int userId) {
        // The member is identified by an int user id, whereas setCircleMemberRole identifies the
        // member by its link id.
        return onIoToMain(mCircleClient.removeMember(circleId, userId));
    }

    /**
     * @param role {@link #ROLE_DEPUTY} 或 {@link #ROLE_MEMBER}
     */
    public Observable<Object> setCircleMemberRole(Long circleId, Long linkId, String role) {
        // The member is addressed by linkId, the same kind of value the member lists take as their
        // after cursor, not by user id.
        return onIoToMain(mCircleClient.setMemberRole(circleId, linkId, role));
    }
}

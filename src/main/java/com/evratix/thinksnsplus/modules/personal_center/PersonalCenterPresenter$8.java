/*
 * Handles the result of loading a user's profile for the personal center. After the presenter
 * records the user, a missing id ends in a load error. Otherwise the user's tags are fetched,
 * attached to the user, and chained into a request for that user's circle list. Its result is
 * observed on the main thread, where it sets the header and starts the list and per-user requests.
 * A failure or exception from the profile request also ends in loadAllError.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PersonalCenterPresenter$8 extends BaseSubscribeForV2<UserInfoBean> {
    /**
     * showAll and userId are captured when the subscriber is created and reused in the chained
     * circle request.
     */
    public final PersonalCenterPresenter presenter;
    public final boolean showAll;
    public final Object userId;

    public PersonalCenterPresenter$8(PersonalCenterPresenter presenter, boolean showAll, Object userId) {
        this.presenter = presenter;
        this.showAll = showAll;
        this.userId = userId;
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        // This runs before the id check, so the presenter records even a user without a valid id.
        PersonalCenterPresenter.onUserInfoLoaded(presenter, userInfoBean, showAll);

        // Both a null id and an id of 0 count as missing. The null test comes first, so the
        // comparison with 0 never unboxes a null.
        if (userInfoBean.getUser_id() == null || userInfoBean.getUser_id() == 0) {
            ((PersonalCenterContract.View) PersonalCenterPresenter.rootViewForMissingUser(presenter)).loadAllError();
            return;
        }

        // Tags are looked up by the bean's user id, but the circle list uses the captured userId,
        // which must be a Long for the cast in buildCircleListObservable to succeed. observeOn
        // moves the final callback to the main thread before any view method is called.
        PersonalCenterPresenter.userRepository(presenter)
                .getUserTags(userInfoBean.getUser_id())
                .flatMap(tags -> buildCircleListObservable(userInfoBean, userId, showAll,
                        tags))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(List<CircleListBean> data) {
                        // Steps run in a fixed order. The presenter is told the circles are ready,
                        // then the header is filled from the bean, which now carries its tags.
                        // Next the list loads from DEFAULT_PAGE_MAX_ID, and finally the per-user
                        // request is issued.
                        PersonalCenterPresenter.onCircleListReady(presenter);
                        ((PersonalCenterContract.View) PersonalCenterPresenter.rootViewForHeader(presenter)).setHeaderInfo(
                                userInfoBean);
                        PersonalCenterPresenter.onHeaderInfoSet(presenter, showAll);

                        presenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false,
                                userInfoBean.getUser_id());
                        PersonalCenterPresenter.requestByUserId(presenter, userInfoBean.getUser_id());
                    }


                });
    }

    // 先把标签写入用户信息，再按用户 id 取圈子列表
    private Observable buildCircleListObservable(UserInfoBean userInfoBean, Object userId,
                                                 boolean showAll, List tags) {
        // Mutates the same bean that later reaches setHeaderInfo, which is how the header receives
        // the tags.
        userInfoBean.setTags(tags);
        // showAll selects the status argument: true sends "all" and false sends "passed".
        return presenter.mBaseCircleRepository.getCircleListBeanByUserId((Long) userId, "desc", 3, 0L, showAll ?
                "all" : "passed");
    }

    /**
     * A failed or throwing profile request leaves the view in the load-error state, the same as a
     * missing user.
     */
    @Override
    public void onFailure(String message, int code) {
        ((PersonalCenterContract.View) PersonalCenterPresenter.rootViewForFailure(presenter)).loadAllError();
    }

    @Override
    public void onException(Throwable throwable) {
        ((PersonalCenterContract.View) PersonalCenterPresenter.rootViewForException(presenter)).loadAllError();
    }
}

/*
 * Loads one user ranking page and pushes it to the view. requestNetData turns the view's page type
 * into a type or city filter, fetches the ranking on the IO scheduler and delivers it on the main
 * thread. On success it notifies the optional load listener and passes the rank list, or an empty
 * list, to the view. Errors always reach the view, but the listener hears about them only on the
 * 24hours page. Subscriptions are registered with addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class UserRankListPresenter extends AppBasePresenter<UserRankListContract.View> implements UserRankListContract.Presenter {

    @Inject
    public UserRankListPresenter(UserRankListContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserRankBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToReuser) {

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports no cached data; the fragment returns true from
        // isNeedRequestNetDataWhenCacheDataNull.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Both filters start null. The default branch leaves them null, and the city page leaves
        // city null when the current user is not in the local database.
        String type = null;
        String city = null;
        // "24hours" sends type "1", "week" sends "7" and "month" sends "30"; "city" sends no type
        // and the stored city of the current user.
        switch (mRootView.getPageType()) {
            case "24hours":
                type = "1";
                break;
            case "week":
                type = "7";
                break;
            case "month":
                type = "30";
                break;
            case "city":
                UserInfoBean userInfoBean = getUserInfoBeanGreenDao().getUserInfoById(AppApplication.getMyUserId() + "");
                if (userInfoBean != null) {
                    city = userInfoBean.getCity();
                }
                break;
            default:
                break;
        }
        Subscription subscription = getUserInfoRepository().getUserRank(type, city, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserRankContainerBean>() {
                    @Override
                    public void onSuccess(UserRankContainerBean data) {
                        if (mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoaded();
                        }
                        // A null rank list becomes an empty list, so the fragment always gets a
                        // non-null list and empties both its header and its list.
                        mRootView.onNetResponseSuccess(data.getRank_list() == null ? new ArrayList<>() : data.getRank_list(), isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // Unlike onSuccess, which notifies the listener on every page, failures
                        // are forwarded to the listener only from the 24hours page.
                        if ("24hours".equals(mRootView.getPageType()) && mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoadedException(throwable);
                        }
                        mRootView.onResponseError(throwable, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        if ("24hours".equals(mRootView.getPageType()) && mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoadedFail(message, code);
                        }
                        // No Throwable exists for a server failure, so the view receives null
                        // together with the load-more flag.
                        mRootView.onResponseError(null, isLoadMore);
                    }
                });
        addSubscrebe(subscription);
    }
}

/*
 * Loads mutual-follow friends a page at a time from FollowFansClient and writes each returned user
 * into the local UserInfoBean GreenDAO store before the list reaches the caller. The constructor
 * also receives UpLoadRepository and ChatGroupBeanGreenDaoImpl but keeps neither.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 好友（互相关注的用户）
 */
public class BaseFriendsRepository {
    private final FollowFansClient mFollowFansClient;
    private final UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Inject
    public BaseFriendsRepository(ServiceManager serviceManager, UpLoadRepository upLoadRepository,
                                 UserInfoBeanGreenDaoImpl userInfoBeanGreenDao, ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao) {
        mFollowFansClient = serviceManager.getFollowFansClient();
        mUserInfoBeanGreenDao = userInfoBeanGreenDao;
    }

    /**
     * 好友列表（按用户 id 升序），按昵称筛选；拿到的用户存入本地
     *
     * @param maxId 上一页最后一位的用户 id，0 为第一页
     */
    public Observable<List<UserInfoBean>> getUserFriendsList(long maxId, String keyword) {
        // The page size is fixed. doOnNext sits after subscribeOn and before observeOn, so the
        // inserts run on the io thread. Moving it after observeOn would put the database writes on
        // the main thread. An empty page writes nothing and still arrives as an empty list.
        return mFollowFansClient.getUserFriendsList(maxId, TSListFragment.DEFAULT_PAGE_SIZE, keyword)
                .subscribeOn(Schedulers.io())
                .doOnNext(users -> {
                    for (UserInfoBean user : users) {
                        // insertOrReplace means a user already stored is overwritten by the newer
                        // copy.
                        mUserInfoBeanGreenDao.insertOrReplace(user);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

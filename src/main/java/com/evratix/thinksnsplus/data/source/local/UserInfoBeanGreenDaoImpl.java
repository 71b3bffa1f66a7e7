package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * Users in the USER_INFO_BEAN table, keyed by user id.
 */
public class UserInfoBeanGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public UserInfoBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * @return the stored user, or null
     */
    public UserInfoBean getUserInfoById(String userId) {
        return mDaoSession.getUserInfoBeanDao().load(Long.valueOf(userId));
    }

    public void insertOrReplace(UserInfoBean user) {
        if (user != null && user.getUser_id() != null) {
            mDaoSession.getUserInfoBeanDao().insertOrReplace(user);
        }
    }
}

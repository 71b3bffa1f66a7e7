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

    public void insertOrReplace(UserInfoBean user) {
        if (user != null && user.getUser_id() != null) {
            mDaoSession.getUserInfoBeanDao().insertOrReplace(user);
        }
    }
}

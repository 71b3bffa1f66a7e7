package com.evratix.thinksnsplus.config;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Users the app shows in place of a missing one.
 */
public class DefaultUserInfoConfig {

    /**
     * The user shown for an account that no longer exists.
     */
    public static UserInfoBean getDefaultDeletUserInfo(Context context, long userId) {
        UserInfoBean user = new UserInfoBean(context.getString(R.string.default_delete_user_name));
        user.setUser_id(userId);
        user.setHas_deleted(true);
        return user;
    }
}

package com.evratix.thinksnsplus.modules.edit_userinfo;


import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The signed-in user's profile: avatar, name and intro shown as they are, and the main department, picked in
 * ChooseDepartmentListActivity. Always comes back with RESULT_OK and "bundle_user_info_eidt", after which the
 * caller re-reads the user.
 */
public class UserInfoActivity extends TSActivity<IBasePresenter, UserInfoFragment> {

    @Override
    protected UserInfoFragment getFragment() {
        return new UserInfoFragment();
    }

    @Override
    protected void componentInject() {
    }
}

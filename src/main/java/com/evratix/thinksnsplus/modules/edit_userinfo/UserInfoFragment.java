/*
 * Shows the signed-in user's avatar, name, intro and main department, and opens the department
 * picker from its row. The fields are filled in onResume from the auth bean held by
 * AppApplication, so any change saved there while the picker was open appears when this screen
 * returns. The activity result is set once, while the views are built.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.department.ChooseDepartmentListActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * Shows the signed-in user again on every resume, so a main department picked meanwhile shows.
 */
public class UserInfoFragment extends TSFragment<IBasePresenter> {
    /**
     * The extra is the boolean true. Readers must use this exact key, spelling included.
     */
    public static final String BUNDLE_USER_INFO_EDIT = "bundle_user_info_eidt";

    private UserAvatarView mIvAvatar;
    private TextView mTvName;
    private TextView mTvIntro;
    private TextView mTvMainDepartment;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.user_info);
    }

    @Override
    protected void initView(View rootView) {
        mIvAvatar = rootView.findViewById(R.id.iv_user_avatar);
        mTvName = rootView.findViewById(R.id.tv_user_info_name);
        mTvIntro = rootView.findViewById(R.id.tv_user_info_intro);
        mTvMainDepartment = rootView.findViewById(R.id.tv_main_department);
        rootView.findViewById(R.id.ll_main_department).setOnClickListener(v -> ChooseDepartmentListActivity.Companion.start(mActivity));
        // This runs at view creation rather than on any save, so the result is already OK even
        // when the user backs out without changing anything.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(BUNDLE_USER_INFO_EDIT, true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This needs a signed-in user, because the auth bean and its user are read with no null
        // check.
        UserInfoBean user = AppApplication.getAuthBean().getUser();
        ImageUtils.loadCircleUserHeadPic(user, mIvAvatar);
        mTvName.setText(user.getName());
        // TextUtils.isEmpty covers both null and "", so either one shows the intro_default text.
        mTvIntro.setText(TextUtils.isEmpty(user.getIntro()) ? getString(R.string.intro_default) : user.getIntro());
        // With no main department, the text is set to empty, which also clears any name shown
        // earlier.
        mTvMainDepartment.setText(user.getMain_department() == null ? "" : user.getMain_department().getName());
    }
}

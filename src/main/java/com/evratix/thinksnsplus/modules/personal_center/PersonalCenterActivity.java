/*
 * Hosts the personal center screen in a PersonalCenterContainerFragment built from the launching
 * intent's extras. It forwards activity callbacks to that fragment and to the share policy.
 * MobLink scene restoration writes the target user id back into the intent, so later reads of its
 * extras see that user.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.zhiqi.liuhaitools.LiuhaiScreenTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;

public class PersonalCenterActivity extends TSActivity<PersonalCenterPresenter, PersonalCenterContainerFragment> implements SceneRestorable {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the base activity first, then the share policy, then the container
        // fragment, in that order.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at handling back. Only when backPressed() returns
        // false does the activity fall back to default back handling.
        if (!mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Notch adaptation runs only on API 21 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LiuhaiScreenTools.getInstance().adaptNotchScreen(getWindow(), this);
        }
    }

    @Override
    public void onDestroy() {
        // Share resources are released before super.onDestroy tears down the activity.
        UmengSharePolicyImpl.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //更新 intent，这样 getIntent 就能获取最新的 Intent
        setIntent(intent);

        //将最新的 Intent 交给 MobLink 处理
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void componentInject() {

    }


    @Override
    public PersonalCenterContainerFragment getFragment() {
        // Whatever extras the intent holds at this moment, including a user written by
        // onReturnSceneData, are handed to the new fragment.
        return PersonalCenterContainerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        try {
            // The current intent is changed in place, not replaced. The new bundle is merged into
            // its extras under the personal_center_data key.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            UserInfoBean userInfoBean = new UserInfoBean();
            // The id parameter passes through String.valueOf, so a numeric value 42 becomes "42"
            // and then 42L. A missing id becomes "null", parseLong throws, and the catch leaves
            // the intent untouched because putExtras is never reached.
            userInfoBean.setUser_id(Long.parseLong((String.valueOf(scene.getParams().get("id")))));
            bundle.putParcelable("personal_center_data", userInfoBean);
            intent.putExtras(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

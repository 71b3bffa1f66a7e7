/*
 * Opens another user's personal center the way the app's screens do, through
 * PersonalCenterFragment.startToPersonalCenter from a bare host activity. It takes the resulting
 * PersonalCenterActivity from startNext and waits until the user's header text, name and tab
 * labels are all shown.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Activity;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * shop_misc J6: another user's personal center, opened the way the app's screens open it.
 */
public class PersonalCenterTest extends DynamicTestCase {

    @Test
    public void showsTheUsersHeaderAndTabs() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoBean alice = new UserInfoBean();
        alice.setUser_id(2L);
        alice.setName("alice");
        PersonalCenterFragment.startToPersonalCenter(host, alice);
        PersonalCenterActivity center = startNext(host, PersonalCenterActivity.class);
        // Only the user id and name are set on the bean, and this header text is not among them.
        waitUntilShows(center, "技术部");
        for (String text : new String[]{"alice", "互相关注", "技术分享圈", "吐槽", "活动", "问答"}) {
            waitUntilShows(center, text);
        }
    }
}

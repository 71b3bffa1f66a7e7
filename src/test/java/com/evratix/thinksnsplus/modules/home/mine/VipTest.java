/*
 * Drives the VIP screen through its upgrade and payment paths. Tests first edit the demo user's
 * row in the users table to pick the case, then open the screen. open builds VipActivity and waits
 * until the lower level's name is shown, so every click happens after the level data has loaded.
 * Each test then clicks a button or posts an event and waits for the resulting message. The edits
 * to the user row are not undone, so they stay for later tests in this class.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.modules.home.HomeTestCase;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;

public class VipTest extends HomeTestCase {

    private VipActivity open() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        TextView low = activity.findViewById(R.id.tv_vip_low_name);
        // Waiting on this text makes sure the level data has loaded before any button is clicked.
        waitUntil(() -> "普通会员".contentEquals(low.getText()));
        return activity;
    }

    @Test
    public void memberUpgradesToTheHigherLevel() {
        JsonObject vip = new JsonObject();
        vip.addProperty("level", "low");
        vip.addProperty("name", "普通会员");
        // A low-level membership plus 5000 in currency.sum is the setup for an upgrade that can
        // succeed.
        server.table("users").require(1).add("vip", vip);
        server.table("users").require(1).getAsJsonObject("currency").addProperty("sum", 5000);
        VipActivity activity = open();
        activity.findViewById(R.id.bt_vip_upgrade).performClick();
        waitUntil(() -> showsText(activity, activity.getString(R.string.vip_upgrade_success)));
        // The server row, not the screen, confirms that the level moved from low to middle.
        assertEquals("middle", ApiServer.getString(server.table("users").require(1).getAsJsonObject("vip"), "level"));
    }

    @Test
    public void upgradeWithoutMembershipShowsTheServersReason() {
        // With the vip object removed, the upgrade fails, and the expected text is matched as a
        // literal rather than a resource.
        server.table("users").require(1).remove("vip");
        VipActivity activity = open();
        activity.findViewById(R.id.bt_vip_upgrade).performClick();
        waitUntil(() -> showsText(activity, "请先开通会员"));
    }

    @Test
    public void unpaidAlipayOrderShowsAlipaysMessage() {
        VipActivity activity = open();
        activity.findViewById(R.id.bt_vip_alipay).performClick();
        waitUntil(() -> showsText(activity, "Alipay is not available"));
    }

    @Test
    public void wechatPayResultReachesThePresenter() {
        VipActivity activity = open();
        // Posts a WXPayResult with code -2 under the event_wx_pay_result tag. The activity must
        // show the recharge-cancelled message for it, which proves the event reached its
        // subscriber.
        EventBus.getDefault().post(new WXPayResult(-2, null), "event_wx_pay_result");
        waitUntil(() -> showsText(activity, activity.getString(R.string.recharge_cancle)));
    }
}

/*
 * Checks the buyer's negotiation proposal on seeded order 1, against a stub server started once
 * for the class. The signed-in user's order is fetched with its negotiations, and their count is
 * kept. The proposal screen is opened with the order, filled in and submitted, and the order is
 * fetched again once the screen finishes. The new proposal is expected to be first in the list.
 */
package com.evratix.thinksnsplus.modules.shop;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate.ApplyNegotiateActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: the buyer proposes a new amount for the refund under negotiation of the seeded order 1.
 */
@RunWith(RobolectricTestRunner.class)
public class NegotiateRefundTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void buyerProposesANewAmount() {
        AppRunner.signIn();
        ShopRepository repository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        GoodsOrderBean order = ScreenRunner.await(repository.getGoodsOrderDetail(1L, "refund.negotiates"));
        // Keeping the count from before the submit lets the check below expect exactly one more
        // negotiation.
        int before = order.getRefund().getNegotiates().size();

        // A price of 10, a score of 5 and a reason are typed in before the toolbar's right button
        // submits.
        ApplyNegotiateActivity activity = ScreenRunner.start(ApplyNegotiateActivity.class, bundleOf(order));
        ((EditText) activity.findViewById(R.id.et_price)).setText("10");
        ((EditText) activity.findViewById(R.id.et_score)).setText("5");
        ((EditText) activity.findViewById(R.id.et_content)).setText("退十元吧");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(activity::isFinishing);

        GoodsOrderBean after = ScreenRunner.await(repository.getGoodsOrderDetail(1L, "refund.negotiates"));
        assertEquals(before + 1, after.getRefund().getNegotiates().size());
        // Index 0 is the new proposal, and the price 10 entered above is expected to come back as
        // 1000.
        assertEquals(1000, after.getRefund().getNegotiates().get(0).getPay_amount());
        assertEquals("退十元吧", after.getRefund().getNegotiates().get(0).getReason());
    }

    /**
     * Wraps the order under ApplyNegotiateActivity.KEY_GOODS_ORDER as the screen's extras.
     */
    private static Bundle bundleOf(GoodsOrderBean order) {
        Bundle extras = new Bundle();
        extras.putParcelable(ApplyNegotiateActivity.KEY_GOODS_ORDER, order);
        return extras;
    }
}

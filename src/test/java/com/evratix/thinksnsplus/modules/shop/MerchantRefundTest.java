/*
 * Plays the shopkeeper's side of a refund negotiation on seeded order 1, against a stub server
 * started once for the class. The test signs in as alice and fetches the order with its
 * negotiations through ShopRepository. It opens the negotiation screen in the merchant role, waits
 * for the buyer's message, and follows the refuse button into RefusedRefundActivity. After a
 * reason is submitted, it fetches the order again and checks its status and the first
 * negotiation's refusal reason.
 */
package com.evratix.thinksnsplus.modules.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.CoreRoutes;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused.RefusedRefundActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund.LookNegotiateReturnActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J12 and J14: the shopkeeper of the seeded order 1 (alice) reads the buyer's negotiation and refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantRefundTest {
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
    public void shopkeeperRefusesTheNegotiation() {
        // The subscriber stores the login result in a one-element array, and the test waits until
        // it is set before it uses the repository.
        Object[] auth = new Object[1];
        AppApplication.getInstance().getAuthRepository().loginV2("alice", CoreRoutes.DEMO_PASSWORD).subscribe(a -> auth[0] = a);
        AppRunner.idleUntil(() -> auth[0] != null);
        // A repository built on the app component's service manager reads the server as the
        // signed-in user. The same repository is reused after the refusal.
        ShopRepository repository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        GoodsOrderBean order = ScreenRunner.await(repository.getGoodsOrderDetail(1L, "refund.negotiates"));

        Bundle extras = new Bundle();
        extras.putParcelable(LookNegotiateReturnActivity.KEY_GOODS_ORDER, order);
        // KEY_IS_MERCHANT set to true opens the screen in the shopkeeper's role.
        extras.putBoolean(LookNegotiateReturnActivity.KEY_IS_MERCHANT, true);
        LookNegotiateReturnActivity look = ScreenRunner.start(LookNegotiateReturnActivity.class, extras);
        TextView negotiation = look.findViewById(R.id.tv_nego_content);
        ScreenRunner.idleUntil(() -> negotiation.getText().toString().contains("只退一半可以吗"));

        look.findViewById(R.id.tv_refused_refund_request).performClick();
        // The refuse tap starts an intent. The test checks that it carries the negotiation-refund
        // type, then builds the refusal screen from it by hand.
        Intent refuse = shadowOf(look).getNextStartedActivity();
        assertEquals("TYPE_NEGO_REFUND", refuse.getStringExtra(RefusedRefundActivity.KEY_TYPE));
        RefusedRefundActivity refused = Robolectric.buildActivity(RefusedRefundActivity.class, refuse).setup().visible().get();
        ((EditText) refused.findViewById(R.id.et_content)).setText("金额不合适");
        refused.findViewById(R.id.tv_toolbar_right).performClick();
        // Waiting until the screen is finishing marks the submit as done before the order is
        // fetched again.
        ScreenRunner.idleUntil(refused::isFinishing);

        GoodsOrderBean after = ScreenRunner.await(repository.getGoodsOrderDetail(1L, "refund.negotiates"));
        assertEquals("RT_NEGO_REFUSE", after.getStatus());
        assertTrue(after.getRefund().getNegotiates().get(0).getRefusal_reason().getContent().contains("金额不合适"));
    }
}

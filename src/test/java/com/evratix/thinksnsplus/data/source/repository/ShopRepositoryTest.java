/*
 * Checks the shopping and refund calls of ShopRepository against the test server reached through
 * the inherited serviceManager. The cart quantity is changed and read back. A refund negotiation
 * is proposed on order 1 under the default sign-in. The test then switches to alice, passes that
 * negotiation and checks the order's refund amount.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartListBean;
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsNegotiateRefundRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartUpdateRequestBean;

import org.junit.Test;

import java.util.ArrayList;

public class ShopRepositoryTest extends ApiTestCase {

    @Test
    public void cartAndNegotiation() {
        ShopRepository repository = new ShopRepository(serviceManager);
        // Paging starts at 0 with 20 per page, and the first shop's first commodity is the one
        // updated below.
        ShoppingCartListBean cart = repository.getShoppingCartList(0, 20).toBlocking().first();
        int cartId = cart.getList().get(0).getCommodities().get(0).getId();
        repository.updateShoppingCart(cartId, new ShoppingCartUpdateRequestBean(3)).toBlocking().first();
        assertEquals(3, repository.getShoppingCartList(0, 20).toBlocking().first().getList().get(0).getCommodities().get(0).getQuantity());

        // The negotiation is sent before signIn("alice"), so it comes from the default user and
        // alice is the one who passes it.
        repository.negotiateRefund(1L, new GoodsNegotiateRefundRequestBean(50, 2000, "少退一些", new ArrayList<>())).toBlocking().first();
        signIn("alice");
        // The "refund.negotiates" include makes the detail carry the negotiation list whose first
        // id is passed next.
        GoodsOrderBean order = repository.getGoodsOrderDetail(1L, "refund.negotiates").toBlocking().first();
        repository.pass(order.getRefund().getNegotiates().get(0).getId()).toBlocking().first();

        // A null include is enough here, because pay_amount sits on the refund itself; 2000 is the
        // same value sent in the negotiation above.
        assertEquals(2000, repository.getGoodsOrderDetail(1L, null).toBlocking().first().getRefund().getPay_amount());
    }
}

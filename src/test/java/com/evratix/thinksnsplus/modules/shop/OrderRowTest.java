package com.evratix.thinksnsplus.modules.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.pop.RefundTipPopView;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderButtonClickLisenler;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderGoodsContentAdapter;
import com.lxj.xpopup.XPopup;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * J10: the buyer's order rows (a paid order offers a refund while the mall's attempts last); J15: the refund
 * explanation popup. Both read the mall settings the server hands out at start.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRowTest {
    private static ApiServer sServer;

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void signInAndFetchTheSettings() {
        AppRunner.signIn();
        AppApplication.getInstance().getSystemRepository().getBootstrappersInfoFromServer().toBlocking().first();
    }

    @Test
    public void aPaidOrderOffersARefundUntilTheAttemptsAreUsedUp() {
        ShopRepository repository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        GoodsOrderBean paid = ScreenRunner.await(repository.getGoodsOrderDetail(1L, null));
        paid.setStatus("PS_SUCCEEDED");
        GoodsOrderBean usedUp = ScreenRunner.await(repository.getGoodsOrderDetail(1L, null));
        usedUp.setStatus("PS_SUCCEEDED");
        usedUp.setRefund_count(3);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        OrderGoodsContentAdapter adapter = new OrderGoodsContentAdapter(host, false, Arrays.asList(paid, usedUp));
        Object[][] refund = new Object[1][];
        adapter.setOrderButtonClickListener((OrderButtonClickLisenler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OrderButtonClickLisenler.class}, (proxy, method, args) -> {
                    if ("applyRefundClick".equals(method.getName())) {
                        refund[0] = args;
                    }
                    return null;
                }));
        list.setAdapter(adapter);
        host.setContentView(list);

        View first = ScreenRunner.row(list, 0);
        assertEquals(host.getString(R.string.wait_send_goods), ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.findViewById(R.id.bt_one).performClick();
        ScreenRunner.idleUntil(() -> refund[0] != null);
        assertArrayEquals(new Object[]{paid, 0, 3, 2}, refund[0]);
        assertEquals(View.INVISIBLE, ScreenRunner.row(list, 1).findViewById(R.id.bt_one).getVisibility());
    }

    @Test
    public void theRefundTipShowsTheMallsExplanationAndCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RefundTipPopView tip = new RefundTipPopView(host);
        new XPopup.Builder(host).asCustom(tip).show();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(host, "收到货后 7 天内可申请退款"));

        tip.findViewById(R.id.tv_i_konw).performClick();
        ScreenRunner.idleUntil(() -> !tip.isShow());
        assertFalse(ScreenRunner.shows(host, "收到货后 7 天内可申请退款"));
    }
}

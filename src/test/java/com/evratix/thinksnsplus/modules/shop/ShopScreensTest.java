/*
 * Exercises the mall screens against a stub server started once for the class, signing in before
 * each test. The goods home tests load the bootstrap info first, start the screen and wait for
 * both seeded goods. One then filters by a category; the other picks a brand through the brand
 * list screen, whose result is handed back by hand. The detail test opens goods 1 by id and
 * follows the cart button. The cart test changes a quantity, ticks the item, checks the total and
 * deletes it. Two helpers find the cart's first commodity row and read its quantity from the
 * server.
 */
package com.evratix.thinksnsplus.modules.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartListBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity;
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J8 goods home (and its brand list), J9 goods detail, J16 shopping cart, against the server's seeded mall (a book in category 图书 that is
 * in the demo user's cart, a cup in 办公用品).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void signIn() {
        AppRunner.signIn();
    }

    @Test
    public void homeFiltersGoodsByCategoryAndOpensDetail() {
        // The bootstrap info is fetched and waited on before the screen starts.
        AppApplication.getInstance().getSystemRepository().getBootstrappersInfoFromServer().toBlocking().first();
        GoodsHomeActivity activity = ScreenRunner.start(GoodsHomeActivity.class, null);
        GoodsHomeFragment home = activity.getContanierFragment();
        ScreenRunner.idleUntil(() -> home.getListDatas().size() == 2);

        RecyclerView categories = activity.findViewById(R.id.rv_goods_home_classify);
        ScreenRunner.row(activity.findViewById(R.id.rv_list), 0);
        // The category strip is expected to hold three entries, and tapping index 2 should leave
        // only the cup.
        ScreenRunner.idleUntil(() -> categories.getAdapter().getItemCount() == 3);
        ScreenRunner.row(categories, 2).performClick();
        ScreenRunner.idleUntil(() -> home.getListDatas().size() == 1);
        assertEquals("公司定制水杯", home.getListDatas().get(0).getTitle());

        // Row 1 is then expected to be the cup's row: tapping it starts GoodsDetailActivity with
        // goods id 2 under bundle_data_goods.
        ScreenRunner.row(activity.findViewById(R.id.rv_list), 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(2L), next.<GoodsBean>getParcelableExtra("bundle_data_goods").getId());
    }

    @Test
    public void aBrandPickedFromTheMoreTileIsSelected() {
        // Sixteen brands, 品牌2 to 品牌17, are added to the seeded one before the screen loads.
        for (int i = 2; i <= 17; i++) {
            JsonObject brand = new JsonObject();
            brand.addProperty("name", "品牌" + i);
            sServer.table("mall_brands").insert(brand);
        }
        AppApplication.getInstance().getSystemRepository().getBootstrappersInfoFromServer().toBlocking().first();
        GoodsHomeActivity activity = ScreenRunner.start(GoodsHomeActivity.class, null);
        GoodsHomeFragment home = activity.getContanierFragment();
        ScreenRunner.idleUntil(() -> home.getListDatas().size() == 2);
        ScreenRunner.row(activity.findViewById(R.id.rv_list), 0);
        activity.findViewById(R.id.tv_home_tab_brand).performClick();
        RecyclerView brands = activity.findViewById(R.id.rv_goods_home_brand);
        // The brand grid is expected to hold 18 tiles. The last one, index 17, starts the brand
        // list for a result.
        ScreenRunner.idleUntil(() -> brands.getAdapter().getItemCount() == 18);

        ScreenRunner.row(brands, 17).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        GoodsBrandListActivity list = Robolectric.buildActivity(GoodsBrandListActivity.class, pick.intent).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The list is expected to show all 17 brands. With the seeded brand first and the inserted
        // ones after it in order, row 8 is 品牌9.
        ScreenRunner.idleUntil(() -> rows.getAdapter().getItemCount() == 17);
        ScreenRunner.row(rows, 8).performClick();
        assertTrue(list.isFinishing());
        // The chosen brand reaches the home screen only when the list's result code and intent are
        // passed back through the shadow; the home screen then shows the name.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("品牌9", ((TextView) activity.findViewById(R.id.tv_brand_tip_name)).getText().toString());
    }

    @Test
    public void detailShowsTheGoodsAndOpensTheCart() {
        // Only the id is set. The detail screen loads the rest, and the test waits for the book's
        // title.
        GoodsBean goods = new GoodsBean();
        goods.setId(1L);
        Bundle extras = new Bundle();
        extras.putParcelable("bundle_data_goods", goods);
        GoodsDetailActivity activity = ScreenRunner.start(GoodsDetailActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "新员工入职指南（纸质版）"));

        activity.findViewById(R.id.bt_shopping_cart).performClick();
        // peek leaves the intent in place, so getNextStartedActivity can still read it below.
        ScreenRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartChangesQuantityTotalsTheTickedAndDeletesThem() {
        ShopRepository repository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        ShoppingCartActivity activity = ScreenRunner.start(ShoppingCartActivity.class, null);
        ScreenRunner.idleUntil(() -> activity.getContanierFragment().getShoppingCartListData().size() == 1);

        // The plus button must change the quantity both on the server and in the row before the
        // item is ticked.
        commodityRow(activity).findViewById(R.id.iv_num_add).performClick();
        ScreenRunner.idleUntil(() -> quantity(repository) == 2
                && "2".contentEquals(((TextView) commodityRow(activity).findViewById(R.id.tv_num)).getText()));
        commodityRow(activity).findViewById(R.id.iv_choose).performClick();
        // The ticked total must equal the string resource formatted with
        // ShopUtils.convertPriceDisplay of 7800, so the check follows the app's own price
        // formatting.
        assertEquals(activity.getString(R.string.shopping_cart_total_format, ShopUtils.convertPriceDisplay(activity, 7800L)),
                ((TextView) activity.findViewById(R.id.tv_choosed_total)).getText().toString());

        activity.findViewById(R.id.tv_delete_choosed).performClick();
        ScreenRunner.idleUntil(() -> activity.getContanierFragment().getShoppingCartListData().isEmpty());
        // The delete is checked in the fragment's data and again on the server's first page of 20.
        assertTrue(ScreenRunner.await(repository.getShoppingCartList(0, 20)).getList().isEmpty());
    }

    /**
     * Fetches row 0 of rv_list first, then the first shop of rv_shopping_cart, then the first
     * commodity of that shop's nested rv_commodities.
     */
    private static android.view.View commodityRow(ShoppingCartActivity activity) {
        ScreenRunner.row(activity.findViewById(R.id.rv_list), 0);
        return ScreenRunner.row(ScreenRunner.row(activity.findViewById(R.id.rv_shopping_cart), 0).findViewById(R.id.rv_commodities), 0);
    }

    /**
     * Reads the quantity of the first commodity of the first shop on the server's first page of
     * 20, so the cart must not be empty.
     */
    private static int quantity(ShopRepository repository) {
        ShoppingCartListBean cart = ScreenRunner.await(repository.getShoppingCartList(0, 20));
        return cart.getList().get(0).getCommodities().get(0).getQuantity();
    }
}

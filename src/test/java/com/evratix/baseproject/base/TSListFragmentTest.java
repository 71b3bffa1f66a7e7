/*
 * Tests the shared list screen through the feed list against the test server. It posts five more
 * feeds than a page holds, opens the "new" feed list, and checks the first page, load-more until
 * every feed in the server's feeds table is shown, and strict newest-first order. It then checks
 * that a refresh returns to one page. Finally, with the server stopped, it checks that a failed
 * refresh keeps the rows already shown and that a fresh list shows the load error in its empty
 * view.
 */
package com.evratix.baseproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicListTest;

import org.junit.Test;

import java.util.List;

/**
 * The list frame, through the feed list: a page of rows, the next page after the last row's id, a refresh, and
 * the load error in place of an empty list.
 */
public class TSListFragmentTest extends DynamicTestCase {

    @Test
    public void theListRefreshesLoadsMoreAndShowsItsError() {
        // One page plus five, so the first load must stop at a full page and a later page must
        // exist.
        for (int i = 1; i <= TSListFragment.DEFAULT_PAGE_SIZE + 5; i++) {
            SendDynamicDataBeanV2 feed = new SendDynamicDataBeanV2();
            feed.setFeed_content("第" + i + "条");
            feed.setFeed_from("4");
            await(repository().sendDynamicV2(feed));
        }
        DynamicListTest.Host host = start(DynamicListTest.Host.class, new Intent().putExtra("type", "new"));
        DynamicFragment list = (DynamicFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The first load must show exactly one page, not every feed posted.
        waitUntil(() -> list.getListDatas().size() == TSListFragment.DEFAULT_PAGE_SIZE);

        list.onLoadMore(null);
        // Counted from the server's table, which can also hold feeds that were there before this
        // test, rather than from the number posted above.
        int total = server.table("feeds").size();
        waitUntil(() -> list.getListDatas().size() == total);
        List<DynamicDetailBean> rows = list.getListDatas();
        for (int i = 1; i < rows.size(); i++) {
            // Ids must strictly fall, which catches duplicates from a repeated page as well as
            // wrong order.
            assertTrue("newest first, no row twice", rows.get(i).getId() < rows.get(i - 1).getId());
        }

        list.onRefresh(null);
        // A refresh replaces the loaded rows with the first page again instead of adding to them.
        waitUntil(() -> list.getListDatas().size() == TSListFragment.DEFAULT_PAGE_SIZE);

        server.stop();
        list.onRefresh(null);
        idle();
        // A refresh that fails must not clear the rows already shown.
        assertEquals(TSListFragment.DEFAULT_PAGE_SIZE, list.getListDatas().size());
        // A new list has no rows to keep, so the failed load must show the error text in the
        // visible empty view.
        DynamicListTest.Host empty = start(DynamicListTest.Host.class, new Intent().putExtra("type", "new"));
        waitUntilShows(empty, empty.getString(R.string.framework_load_error));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
    }
}

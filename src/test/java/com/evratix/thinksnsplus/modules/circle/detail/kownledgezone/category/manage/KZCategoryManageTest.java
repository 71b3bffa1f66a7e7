/*
 * Tests the knowledge-zone category management screen of circle 1. Before each test, @Before signs
 * in, opens KZCategoryManageActivity with the circle id and waits until the fragment's list has
 * loaded. The tests then drive the list fragment directly, using setRightClick to append an
 * editable row and the presenter to delete one. Each result is checked both in the fragment's list
 * data and in the server's "topic_knowledge_categories" table.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * C5: the owner of circle 1 manages its knowledge-zone categories on the category screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KZCategoryManageTest {
    private static ApiServer sServer;
    /**
     * Recreated by openScreen before each test, so no test sees another test's activity.
     */
    private KZCategoryManageActivity mActivity;
    private KZCategoryManageListFragment mList;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void openScreen() {
        AppRunner.signIn();
        Bundle extras = new Bundle();
        extras.putLong(KZCategoryManageListFragment.CATEGORY_ID_KEY, 1L);
        mActivity = ScreenRunner.start(KZCategoryManageActivity.class, extras);
        mList = mActivity.getContanierFragment();
        // The tests compute row positions from the list size, so the seeded categories must be
        // loaded before any test starts.
        ScreenRunner.idleUntil(() -> !mList.getListDatas().isEmpty());
    }

    private RecyclerView list() {
        return mList.requireView().findViewById(R.id.rv_list);
    }

    /**
     * Names of the categories the server stores for circle 1, read directly from the table rather
     * than through the app.
     */
    private List<String> serverCategories() {
        List<String> names = new ArrayList<>();
        for (JsonObject category : sServer.table("topic_knowledge_categories").where(c -> c.get("topic_id").getAsLong() == 1)) {
            names.add(category.get("name").getAsString());
        }
        return names;
    }

    @Test
    public void addRenameAndDeleteACategory() {
        assertTrue(ScreenRunner.shows(mActivity, "制度文件"));

        mList.setRightClick();
        // setRightClick appends the new row at the end, so its position is the last index.
        int added = mList.getListDatas().size() - 1;
        View row = ScreenRunner.row(list(), added);
        ScreenRunner.type(row, R.id.et_name, "培训资料");
        row.findViewById(R.id.bt_save).performClick();
        // Until it is saved, the new row carries KZCategoryManageListAddDelegate.NEW_ITEM_ID; a
        // server-assigned id greater than 0 shows that the save reached the server.
        ScreenRunner.idleUntil(() -> mList.getListDatas().get(added).getId() > 0);
        assertTrue(serverCategories().contains("培训资料"));

        // The row view is fetched again because saving can rebind the RecyclerView and leave the
        // old view reference stale.
        row = ScreenRunner.row(list(), added);
        row.findViewById(R.id.bt_eidt).performClick();
        ScreenRunner.type(row, R.id.et_name, "入职资料");
        row.findViewById(R.id.bt_save).performClick();
        ScreenRunner.idleUntil(() -> "入职资料".equals(mList.getListDatas().get(added).getTagName()));
        assertTrue(serverCategories().contains("入职资料"));

        mList.presenter.delete(added);
        // After the delete, the list shrinks back to its size before the add (the value of added),
        // and the server keeps only the single seeded category.
        ScreenRunner.idleUntil(() -> mList.getListDatas().size() == added);
        assertEquals(1, serverCategories().size());
    }

    @Test
    public void noMoreThanFiveCategories() {
        // Fills the list up to five rows with local placeholders carrying NEW_ITEM_ID; nothing is
        // sent to the server.
        while (mList.getListDatas().size() < 5) {
            UserTagBean placeholder = new UserTagBean();
            placeholder.setId(KZCategoryManageListAddDelegate.NEW_ITEM_ID);
            mList.getListDatas().add(placeholder);
        }
        mList.setRightClick();
        // With five rows already present, setRightClick adds no sixth row.
        assertEquals(5, mList.getListDatas().size());
    }

    @Test
    public void anEmptyNameIsNotSent() {
        mList.setRightClick();
        int added = mList.getListDatas().size() - 1;
        ScreenRunner.row(list(), added).findViewById(R.id.bt_save).performClick();
        ScreenRunner.idleUntil(() -> true);
        // The row keeps NEW_ITEM_ID and the server still holds one category, which shows that a
        // save with an empty name sent nothing.
        assertEquals(KZCategoryManageListAddDelegate.NEW_ITEM_ID, mList.getListDatas().get(added).getId().longValue());
        assertEquals(1, serverCategories().size());
    }
}

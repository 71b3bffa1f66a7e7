/*
 * Drives the activity screens end to end under Robolectric against a stub ApiServer started once
 * per class. Each test signs in again and gets a fresh ActivitiesRepository, which the tests use
 * to set up or check server state around the screens. Screens a test starts for a result are not
 * launched by Robolectric. They are built from the recorded intent, driven, and then their result
 * is handed back with answer(), or through onNewIntent for the area list. Server-side results are
 * read straight from the stub's tables.
 */
package com.evratix.thinksnsplus.modules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.activities.detail.users.ActivitiesUserActivity;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.activities.mine.MineActivitiesContainerActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.LocationRecommentActivity;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * J1 activities home (filtered by a picked place), J4 activity detail and its users, J5 my activities, an activity
 * created from a circle with a picked area, against the server's seeded activity 1 (新员工见面会, by user 2), its three
 * categories and its areas.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesScreensTest {
    /**
     * Shared across all tests of the class, so rows a test inserts or edits stay for the tests
     * after it.
     */
    private static ApiServer sServer;
    /**
     * The signed-in user, whose name the activity's user list is expected to show.
     */
    private AuthBean mAuth;
    private ActivitiesRepository mRepository;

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
        mAuth = AppRunner.signIn();
        // Uses the same service manager as the app, so repository calls go out with the session
        // just signed in.
        mRepository = new ActivitiesRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    @Test
    public void homeHasATabPerCategory() {
        ActivitiesActivity activity = ScreenRunner.start(ActivitiesActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        // Pages fill in only after the categories load, so the count is awaited before page 3 is
        // read.
        ScreenRunner.idleUntil(() -> pager.getAdapter().getCount() == 5);
        assertEquals("团建活动", pager.getAdapter().getPageTitle(3).toString());
    }

    @Test
    public void detailCollectsTheActivity() {
        // Only the id is set; the title the test waits for can therefore only come from the screen
        // loading activity 1 from the server.
        ActivitiesBean bean = new ActivitiesBean();
        bean.setId(1L);
        Bundle extras = new Bundle();
        extras.putParcelable("bundle_activity_data", bean);
        ActivitiesDetailActivity activity = ScreenRunner.start(ActivitiesDetailActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "新员工见面会"));

        activity.findViewById(R.id.tv_activities_like).performClick();
        // The like button's label turns into the "collected" string once the favourite call
        // succeeds, and the repository check then confirms it on the server.
        ScreenRunner.idleUntil(() -> activity.getString(R.string.dynamic_list_collected_dynamic)
                .equals(((TextView) activity.findViewById(R.id.tv_activities_like)).getText().toString()));
        assertTrue(ScreenRunner.await(mRepository.getActivity(1L)).isFavorited());
    }

    @Test
    public void joinedActivityIsListedInMineAndItsUsers() {
        // The join is made through the repository before the screen opens, so the "joined" tab's
        // first load already includes it.
        ScreenRunner.await(mRepository.wantJoinActivity(1L));

        MineActivitiesContainerActivity mine = ScreenRunner.start(MineActivitiesContainerActivity.class, null);
        ViewPager pager = mine.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(1);
        // instantiateItem on the pager's own adapter gives back the fragment it built for page 1,
        // rather than a new one.
        ActivitiesListFragment joined = (ActivitiesListFragment) pager.getAdapter().instantiateItem(pager, 1);
        ScreenRunner.idleUntil(() -> joined.getListDatas().size() == 1);
        assertEquals("新员工见面会", joined.getListDatas().get(0).getTitle());

        Bundle extras = new Bundle();
        // The users screen reads the activity id as an int, not a long.
        extras.putInt(ActivitiesUserActivity.BUNDLE_ACTIVITY_ID, 1);
        ActivitiesUserActivity users = ScreenRunner.start(ActivitiesUserActivity.class, extras);
        ScreenRunner.idleUntil(() -> users.getContanierFragment().getListDatas().size() == 1);
        TextView name = ScreenRunner.row(users.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_name);
        // Only this user joined, so the single row must carry the signed-in name.
        assertEquals(mAuth.getUser().getName(), name.getText().toString());
    }

    @Test
    public void anActivityIsCreatedFromACircleWithAPickedArea() throws IOException {
        Bundle extras = new Bundle();
        extras.putLong(CircleDetailFragment.ARG_CIRCLE_ID, 1);
        CircleDetailActivity circle = ScreenRunner.start(CircleDetailActivity.class, extras);
        View sendPost = circle.findViewById(R.id.btn_send_post);
        // The send button shows only after the circle has loaded.
        ScreenRunner.idleUntil(() -> sendPost.getVisibility() == View.VISIBLE);
        sendPost.performClick();
        ScreenRunner.tapInPopup(circle.getString(R.string.activity));
        // Robolectric records started activities without launching them, so the create screen is
        // built from the recorded intent.
        CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().visible().get();

        RecyclerView categories = create.findViewById(R.id.rv_activities_category);
        // The three seeded categories; the second row is picked.
        ScreenRunner.idleUntil(() -> categories.getAdapter().getItemCount() == 3);
        ScreenRunner.row(categories, 1).findViewById(com.wanhua.lulu.R.id.tv_name).performClick();
        ((EditText) create.findViewById(R.id.et_activities_title)).setText("徒步春游");
        create.findViewById(R.id.bt_activities_time).performClick();
        // The time picker's confirm button is found on the whole window, since the picker is not
        // in the screen's content view.
        create.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();

        create.findViewById(R.id.iv_activities_cover).performClick();
        ScreenRunner.tapInPopup(create.getString(R.string.choose_from_photo));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 PNG is written so that the picked file can be decoded as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the system's picture picker answers with the picked file
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));

        create.findViewById(R.id.iv_activities_content).performClick();
        ShadowActivity.IntentForResult content = shadowOf(create).getNextStartedActivityForResult();
        TSEditorActivity editor = Robolectric.buildActivity(TSEditorActivity.class, content.intent).setup().visible().get();
        ViewGroup editorBox = editor.findViewById(R.id.fl_editor_container);
        // The rich text view is added to the container later, so the test waits for a child before
        // using it.
        ScreenRunner.idleUntil(() -> editorBox.getChildCount() > 0);
        // what the editor's page sends when it is saved
        ((TSRichTextEditor) editorBox.getChildAt(0)).new TSAndroid4JsInterface().sendContentHTML("<p>一起去龙泉山</p>");
        ScreenRunner.idleUntil(editor::isFinishing);
        answer(create, content, editor);

        create.findViewById(R.id.bt_activities_address).performClick();
        ShadowActivity.IntentForResult addressRequest = shadowOf(create).getNextStartedActivityForResult();
        ActivityController<ChooseActivitiesAddressActivity> address = Robolectric.buildActivity(ChooseActivitiesAddressActivity.class,
                addressRequest.intent).setup().visible();
        address.get().findViewById(R.id.tv_address).performClick();
        AreaListActivity areas = Robolectric.buildActivity(AreaListActivity.class, shadowOf(address.get()).getNextStartedActivity())
                .setup().visible().get();
        tapRow(areas, "四川省");
        tapRow(areas, "成都市");
        tapRow(areas, "锦江区");
        // Picking the district finishes the area list on its own.
        assertTrue(areas.isFinishing());
        // The area list's hand-back is an intent started at the address screen, so it is delivered
        // through onNewIntent.
        address.newIntent(shadowOf(areas).getNextStartedActivity());
        assertEquals("四川省成都市锦江区", ((TextView) address.get().findViewById(R.id.tv_address)).getText().toString());
        ((EditText) address.get().findViewById(R.id.et_detail_address)).setText("春熙路 8 号");
        address.get().findViewById(R.id.tv_toolbar_right).performClick();
        answer(create, addressRequest, address.get());

        create.findViewById(R.id.tv_toolbar_right).performClick();
        // The create call is asynchronous, so the events table is polled until the new title
        // appears.
        ScreenRunner.idleUntil(() -> sServer.table("events").first(e -> "徒步春游".equals(ApiServer.getString(e, "title"))) != null);
        JsonObject created = sServer.table("events").first(e -> "徒步春游".equals(ApiServer.getString(e, "title")));
        assertEquals("四川省 成都市 锦江区", ApiServer.getString(created, "area"));
        assertEquals("春熙路 8 号", ApiServer.getString(created, "address"));
        assertEquals(1, ApiServer.getLong(created, "topic_id", 0));
        assertEquals("<p>一起去龙泉山</p>", ApiServer.getString(created, "content"));
    }

    @Test
    public void anActivityFromACircleKeepsItsCircleWhenTheCircleChooserIsLeftWithoutAPick() {
        Bundle extras = new Bundle();
        extras.putLong(CircleDetailFragment.ARG_CIRCLE_ID, 1);
        CircleDetailActivity circle = ScreenRunner.start(CircleDetailActivity.class, extras);
        View sendPost = circle.findViewById(R.id.btn_send_post);
        ScreenRunner.idleUntil(() -> sendPost.getVisibility() == View.VISIBLE);
        sendPost.performClick();
        ScreenRunner.tapInPopup(circle.getString(R.string.activity));
        CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().visible().get();
        // The expected name is read from the server's topics table, so the test does not depend on
        // the seeded text.
        String circleName = ApiServer.getString(sServer.table("topics").require(1), "name");
        CombinationButton circleButton = create.findViewById(R.id.bt_activities_circle);
        assertEquals(circleName, circleButton.getRightText());

        circleButton.performClick();
        ShadowActivity.IntentForResult chooseRequest = shadowOf(create).getNextStartedActivityForResult();
        ChooseCircleActivity chooser = Robolectric.buildActivity(ChooseCircleActivity.class, chooseRequest.intent)
                .setup().visible().get();
        // The left toolbar button leaves the chooser without picking; answer() still hands back
        // whatever result it set.
        chooser.findViewById(R.id.tv_toolbar_left).performClick();
        answer(create, chooseRequest, chooser);
        assertEquals(circleName, circleButton.getRightText());
    }

    @Test
    public void aPickedPlaceFiltersTheActivitiesAndARowOpensItsDetail() {
        // The copy keeps event 1's other fields, so it differs only in title and area; the id is
        // dropped so the copy does not take on event 1's id when inserted.
        JsonObject event = sServer.table("events").require(1).deepCopy();
        event.remove("id");
        event.addProperty("title", "徐州读书会");
        event.addProperty("area", "江苏省 徐州市 云龙区");
        sServer.table("events").insert(event);
        ActivitiesActivity activity = ScreenRunner.start(ActivitiesActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        ActivitiesListFragment recommend = (ActivitiesListFragment) pager.getAdapter().instantiateItem(pager, 0);
        // At least the seeded event and the copy must be listed before filtering, so that the drop
        // to one row is caused by the place.
        ScreenRunner.idleUntil(() -> recommend.getListDatas().size() >= 2);

        activity.findViewById(R.id.tv_activities_container_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        LocationRecommentActivity location = Robolectric.buildActivity(LocationRecommentActivity.class, pick.intent).setup().visible().get();
        tapRow(location, "江苏省");
        tapRow(location, "徐州市");
        tapRow(location, "云龙区");
        answer(activity, pick, location);

        // The location label shows just the district.
        assertEquals("云龙区", ((TextView) activity.findViewById(R.id.tv_activities_container_location)).getText().toString());
        ScreenRunner.idleUntil(() -> recommend.getListDatas().size() == 1);
        assertEquals("徐州读书会", recommend.getListDatas().get(0).getTitle());
        ScreenRunner.row(recommend.requireView().findViewById(R.id.rv_list), 0).performClick();
        // The row's click is recorded as a started activity whose class is the detail screen.
        assertEquals(ActivitiesDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the row of the screen's list that shows the text, once it is there.
     */
    private static void tapRow(Activity screen, String text) {
        // Assumes the screen lists its rows in R.id.rv_list.
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Waits until the text is on screen, since the rows load asynchronously.
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(screen, text));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = ScreenRunner.row(list, i);
            if (AppRunner.visibleTexts(row).contains(text)) {
                row.performClick();
                // Called with a condition that holds at once, after the click.
                ScreenRunner.idleUntil(() -> true);
                return;
            }
        }
        // Fails the test when no row of the adapter shows the text, rather than tapping nothing.
        throw new AssertionError("no row " + text);
    }

    /**
     * Hands the finished screen's result back to the screen that asked for it, under the request's code (the area
     * list's hand-back to the address screen is an intent like the request, so the intent does not name it).
     */
    private static void answer(Activity host, ShadowActivity.IntentForResult request, Activity child) {
        // The child must have finished, so that its result code and intent are final before they
        // are forwarded.
        assertTrue(child.isFinishing());
        // The request code is taken from the recorded request, so the host matches the result to
        // the call it made.
        shadowOf(host).callOnActivityResult(request.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ScreenRunner.idleUntil(() -> true);
    }
}

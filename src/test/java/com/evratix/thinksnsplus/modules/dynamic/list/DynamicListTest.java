/*
 * Exercises DynamicFragment, the feed list, inside two small test hosts. Host is an activity that
 * puts the list in one container and, when a row's comment button is tapped, adds a
 * DynamicCommentFragment to that same container. ParentHost nests the list inside ParentTab, a
 * fragment that receives the list's callbacks as its parent. Each test writes feeds through the
 * repository, opens a host and taps row views or popup entries, then waits for the fake server's
 * tables and the screen to change.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.comment.reply.CommentReplyActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The feed list in a host that shows a feed's comments the way the app's hosts do.
 */
public class DynamicListTest extends DynamicTestCase {

    /**
     * The list's type comes from the "type" intent extra, so open() chooses which feed list is
     * shown.
     */
    public static class Host extends AppCompatActivity implements DynamicFragment.OnCommentClickListener {
        /**
         * Set only after a comment button has been tapped; tests reach the comment input through
         * it.
         */
        DynamicCommentFragment comments;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The root gets the comment_content id so that both the list and the comment sheet can
            // be added to it.
            root.setId(R.id.comment_content);
            setContentView(root);
            DynamicFragment list = DynamicFragment.newInstance(getIntent().getStringExtra("type"), false);
            list.setOnCommentClickListener(this);
            // commitNow adds the list synchronously, so the list exists as soon as the activity is
            // set up.
            getSupportFragmentManager().beginTransaction().add(R.id.comment_content, list).commitNow();
        }

        @Override
        public void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener listener) {
            Bundle args = new Bundle();
            args.putParcelable(DynamicCommentFragment.BUNDLE_DYNAMIC, dynamicBean);
            comments = DynamicCommentFragment.newInstance(args);
            comments.setOnCommentCountUpdateListener(listener);
            getSupportFragmentManager().beginTransaction().add(R.id.comment_content, comments).commitNow();
        }
    }

    /**
     * A tab host as the home feed tab is: the list finds it as its parent.
     */
    public static class ParentTab extends Fragment implements DynamicFragment.OnCommentClickListener,
            DynamicFragment.OnRefreshStateChangeLisenler {
        /**
         * Counts onRefreshClosed calls; the test only checks that at least one arrived after the
         * first load.
         */
        int refreshClosed;
        /**
         * The feed last passed to showCommentView; this host records it instead of opening a
         * sheet.
         */
        DynamicDetailBean commented;

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(requireContext());
            root.setId(R.id.fl_fragment_container);
            return root;
        }

        @Override
        public void onViewCreated(android.view.View view, Bundle state) {
            // Added in onViewCreated, where the container view already exists, and committed at
            // once so the list is attached by the end of activity setup.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, DynamicFragment.newInstance("new", false)).commitNow();
        }

        @Override
        public void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener listener) {
            commented = dynamicBean;
        }

        @Override
        public void onRefreshClosed() {
            refreshClosed++;
        }

        @Override
        public void stopRefresh() {
        }
    }

    public static class ParentHost extends AppCompatActivity {
        /**
         * Created together with the activity, so a test can read the tab's counters straight from
         * this field.
         */
        final ParentTab tab = new ParentTab();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }
    }

    /**
     * With the list nested in ParentTab, loading must tell the tab that refreshing has closed.
     * Tapping a row's comment button must hand the tab that row's feed.
     */
    @Test
    public void inAParentTabTheListReportsItsRefreshAndCommentClicks() {
        long id = sendFeed("首页的动态");
        ParentHost activity = Robolectric.buildActivity(ParentHost.class).setup().get();
        ParentTab tab = activity.tab;
        waitUntilShows(activity, "首页的动态");
        assertTrue(tab.refreshClosed > 0);

        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.ll_comment).performClick();
        assertEquals(id, (long) tab.commented.getId());
    }

    /**
     * Starts Host showing the feed list of the given type.
     */
    private static Host open(String type) {
        return start(Host.class, new Intent().putExtra("type", type));
    }

    /**
     * Publishes the feed through the repository and returns the new feed's id.
     */
    private static long sendFeed(String content) {
        SendDynamicDataBeanV2 feed = new SendDynamicDataBeanV2();
        feed.setFeed_content(content);
        feed.setFeed_from("4");
        return await(repository().sendDynamicV2(feed)).getId();
    }

    /**
     * Liking the first row writes a feed_likes row for the feed, and the row's like count then
     * reads 1.
     */
    @Test
    public void listsTheFeedsAndLikesOne() {
        long id = sendFeed("今天天气不错");
        Host host = open("new");
        waitUntilShows(host, "今天天气不错");

        RecyclerView list = host.findViewById(R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.ll_like).performClick();
        waitUntil(() -> server.table("feed_likes").first(l -> l.get("feed_id").getAsLong() == id) != null);
        waitUntilShows(host, "1");
    }

    /**
     * The more button opens a popup, and collecting there writes a feed_collections row. Deleting
     * takes "删除" twice, once in the popup and once in the popup that follows. After that, both the
     * feed's server row and its text are gone.
     */
    @Test
    public void thePanelCollectsAndDeletesTheUsersOwnFeed() {
        long id = sendFeed("要删掉的动态");
        Host host = open("new");
        waitUntilShows(host, "要删掉的动态");
        RecyclerView list = host.findViewById(R.id.rv_list);

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        clickInPopup("收藏");
        waitUntil(() -> server.table("feed_collections").first(c -> c.get("feed_id").getAsLong() == id) != null);

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        clickInPopup("删除");
        clickInPopup("删除");
        waitUntil(() -> server.table("feeds").find(id) == null);
        waitUntil(() -> !shows(host, "要删掉的动态"));
    }

    /**
     * Tapping the comment button makes the list call Host.showCommentView, which shows the empty
     * comment sheet. The sent comment must reach the server, show "1 条评论" and raise the row bean's
     * feed_comment_count to 1. Tapping the comment text then opens CommentReplyActivity with the
     * feed id in the "dynamic_id" extra.
     */
    @Test
    public void theCommentSheetSendsACommentAndTheRowCountsIt() {
        long id = sendFeed("有评论的动态");
        Host host = open("new");
        waitUntilShows(host, "有评论的动态");
        RecyclerView list = host.findViewById(R.id.rv_list);

        list.getChildAt(0).findViewById(R.id.ll_comment).performClick();
        waitUntilShows(host, "还没有评论");
        ((EditText) host.comments.getView().findViewById(R.id.et_comment)).setText("沙发");
        clickText(host, "发送");
        waitUntil(() -> server.table("feed_comments").first(c -> c.get("feed_id").getAsLong() == id) != null);
        waitUntilShows(host, "1 条评论");
        assertEquals(1, ((DynamicDetailBean) findRowBean(host, id)).getFeed_comment_count());

        clickText(host, "沙发");
        Intent replies = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals(id, replies.getLongExtra("dynamic_id", 0));
    }

    /**
     * The forward is stored with cp_repostable_type "feeds" and the original's id. The list must
     * show the original's text quoted in the forward's row, and tapping that quote must open
     * DynamicDetailActivity on the original.
     */
    @Test
    public void aForwardedTextFeedShowsTheOriginalAndOpensIt() {
        long origin = sendFeed("原来的动态");
        SendDynamicDataBeanV2 forward = new SendDynamicDataBeanV2();
        forward.setFeed_content("转给大家");
        forward.setCp_repostable_type("feeds");
        forward.setCp_repostable_id(origin);
        // The mark is built from the current time, so it changes from run to run.
        forward.setFeed_mark("1" + System.currentTimeMillis());
        await(repository().sendDynamicV2(forward));
        Host host = open("new");
        waitUntilShows(host, "转给大家");
        assertTrue(shows(host, "demo：原来的动态"));

        clickText(host, "demo：原来的动态");
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(origin, detail.getLongExtra(DynamicDetailFragment.BUNDLE_SOURCE_ID, 0));
    }

    /**
     * The popup's forward entry starts SendDynamicActivity with the feed quoted. Publishing there
     * appends one feeds row with the typed text and repostable_id set to the original, and the
     * send screen then finishes.
     */
    @Test
    public void forwardOpensTheSendScreenWhichPublishesTheForward() {
        long id = sendFeed("值得转发");
        Host host = open("new");
        waitUntilShows(host, "值得转发");
        RecyclerView list = host.findViewById(R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        clickInPopup("转发");

        SendDynamicActivity send = startNext(host, SendDynamicActivity.class);
        waitUntilShows(send, "demo：值得转发");
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).getEtContent().setText("一起看看");
        // Counted before publishing so the new row can be found at index before.
        int before = server.table("feeds").size();
        clickText(send, "发布");
        waitUntil(() -> server.table("feeds").size() == before + 1);

        JsonObject forward = server.table("feeds").all().get(before);
        assertEquals("一起看看", forward.get("feed_content").getAsString());
        assertEquals(id, forward.get("repostable_id").getAsLong());
        waitUntil(send::isFinishing);
    }

    /**
     * Scans the list fragment's data for the bean with the given id and returns null if no row has
     * it.
     */
    private static Object findRowBean(Host host, long id) {
        // Relies on the list being the first fragment Host added; the comment sheet is added after
        // it.
        DynamicFragment list = (DynamicFragment) host.getSupportFragmentManager().getFragments().get(0);
        for (DynamicDetailBean bean : list.getListDatas()) {
            if (bean.getId() == id) {
                return bean;
            }
        }
        return null;
    }
}

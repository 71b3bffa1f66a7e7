/*
 * Signs in against a stub API server and seeds an unread count of three for answers to the user's
 * questions. It then hosts the message comment pager fragment in a bare activity and waits until
 * an answer's text and the answer tab label appear. Finally it checks that the unread count has
 * dropped to zero. The server is started once before the class's tests and stopped after them.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessagegeCommentViewPagerFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Q6: the answers to my questions are listed and their unread count, shown on the tab, is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class QARecieveAnswerListTest {
    /**
     * Shared by the class's tests, it is set in startServer and stopped in stopServer, so it
     * exists only between those two class-level calls.
     */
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
    public void theAnswersToMyQuestionsClearTheirCount() {
        AppRunner.signIn();
        // A non-zero starting count lets the final zero show that opening the list cleared it,
        // rather than that it was never set.
        TSEMHyphenate.getInstance().setQAAnswerUnreadCount(3);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // commitNow attaches the fragment synchronously, so the waits below begin with it already
        // added to the host's content view.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessagegeCommentViewPagerFragment()).commitNow();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(host, "一般是两周，第一周是公司制度，第二周是岗位技能。"));
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(host, "回答"));
        // This assertion runs only after both texts are shown, so clearing has had time to happen
        // while the list loaded.
        assertEquals(0, TSEMHyphenate.getInstance().getQAAnswerUnreadCount());
    }
}

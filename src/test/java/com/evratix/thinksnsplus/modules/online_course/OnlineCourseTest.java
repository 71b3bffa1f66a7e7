package com.evratix.thinksnsplus.modules.online_course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.online_course.certificate.look.LookCertificateActivity;
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity;
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity;
import com.evratix.thinksnsplus.modules.online_course.followed.FollowedCourseActivity;
import com.evratix.thinksnsplus.modules.online_course.followed.users.OnlineCourseJoinedUsersActivity;
import com.evratix.thinksnsplus.modules.online_course.published.MinePublishedCourseActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online course screens against the API stand-in, signed in as the demo user (who wrote "新员工入职培训",
 * series 1 with chapters 2 (video, with a vote) and 3 (text); alice wrote 4 and series 5).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseTest {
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

    private static KownledgeRepository repository() {
        return AppApplication.AppComponentHolder.getAppComponent().kownledgeRepository();
    }

    /**
     * The repository answers on the main thread, which is this test's thread: it is run until the answer came.
     */
    private static <T> T await(rx.Observable<T> observable) {
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        observable.subscribe(value -> result[0] = value, e -> error[0] = e);
        AppRunner.idleUntil(() -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static Intent course(Class<?> screen, String key, long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(key, (android.os.Parcelable) new OnlineCourseBean(id, null, 3, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0L, 0L,
                false, false, null, null, null, null, null));
        return intent;
    }

    private static List<String> texts(Activity activity) {
        return AppRunner.visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * Lets the main looper's time pass (the refresh header animates before a list loads) until the condition holds.
     */
    private static void idleUntil(java.util.function.BooleanSupplier condition) {
        AppRunner.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void waitForText(Activity activity, String text) {
        idleUntil(() -> texts(activity).contains(text));
        assertTrue(activity.getClass().getSimpleName() + " shows " + text + ": " + texts(activity), texts(activity).contains(text));
    }

    @Test
    public void courseHomeShowsTheCategoryTabsAndTheCoursesOfAll() {
        Activity home = open(OnlineCourseContainerActivity.class, new Intent());
        waitForText(home, "入门必修");
        waitForText(home, "项目管理实战");
        assertTrue(texts(home).contains("专业进阶"));
        assertTrue(texts(home).contains("高效沟通技巧"));
    }

    @Test
    public void tappingASeriesOpensItsDetailAndAVideoCourseItsChapterPage() {
        Activity home = open(OnlineCourseContainerActivity.class, new Intent());
        waitForText(home, "项目管理实战");
        RecyclerView list = firstShown(home.getWindow().getDecorView(), RecyclerView.class);
        clickRowWithText(list, "项目管理实战");
        assertEquals(OnlineCourseDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickRowWithText(list, "高效沟通技巧");
        assertEquals(OnlineCouserChapterDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedCoursesListTheCoursesTheUserFollows() {
        await(repository().followCourse(4L));
        Activity followed = open(FollowedCourseActivity.class, new Intent());
        waitForText(followed, "高效沟通技巧");
        assertFalse(texts(followed).contains("项目管理实战"));
        await(repository().cancelFollowCourse(4L));
    }

    @Test
    public void myCoursesListTheUsersOwnCourses() {
        Activity mine = open(MinePublishedCourseActivity.class, new Intent());
        waitForText(mine, "新员工入职培训");
        assertFalse(texts(mine).contains("项目管理实战"));
    }

    @Test
    public void followerListShowsWhoFollowsTheCourse() {
        await(repository().followCourse(1L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineCourseJoinedUsersActivity.class);
        intent.putExtra("course_id", 1L);
        Activity users = open(OnlineCourseJoinedUsersActivity.class, intent);
        waitForText(users, "demo");
        await(repository().cancelFollowCourse(1L));
    }

    @Test
    public void chapterPageMarksAShortTextChapterReadAndLikesIt() {
        Activity chapter = open(OnlineCouserChapterDetailActivity.class,
                course(OnlineCouserChapterDetailActivity.class, "bundle_course_chapter_data", 3L));
        waitForText(chapter, "第二节 规章制度");
        waitForText(chapter, chapter.getString(R.string.course_like_format, 0));

        chapter.findViewById(R.id.tv_like).performClick();
        waitForText(chapter, chapter.getString(R.string.course_liked_format, 1));
        assertTrue(await(repository().getCourseDetail(3L)).getLiked());

        waitForText(chapter, chapter.getString(R.string.course_finish));
        assertEquals(1, await(repository().getCourseDetail(3L)).getLink().getStatus());
        await(repository().cancelLikeCourse(3L));
    }

    private static <T extends View> T firstShown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstShown(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickRowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRunner.visibleTexts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}

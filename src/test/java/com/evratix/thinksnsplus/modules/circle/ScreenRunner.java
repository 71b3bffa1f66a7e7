package com.evratix.thinksnsplus.modules.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts a screen of the area by its intent and runs the main looper with the clock moving (list refreshes run on
 * animations), until a condition holds.
 */
public final class ScreenRunner {
    private ScreenRunner() {
    }

    public static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    public static void idleUntil(BooleanSupplier condition) {
        AppRunner.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * The first answer of a repository call (answers land on the main thread, which this runs).
     */
    public static <T> T await(Observable<T> call) {
        List<T> answer = new ArrayList<>();
        call.subscribe(answer::add, Throwable::printStackTrace);
        idleUntil(() -> !answer.isEmpty());
        return answer.get(0);
    }

    public static boolean shows(Activity activity, String text) {
        return AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * The row of the list at the adapter position, laid out.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the item with this text in the popup shown last (an action sheet).
     */
    public static void tapInPopup(String text) {
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < content.getChildCount(); i++) {
            View item = content.getChildAt(i);
            if (item instanceof TextView && text.contentEquals(((TextView) item).getText())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no popup item " + text + " in " + AppRunner.visibleTexts(content));
    }

    public static void type(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}

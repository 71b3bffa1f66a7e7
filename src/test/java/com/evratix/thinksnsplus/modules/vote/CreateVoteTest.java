package com.evratix.thinksnsplus.modules.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.vote.create.CreateVoteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CreateVoteTest extends DynamicTestCase {

    private CreateVoteActivity openForm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateVoteActivity.Companion.start(host, null);
        return startNext(host, CreateVoteActivity.class);
    }

    private static void typeOption(CreateVoteActivity screen, int row, String text) {
        RecyclerView options = screen.findViewById(R.id.rv_options);
        idle();
        EditText name = options.getChildAt(row).findViewById(R.id.et_name);
        name.requestFocus();
        name.setText(text);
    }

    @Test
    public void publishesAVoteWithItsOptions() {
        CreateVoteActivity screen = openForm();
        ((EditText) screen.findViewById(R.id.et_title)).setText("周五团建去哪");
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        typeOption(screen, 0, "爬山");
        typeOption(screen, 2, "看电影");
        clickText(screen, "多选");
        assertTrue(screen.findViewById(R.id.tv_toolbar_right).isEnabled());

        int before = server.table("votes").size();
        clickText(screen, "发布");
        waitUntil(() -> server.table("votes").size() == before + 1);

        JsonObject vote = server.table("votes").all().get(before);
        assertEquals("周五团建去哪", vote.get("title").getAsString());
        assertEquals(1, vote.get("type").getAsInt());
        assertEquals(2, vote.getAsJsonArray("data").size());
        assertEquals("看电影", vote.getAsJsonArray("data").get(1).getAsJsonObject().get("title").getAsString());
        waitUntil(screen::isFinishing);
    }

    @Test
    public void publishNeedsATitleAndTwoOptionsWithText() {
        CreateVoteActivity screen = openForm();
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        typeOption(screen, 0, "甲");
        typeOption(screen, 1, "乙");
        assertFalse(screen.findViewById(R.id.tv_toolbar_right).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("标题");
        assertTrue(screen.findViewById(R.id.tv_toolbar_right).isEnabled());
        typeOption(screen, 1, "");
        assertFalse(screen.findViewById(R.id.tv_toolbar_right).isEnabled());
    }
}

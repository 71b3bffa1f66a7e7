package com.evratix.thinksnsplus.modules.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoListItemForOneImage;
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoListItemForText;
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoListItemForVideo;
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoListItemThreeImage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J6: an info row by its media: text only, one picture, three pictures, or a video cover.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoListItemTest {

    private static InfoBean.Media picture(String url, boolean video) {
        ImageBean image = new ImageBean();
        image.setUrl(url);
        return new InfoBean.Media(image, video ? image : null);
    }

    @Test
    public void eachRowShowsItsTextsAndTheLayoutOfItsMedia() {
        UserInfoBean author = new UserInfoBean();
        author.setName("编辑部");
        List<InfoBean> infos = new ArrayList<>(Arrays.asList(
                new InfoBean(1, "纯文字", author, 0, "2020-01-02 03:04:05", Collections.emptyList()),
                new InfoBean(2, "一张图", null, 12, "2020-01-02 03:04:05", Collections.singletonList(picture("http://127.0.0.1/a.png", false))),
                new InfoBean(3, "三张图", author, 3, "2020-01-02 03:04:05", Arrays.asList(picture("http://127.0.0.1/a.png", false),
                        picture("http://127.0.0.1/b.png", false), picture("http://127.0.0.1/c.png", false))),
                new InfoBean(4, "视频", author, 0, "2020-01-02 03:04:05", Collections.singletonList(picture("http://127.0.0.1/v.png", true)))));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        MultiItemTypeAdapter<InfoBean> adapter = new MultiItemTypeAdapter<>(activity, infos);
        adapter.addItemViewDelegate(new InfoListItemForOneImage(false));
        adapter.addItemViewDelegate(new InfoListItemThreeImage(false));
        adapter.addItemViewDelegate(new InfoListItemForVideo(false));
        adapter.addItemViewDelegate(new InfoListItemForText(false));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        AppRunner.idleUntil(() -> list.getChildCount() == 4);

        List<String> text = AppRunner.visibleTexts(list.getChildAt(0));
        assertTrue(text.containsAll(Arrays.asList("纯文字", "编辑部", activity.getString(R.string.no_comment_now))));
        List<String> one = AppRunner.visibleTexts(list.getChildAt(1));
        assertTrue(one.containsAll(Arrays.asList("一张图", activity.getString(R.string.comment_num_format, "12"))));
        assertFalse(one.contains("编辑部"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_info_imag).getVisibility());
        assertTrue(list.getChildAt(2).findViewById(R.id.iv_image_three) != null);
        View video = list.getChildAt(3).findViewById(R.id.fl_video_container);
        int width = DeviceUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelOffset(R.dimen.spacing_mid) * 2;
        assertEquals(width * 9 / 16, video.getLayoutParams().height);
    }
}

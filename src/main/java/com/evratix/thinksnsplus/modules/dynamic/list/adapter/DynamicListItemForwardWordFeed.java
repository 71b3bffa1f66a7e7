/*
 * Shows a list item for a forwarded, text-only post, and decides which feed entries that applies
 * to. isForViewType accepts an entry only when it has a feed mark, a feed_from other than -1000,
 * no images, no video, and a letter whose dynamic_type is "dynamic_word" and whose type is
 * "feeds". convert runs the base binding first, then sets "name：content" in the forward text view.
 * It turns the name prefix into a link that reports that user, and opens the forwarded post's
 * detail when the text is tapped.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkMetadata;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 动态列表  转发 文字动态
 */
public class DynamicListItemForwardWordFeed extends DynamicListBaseItem {


    public DynamicListItemForwardWordFeed(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(DynamicDetailBean dynamicBean, int position) {

        Letter mLetter = dynamicBean.getMLetter();
        return dynamicBean.getFeed_mark()!=null&&dynamicBean.getFeed_from()!= -1000&&
                (dynamicBean.getImages()==null||dynamicBean.getImages().isEmpty()) &&
                dynamicBean.getVideo()==null&& mLetter!=null
                &&"dynamic_word".equals(mLetter.getDynamic_type())&&
                "feeds".equals(mLetter.getType());
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean preBean, int position, int realPos) {
        super.convert(holder, dynamicBean, preBean, position, realPos);

        SpanTextViewWithEllipsize tvForwardContent = holder.getView(R.id.tv_forward_content);

        String name = dynamicBean.getMLetter().getName();
        // A null or empty name gives an empty prefix, so the content shows alone; name "Ann" with
        // content "hi" gives "Ann：hi".
        String forwardName = TextUtils.isEmpty(name) ? "" : name + "：";
        String forwardContent = forwardName + dynamicBean.getMLetter().getContent();
        tvForwardContent.setText(forwardContent);

        // Posting defers the call until after layout, so getWidth reports the laid-out width
        // rather than a value read before measuring.
        tvForwardContent.post(() -> updateEllipsize(tvForwardContent));

        // The list from the base class is extended with the name link below, so it must accept
        // add.
        List<Link> links = buildLinks(dynamicBean,forwardContent);

        links.add(new Link(forwardName)
                .setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                .setUnderlined(false)
                .setOnClickListener((text, linkMetadata, position2) -> onForwardNameClick("：", text, linkMetadata, position2))
                .setTextColorOfHighlightedLink(ContextCompat.getColor(context, R.color.normal_for_dynamic_list_content))
        );
        ConvertUtils.stringLinkConvert(tvForwardContent, links,false);

        // throttleFirst passes the first tap and drops any further taps within the next second.
        RxView.clicks(tvForwardContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onForwardLetterClick(dynamicBean, aVoid));
    }

    private static void updateEllipsize(SpanTextViewWithEllipsize tvForwardContent) {
        tvForwardContent.updateForRecyclerView(tvForwardContent.getText(), tvForwardContent.getWidth());
    }

    /**
     * 转发点击处理
     *
     * @param dynamicBean 动态数据
     * @param aVoid       点击 类型
     */
    private void onForwardLetterClick(DynamicDetailBean dynamicBean, Void aVoid) {
        // Deleted letters open nothing; the id must parse as a long, or parseLong throws
        // NumberFormatException.
        if (!dynamicBean.getMLetter().isDeleted()) {
            DynamicDetailActivity.start(context, Long.parseLong(dynamicBean.getMLetter().getId()));
        }
    }

    /**
     * 转发人名字点击处理
     *
     * @param s        需要去掉的分隔符
     * @param text     点击的文字
     * @param extra    链接信息
     * @param position 位置
     */
    private void onForwardNameClick(String s, String text, LinkMetadata extra, int position) {
        // Reading the field once into a local means the null check and the call use the same
        // listener.
        OnUserInfoClickListener listener = userInfoClickListener;
        if (listener != null) {
            // replaceAll treats s as a regex, and "：" has no special characters, so every one is
            // removed: "Ann：" becomes "Ann".
            listener.onUserInfoClick(new UserInfoBean(text.replaceAll(s,"")));
        }
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_forward_word_feed;
    }
}

/*
 * Binds each DynamicDetailBean to one row of the received-answers list: the avatar, a friendly
 * time, the content text with image or video markers appended, and a title line made from the user
 * name and the question title. The list adapter calls convert for every visible row. buildLinks
 * turns the name and title inside that title line into clickable spans. Tapping the name or the
 * avatar opens the user's personal center, and tapping the question title opens the question
 * detail.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.klinker.android.link_builder.Link
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class QARecieveAnswerListAdapter : CommonAdapter<DynamicDetailBean> {

    constructor(context: Context, datas: List<DynamicDetailBean>) : super(context, R.layout.item_message_recieve_qa_comment_list, datas)

    override fun convert(holder: ViewHolder, data: DynamicDetailBean, position: Int) {
        ImageUtils.loadCircleUserHeadPic(data.getUserInfoBean(), holder.getView(R.id.iv_headpic) as UserAvatarView)
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
        // Starts from the feed text, or from an empty string when feed_content is null, so markers
        // can always be appended.
        var content: String = data.feed_content ?: ""
        // one picture marker per image; otherwise a video marker when there is a video
        data.images?.takeIf { it.isNotEmpty() }?.forEach {
            content = content + mContext.getString(R.string.picture)
        }?: run {
            if (data.video != null) {
                content = content + mContext.getString(R.string.video)
            } else {
                data.feed_content
            }
        }
        holder.setText(R.id.tv_content, content)
        // The title text must be set before stringLinkConvert below, because the links find their
        // spans by matching the name and title inside this text.
        holder.setText(R.id.tv_name, formatAnswerTitle(data))

        val links = buildLinks(holder, data)
        if (links.isNotEmpty()) {
            ConvertUtils.stringLinkConvert(holder.getView(R.id.tv_name) as TextView, links)
        }
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap opens one screen.
        RxView.clicks(holder.getView(R.id.tv_name)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            jumpToPersonalCenter(data)
        }
        RxView.clicks(holder.getView(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            jumpToPersonalCenter(data)
        }
    }

    private fun jumpToPersonalCenter(t: DynamicDetailBean) {
        PersonalCenterFragment.startToPersonalCenter(mContext, t.userInfoBean)
    }

    /**
     * Each Link finds its span by matching its text in tv_name. A transparent highlight colour
     * means the span shows no tint when pressed, and bold text with no underline marks it as
     * tappable.
     */
    private fun buildLinks(holder: ViewHolder, t: DynamicDetailBean): ArrayList<Link> {
        val links = ArrayList<Link>()
        links.add(Link(t.userInfoBean.name)
                .setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                .setTextColorOfHighlightedLink(ContextCompat.getColor(holder.convertView.context, R.color.transparent))
                .setUnderlined(false)
                .setBold(true)
                .setOnClickListener { clickedText, metaData, position -> jumpToPersonalCenter(t) })
        links.add(Link(t.qaBean.title)
                .setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                .setTextColorOfHighlightedLink(ContextCompat.getColor(holder.convertView.context, R.color.transparent))
                .setBold(true)
                .setUnderlined(false)
                .setOnClickListener { clickedText, metaData, position ->
                    QADetailActivity.start(mContext, t.qaBean.id)
        })
        return links
    }

    /**
     * Fills the format string with the name and then the title, the same strings that buildLinks
     * searches for.
     */
    private fun formatAnswerTitle(t: DynamicDetailBean): String {
        return mContext.resources.getString(R.string.comment_format_qa_answer, t.userInfoBean.name, t.qaBean.title)
    }
}

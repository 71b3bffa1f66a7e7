/*
 * Binds one question row for a multi-type RecyclerView adapter that accepts every QABean. The row
 * shows the title, answer count with a time, an optional reward, the first tag and a preview of
 * the first answer. Preview widths are computed once in init from the screen width and dimension
 * resources, with a narrower width used when a thumbnail sits beside the text. convert fills the
 * preview from first_answer, rewrites web addresses into a placeholder link that opens an in-app
 * web page, and loads the video cover or first image as a rounded thumbnail. Subclasses use the
 * open hooks to turn off taps, hide tags, or change how the content and image containers are
 * hidden.
 */
package com.evratix.thinksnsplus.modules.qa.list

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkMetadata
import com.klinker.android.link_builder.NetUrlHandleBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.evratix.thinksnsplus.modules.qa.list.tag.QATagActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TextRoundSpan
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.functions.Action1
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

open class QAListAdapter
/**
 * 初始化
 *
 * @param context 上下文
 */
(
        /**
         * 上下文
         */
        private val context: Context) : ItemViewDelegate<QABean> {
    // Used as both width and height when requesting the resized thumbnail in convert.
    private val avatarSize: Int
    private val contentWidth: Int
    private val narrowContentWidth: Int
    private val newlinePattern: Pattern

    init {
        this.avatarSize = context.applicationContext.resources
                .getDimensionPixelOffset(R.dimen.headpic_for_notification_30dp)
        // Matches a single tab, carriage return or newline; convert removes these only from
        // previews that contained a web address.
        this.newlinePattern = Pattern.compile("\t|\r|\n")
        // Screen width minus two spacing_mid margins and the start and end paddings. For example,
        // a 1080 px screen with spacing_mid 30, start padding 20 and end padding 20 gives 1080 -
        // 60 - 20 - 20 = 980.
        this.contentWidth = (DeviceUtils.getScreenWidth(context)
                - (context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 2)
                - context.resources.getDimensionPixelOffset(R.dimen.qa_topic_list_content_padding_start)
                - context.resources.getDimensionPixelOffset(R.dimen.qa_topic_list_content_padding_end))
        // Subtracts one thumbnail size and one spacing_mid gap from contentWidth. Continuing the
        // example with a 90 px thumbnail dimension gives 980 - 90 - 30 = 860.
        this.narrowContentWidth = (contentWidth
                - context.resources.getDimensionPixelOffset(R.dimen.headpic_for_notification_30dp)
                - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid))
    }


    /**
     * add a rounded span in the `text`
     */
    private fun setRoundedText(mTextView: TextView, w: Int, text: String) {
        mTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val spannableString = SpannableString(text)
        spannableString.setSpan(TextRoundSpan(1, w + 10), 0, text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTextView.maxLines = 3
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.text = spannableString
    }

    /**
     * 获取链接集合
     * @param realContent 真正的内容
     * @param targetContent 目标内容
     * @return 链接集合
     */
    private fun buildLinks(realContent: String?, targetContent: String): List<Link> {
        // The list stays empty, so nothing is clickable, when realContent is empty or the
        // displayed text holds no placeholder.
        val names = ArrayList<Link>()
        // 网址
        if (!TextUtils.isEmpty(realContent) && targetContent.contains(Link.DEFAULT_NET_SITE)) {
            // The metadata keeps the original, unrewritten content, while a click opens the
            // clicked text in CustomWEBActivity.
            val webLink = Link(Link.DEFAULT_NET_SITE)
                    .setTextColor(ContextCompat.getColor(context, com.evratix.thinksnsplus.R.color.themeColor))
                    .setLinkMetadata(LinkMetadata.builder()
                            .putSerializableObj("zhiyi.common.metadata.content", NetUrlHandleBean(realContent))
                            .putSerializableObj("zhiyi.common.metadata.type", LinkMetadata.SpanType.NET_SITE)
                            .build())
                    .setOnClickListener { clickedText, linkMetadata, clickedWholeText ->
                        CustomWEBActivity.startToWEBActivity(context, clickedText)
                        null
                    }.setOnLongClickListener { clickedText, linkMetadata ->
                        null
                    }
                    .setUnderlined(false)
            names.add(webLink)
        }
        return names
    }

    override fun convert(holder: ViewHolder, data: QABean, lastT: QABean?, position: Int, itemCounts: Int) {
        val imageContaienr: FrameLayout = holder.getView(R.id.fl_image_contaienr)
        val contentLL: LinearLayout = holder.getView<LinearLayout>(R.id.ll_containerContent)
        val tvAnswerNumber: TextView = holder.getView<TextView>(R.id.tv_participat_count)
        val tvTitle: TextView = holder.getView<TextView>(R.id.tv_title)
        val tvContent: SpanTextViewWithEllipsize = holder.getView<SpanTextViewWithEllipsize>(R.id.tv_content)
        val ivImage: ImageView = holder.getView<ImageView>(R.id.iv_image)
        val ivVideoIcon: ImageView = holder.getView<ImageView>(R.id.iv_video_icon)
        val resources = holder.convertView.resources
        // The time shown is the first answer's creation time when an answer exists, otherwise the
        // question's own creation time.
        tvAnswerNumber.text = resources.getString(R.string.qa_answer_num_and_time_format,
                ConvertUtils.numberConvert(data.comments_count),
                TimeUtils.getTimeFriendlyNormal(if (data.first_answer != null) data.first_answer.created_at
                        else data.created_at)
        )
        tvTitle.text = data.title

        val fistAnswer = data.first_answer
        val isVideo = fistAnswer?.video != null
        // A video counts as an image for layout, so hasImage is true for a video or at least one
        // image. A null first answer makes both flags false.
        val hasImage = isVideo || fistAnswer?.images?.isNotEmpty() ?: false

        if (fistAnswer != null) {
            contentLL.visibility = View.VISIBLE
            // With a thumbnail the text gets the narrower width and 6 rather than 10 as its extra
            // count.
            tvContent.setFutureTextViewWidth(if (hasImage) narrowContentWidth else contentWidth)
            tvContent.setExtraNums(if (hasImage) 6 else 10)
            tvContent.visibility = View.VISIBLE
            // throttleFirst lets at most one launch through per second, and isItemEnabled is
            // checked at tap time, so a subclass can block the tap.
            RxView.clicks(tvContent)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .filter { isItemEnabled() }
                    .subscribe(Action1({
                        QADetailActivity.start(tvContent.context, data.id)
                    }))
            var content = fistAnswer.feed_content ?: ""
            // An empty answer text falls back to the video placeholder string, then the image one,
            // and stays empty for a text-only answer.
            if (TextUtils.isEmpty(content))
                content = if (isVideo) tvContent.resources.getString(R.string.video_list_null_content) else if (hasImage) tvContent.resources.getString(R.string.image_list_null_content) else ""
            if (content.contains("http") || content.contains("https")) {
                content = content.replace("<{0,1}((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[#a-zA-Z0-9\\&%_\\./-~-]*)?>{0,1}".toRegex(),
                        Link.DEFAULT_NET_SITE)
                content = newlinePattern.matcher(content).replaceAll("")
                content = content.replace(" +".toRegex(), " ")
            }
            tvContent.text = content
            // Links are built from the original feed_content but matched against the rewritten
            // text on screen.
            ConvertUtils.stringLinkConvert(tvContent, buildLinks(fistAnswer.feed_content, content), false)
        } else {
            // The text view is made INVISIBLE rather than GONE, while the container goes through
            // the overridable hideContent.
            hideContent(contentLL)
            tvContent.visibility = View.INVISIBLE
        }
        setImageContainerVisible(imageContaienr, hasImage)
        ivVideoIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (hasImage) {
            // The !! holds because hasImage can only be true with a non-null first answer. A video
            // uses its cover, otherwise the first image is shown.
            val image: ImageBean = if (isVideo) fistAnswer!!.video.cover else fistAnswer!!.images[0] as ImageBean
            ImageUtils.loadRoundImageDefault(ivImage, ImageUtils.getImageResizeUrl(image, avatarSize, avatarSize, 100), 8)
        }
        val offer = data.offer
        // The reward row appears only for a positive offer; zero or less hides it.
        if (offer > 0) {
            holder.setVisible(R.id.ll_reward, View.VISIBLE)
            holder.setText(R.id.tv_reward, ConvertUtils.numberConvert(offer))
        } else {
            holder.setVisible(R.id.ll_reward, View.GONE)
        }
        // Only the early return leaves the tag visible. Every other path, including showTags false
        // or an empty tag list, falls through to hide it.
        if (showTags()) {
            val tags = data.tags
            if (tags != null && !tags.isEmpty()) {
                holder.setVisible(R.id.tv_tag, View.VISIBLE)
                val tagBean = tags[0]
                holder.setText(R.id.tv_tag, tagBean.tagName)
                RxView.clicks(holder.getView(R.id.tv_tag))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter { isItemEnabled() }
                        .subscribe(Action1({
                            // Opens the same first tag whose name is shown.
                            QATagActivity.start(tvContent.context, data.tags!![0])
                        }))
                return
            }
        }
        holder.setVisible(R.id.tv_tag, View.GONE)
    }

    // Subclasses override this to turn off the taps on the answer and the tag.
    open fun isItemEnabled(): Boolean {
        return true
    }

    // Subclasses return false to keep the tag hidden on every row.
    open fun showTags(): Boolean {
        return true
    }

    // Subclasses may override this to change how the preview container is hidden when there is no
    // first answer.
    open fun hideContent(contentLL: LinearLayout) {
        contentLL.visibility = View.GONE
    }


    // Called on every bind, so an override also decides visibility when a thumbnail exists.
    open fun setImageContainerVisible(imageContaienr: FrameLayout, show: Boolean) {
        imageContaienr.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_qa_adapter
    }

    // Every QABean claims this delegate, so this layout is used at every position.
    override fun isForViewType(item: QABean, position: Int): Boolean {
        return true
    }

    private fun openUserCenter(userInfoBean: UserInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean)
    }
}

/*
 * Binds the parts shared by every info list row: the title, author name, comment count and a
 * friendly creation time. The media subclasses call convert first, then add their pictures,
 * loading them through loadImage.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class InfoListItemForText(mIsShowContent: Boolean) : ItemViewDelegate<InfoBean> {
    private val showContent: Boolean = mIsShowContent

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_info_text
    }

    override fun isForViewType(item: InfoBean, position: Int): Boolean {
        // Accepts every item, so this check overlaps with the checks of the media delegates that
        // extend this class.
        return true
    }

    override fun convert(holder: ViewHolder, data: InfoBean, lastData: InfoBean?, position: Int, itemCounts: Int) {
        holder.setText(R.id.item_info_title, data.title)
        // The author row is hidden when the item has no author, and the name text below then
        // receives null.
        holder.setVisible(R.id.item_info_timeform,
                if (data.author != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
        holder.setText(R.id.item_info_timeform, data.author?.name)
        // Zero comments shows the no-comment string. Any other count is shortened by numberConvert
        // and placed into the comment format string.
        holder.setText(R.id.item_info_comment, if (data.comments_count == 0)
            holder.getConvertView().resources.getString(R.string.no_comment_now)
        else
            holder.getConvertView().resources.
                    getString(R.string.comment_num_format, ConvertUtils.numberConvert(data.comments_count.toLong())))
        holder.setText(R.id.item_info_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
    }

    fun loadImage(imageView: ImageView, url: String) {
        // Loads the url as a bitmap with full disk caching. The default shape is shown while the
        // image loads and also when it fails.
        Glide.with(imageView.context).asBitmap()
                .load(url).apply((RequestOptions()).placeholder(R.drawable.shape_default_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.shape_default_image)).into(imageView)
    }


}

/*
 * Binds an info list row whose first media is a video. After the text bindings, it sizes the video
 * container to a 16:9 box that spans the screen width minus the side spacing. It then loads the
 * first media's image, blurred, into a ConvertImageTarget for the background view.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.zhy.adapter.recyclerview.base.ViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation

class InfoListItemForVideo(mIsShowContent: Boolean) : InfoListItemForText(mIsShowContent) {
    /**
     * width and height are computed on the first bind, then reused by this delegate for every
     * later row.
     */
    private var width: Int = 0
    private var height: Int = 0


    override fun getItemViewLayoutId(): Int {
        return R.layout.item_info_one_video
    }

    override fun isForViewType(item: InfoBean, position: Int): Boolean {
        return (item.medias != null && !item.medias.isEmpty() && item.medias.size < 3)
                && (item.medias[0].video != null)
    }

    override fun convert(holder: ViewHolder, data: InfoBean,
                         lastData: InfoBean?, position: Int, itemCounts: Int) {
        super.convert(holder, data, lastData, position, itemCounts)
        // A zero height means the size is not yet computed. For example, a 1080 px screen with 20
        // px spacing gives a width of 1040 and a height of 585.
        if (height == 0) {
            width = DeviceUtils.getScreenWidth(holder.getConvertView().context) -
                    holder.getConvertView().resources.
                            getDimensionPixelOffset(R.dimen.spacing_mid) * 2// 减去两边间距
            // For example, width 1000 gives a height of 562.
            height = width * 9 / 16
        }

        // Set on every bind, so each bound row's container gets the cached 16:9 height.
        holder.getView<FrameLayout>(com.wanhua.lulu.R.id.fl_video_container).layoutParams.height = height
        // Failures while starting the blurred load are only printed.
        try {
            Glide.with(holder.getConvertView().context)
                    .load(data.medias[0].image.getUrl())
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(40, 6)).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ConvertImageTarget(holder, data,
                            holder.getImageViwe(R.id.item_info_imag_bg)))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}

/*
 * Binds an info list row with three thumbnails. After the text bindings, it loads the first three
 * media images, each resized to a square of the list item height, into three image views.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class InfoListItemThreeImage(mIsShowContent: Boolean) : InfoListItemForText(mIsShowContent) {
    private val imageHeight: Int

    init {
        // This is the same dimension the one-image row uses.
        imageHeight = AppApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.info_list_item_height)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_info_three_image
    }

    override fun isForViewType(item: InfoBean, position: Int): Boolean {
        // Three or more media pick this row. Any media past the third are not shown.
        return (item.medias != null && !item.medias.isEmpty() && item.medias.size >= 3)

    }

    override fun convert(holder: ViewHolder, data: InfoBean, lastData: InfoBean?, position: Int, itemCounts: Int) {
        super.convert(holder, data, lastData, position, itemCounts)
        // All three loads share one try block, so an exception on one image skips the loads after
        // it and is only printed.
        try {
            val imageUrl = ImageUtils.getImageResizeUrl(data.medias[0].image, imageHeight, imageHeight, 100)
            loadImage(holder.getImageViwe(R.id.iv_image_one), imageUrl)
            val imageUrl2 = ImageUtils.getImageResizeUrl(data.medias[1].image, imageHeight, imageHeight, 100)
            loadImage(holder.getImageViwe(R.id.iv_image_two), imageUrl2)
            val imageUrl3 = ImageUtils.getImageResizeUrl(data.medias[2].image, imageHeight, imageHeight, 100)
            loadImage(holder.getImageViwe(R.id.iv_image_three), imageUrl3)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}

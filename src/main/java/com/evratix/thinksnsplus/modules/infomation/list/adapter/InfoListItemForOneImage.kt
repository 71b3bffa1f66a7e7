/*
 * Binds an info list row with a single thumbnail. It first applies the text bindings from
 * InfoListItemForText, then loads the first media's image resized to a square of the list item
 * height.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class InfoListItemForOneImage(mIsShowContent: Boolean) : InfoListItemForText(mIsShowContent) {
    private val imageHeight: Int

    init {
        imageHeight = AppApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.info_list_item_height)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_info_one_image
    }

    override fun isForViewType(item: InfoBean, position: Int): Boolean {
        // Matches one or two media whose first entry has no video. Three or more media fit
        // InfoListItemThreeImage's check, and a first video fits InfoListItemForVideo's check.
        return (item.medias != null && !item.medias.isEmpty() && item.medias.size < 3)
                && (item.medias[0].video == null)
    }

    override fun convert(holder: ViewHolder, data: InfoBean, lastData: InfoBean?, position: Int, itemCounts: Int) {
        super.convert(holder, data, lastData, position, itemCounts)
        // An exception here is only printed, and the image view gets no new load.
        try {
            val imageUrl = ImageUtils.getImageResizeUrl(data.medias[0].image, imageHeight, imageHeight, 100)
            loadImage(holder.getImageViwe(R.id.item_info_imag), imageUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

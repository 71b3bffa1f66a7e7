/*
 * Renders ImageBean items as square thumbnails, four to a row, and opens a large-image viewer over
 * all items when one is tapped. isNetImage picks the image source for both thumbnail and viewer:
 * url in network mode, imgUrl otherwise. A local item without imgUrl shows the default image and a
 * visible placeholder view. Subclasses may override showLargeImages to change the tap behaviour.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.evratix.baseproject.base.ImageBean
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.image_list.ImageListPopBean
import com.evratix.thinksnsplus.widget.popwindow.TSShowImageListPop
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class ChooseImageShowAdapter(
    context: Context, datas: List<ImageBean>, private val isNetImage: Boolean = false
) : CommonAdapter<ImageBean>(context, R.layout.item_choose_image_show, datas) {

    override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {
        // Usable width is the window width minus large spacing on both sides minus three 10dp gaps
        // between four cells. For example, a 1080px window with 48px spacing and 10dp as 30px
        // gives 1080 - 96 - 90 = 894, so each cell is 223px.
        val windowWidth =
            UIUtils.getWindowWidth(context) - context.resources.getDimensionPixelSize(R.dimen.spacing_large) * 2 - ConvertUtils.dp2px(
                context,
                10f
            ) * 3
        // Width and height get the same value, so every cell is square.
        holder.convertView.layoutParams.run {
            width = windowWidth / 4
            height = windowWidth / 4
        }
        val iv_img = holder.getView(R.id.iv_img) as ImageView
        // In network mode the image is always loaded, even if url is empty. Glide's error drawable
        // covers a failed load.
        if (isNetImage || !TextUtils.isEmpty(imageBean.imgUrl)) {
            holder.setVisible(R.id.iv_placeholder, View.GONE)
            Glide.with(context).load(
                if (isNetImage) imageBean.url else imageBean.imgUrl
            ).placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_error_image)
                .into(iv_img)
        } else {
            iv_img.setImageResource(R.drawable.shape_default_image)
            holder.setVisible(R.id.iv_placeholder, View.VISIBLE)
        }
        iv_img.setOnClickListener {
            showLargeImages(holder, imageBean, position)
        }
    }


    open fun showLargeImages(holder: ViewHolder, imageBean: ImageBean, position: Int) {
        val list: MutableList<ImageListPopBean> = mutableListOf()
        for (data in datas) {
            // The viewer list follows datas in order, so the tapped position selects the same
            // image in the viewer.
            list.add(ImageListPopBean(if (isNetImage) data.url else data.imgUrl))
        }
        val iv_img = holder.getView(R.id.iv_img) as ImageView
        TSShowImageListPop.showLargeImageList(
            holder.convertView.context, list, iv_img, position
        ) { popupView, position -> popupView.updateSrcView(iv_img) }
    }
}

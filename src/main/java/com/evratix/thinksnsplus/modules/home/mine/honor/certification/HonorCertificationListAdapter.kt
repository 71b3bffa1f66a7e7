/*
 * Binds each HonorBean to an item_certification cell by loading the certificate image with rounded
 * corners and showing the certificate name. The list comes from the fragment, so the adapter binds
 * whatever that list holds when a cell is drawn.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification

import android.content.Context

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class HonorCertificationListAdapter(context: Context, datas: List<HonorBean>) :
        CommonAdapter<HonorBean>(context, R.layout.item_certification, datas) {

    override fun convert(holder: ViewHolder, data: HonorBean, position: Int) {
        val imageViwe = holder.getImageViwe(com.wanhua.lulu.R.id.iv_avatar)
        // The safe call passes a null url whenever data.certificate is null. The corner radius is
        // the cirle_rank_logo_raduis dimension converted to pixels.
        ImageUtils.loadRoundImageDefault(imageViwe, data.certificate?.url,
                mContext.resources.getDimensionPixelOffset(R.dimen.cirle_rank_logo_raduis))
        holder.setText(com.wanhua.lulu.R.id.tv_name, data.certificate_name)
    }
}

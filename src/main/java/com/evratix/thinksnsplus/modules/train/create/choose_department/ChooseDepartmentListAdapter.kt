/*
 * Binds each UserInfoBean in the picker list to a row showing its avatar, name and main department
 * name. A filled or outlined check icon in the row mirrors the bean's isChoosed flag.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import android.content.Context
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ChooseDepartmentListAdapter(context: Context, datas: List<UserInfoBean>) : CommonAdapter<UserInfoBean>(context, R.layout.item_choosed_partment_user, datas) {

    override fun convert(holder: ViewHolder?, t: UserInfoBean?, position: Int) {
        // Null items are skipped without touching the row's views.
        if (t == null) {
            return
        }
        ImageUtils.loadCircleUserHeadPic(t, holder?.getView<UserAvatarView>(com.wanhua.lulu.R.id.iv_avatar))
        holder?.setText(com.wanhua.lulu.R.id.tv_name, t.name)
        holder?.setText(R.id.tv_partment, t.main_department?.name)
        // The icon is recomputed on every bind, so a change to isChoosed appears once the adapter
        // rebinds that row.
        holder?.setImageResource(R.id.iv_choosed, if (t.isChoosed) R.mipmap.ico_choose_fill else R.mipmap.ico_choose_stroke)
    }
}

/*
 * Shows a popup grid of the logged-in user's tags and lets the user tick tags one by one or all at
 * once, then confirm or cancel. Tags passed in by the caller are preselected by matching ids. The
 * same bean objects from the user's label list are added to mTags, so the isLabelChoosed flag set
 * by the adapter, the select-all button and the preselection changes those beans directly. Confirm
 * dismisses the popup and then either passes the ticked tags to the listener or shows an error. A
 * layout listener caps the container's height.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.LableBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.popup_select_user_tag.view.*

class SelectUserTagPopup : BasePopupView {

    // Holds the select-all button's own state; tapping a single item does not change it.
    private var isChoosedAll = false
    private var mTags = ArrayList<LableBean>()
    val lables: List<LableBean>?
    val l: OnTagSelectListener?

    constructor(context: Context, lables: List<LableBean>?, l: OnTagSelectListener?) : super(context) {
        this.lables = lables
        this.l = l
    }

    override fun getPopupLayoutId(): Int {
        return R.layout.popup_select_user_tag
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val oldTags = AppApplication.getAuthBean().user.labelables

        // 新旧  tag 关联
        oldTags?.let { mTags.addAll(it) }
        mTags.forEach { bean ->
            bean.isLabelChoosed = lables?.any { bean.id == it.id } == true
        }

        val screenHeight = DeviceUtils.getScreenHeight(context)
        val statuHeight = DeviceUtils.getStatuBarHeight(context)

        val gridlayoutManager = GridLayoutManager(context, 3)
        rv_tags.layoutManager = gridlayoutManager
        val mAdapter = object : CommonAdapter<LableBean>(context, R.layout.item_user_visiable_tags, mTags) {
            override fun convert(holder: ViewHolder?, item: LableBean?, position: Int) {
                holder?.setText(R.id.tv_item_tag, item?.label?.name)
                // The icon is drawn from the bean's flag, so refreshing the row is enough to show
                // a change.
                holder?.getImageViwe(R.id.iv_item_tag)?.setImageResource(if (item!!.isLabelChoosed) R.mipmap.ico_choose_fill else R.mipmap.ico_choose_stroke)
                holder?.setOnClickListener(R.id.ll_item_tag) {
                    // Flips the flag on the shared bean, then redraws only this row.
                    item?.isLabelChoosed = !item!!.isLabelChoosed
                    notifyItemChanged(position)
                }
            }
        }
        rv_tags.adapter = mAdapter

        // 全选
        tv_tag_choose_all.setOnClickListener {
            isChoosedAll = !isChoosedAll
            tv_tag_choose_all.setCompoundDrawables(
                    if (isChoosedAll) UIUtils.getCompoundDrawables(context, R.mipmap.ico_choose_fill)
                    else UIUtils.getCompoundDrawables(context, R.mipmap.ico_choose_stroke),
                    null, null, null)
            // Every bean is set to the button's new state, so earlier single taps are overwritten.
            mTags.forEach { it -> it.isLabelChoosed = isChoosedAll }
            (rv_tags.adapter as CommonAdapter<LableBean>).notifyDataSetChanged()
        }
        // 取消
        bt_tag_cancel.setOnClickListener {
            dismiss()
        }
        // 确定
        bt_tag_confirm.setOnClickListener {
            // The selection is read before dismissing, while mTags still holds the flags.
            val isChoosedTagList = mTags.filter { it.isLabelChoosed }
            dismiss()
            if (isChoosedTagList.isEmpty()) {
                ((ActivityHandler.getInstance().currentActivity() as TSActivity<*, *>).contanierFragment as TSFragment<*>).showSnackErrorMessage(context.getString(R.string.please_choose_tag))
            } else {
                l?.onTagSelect(isChoosedTagList)
            }
        }

        // With a 2000 px screen and a 60 px status bar, the cap is 1480 + 60 = 1540 px.
        val maxHeight = (screenHeight * 0.74f).toInt() + statuHeight
        ll_tag_container.viewTreeObserver.addOnGlobalLayoutListener(OnViewGlobalLayoutListener(ll_tag_container, maxHeight))
    }

    interface OnTagSelectListener {
        fun onTagSelect(tags: List<LableBean>?)
    }

    // The listener stays registered, so it runs on every layout pass and only ever shrinks the
    // view.
    class OnViewGlobalLayoutListener(private val view: View, height: Int) : ViewTreeObserver.OnGlobalLayoutListener {
        private var maxHeight = 500

        init {
            // The constructor value always replaces the 500 default.
            maxHeight = height
        }

        override fun onGlobalLayout() {
            println("maxHeight = $maxHeight  ${view.height}")
            if (view.height > maxHeight) {
                view.layoutParams.height = maxHeight
                view.requestLayout()
            }
        }
    }
}

/*
 * Renders appendix items in a RecyclerView whose rows are swipe layouts, and hands every
 * swipe-state operation to a SwipeItemRecyclerMangerImpl built around the adapter itself. Each
 * bind sets the download icon and the ellipsized title, wires throttled click streams for the
 * right button and the left area, and registers the row with the swipe manager. Left-area taps go
 * through a storage-permission check. They close any open row first, then call the onConvertItem
 * hook and the listener. Rows cannot swipe unless a subclass overrides isSwipeEnabled.
 */
package com.evratix.thinksnsplus.modules.train.detail

import android.Manifest
import android.content.Context
import android.view.View
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions.RxPermissions
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.modules.home.message.OnSwipeItemClickListener
import com.evratix.thinksnsplus.widget.JunEllipsizeTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

open class TrainAppendixListAdapter(context: Context, datas: List<AppendixBean>, var mRxPermissions: RxPermissions? = null) : CommonAdapter<AppendixBean>(context, R.layout.item_train_appendix_list, datas), SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Tracks which rows are open; the SwipeItemMangerInterface overrides below pass through to it.
     */
    private val swipeItemManger: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)
    /**
     * Width the title may use: screen width minus 74dp, e.g. a 1080px screen at density 3 leaves
     * 1080 - 222 = 858px.
     */
    private val itemWidth = DeviceUtils.getScreenWidth(mContext) - ConvertUtils.dp2px(mContext, 74f)
    private var swipeItemClickListener: OnSwipeItemClickListener? = null

    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe

    fun setOnSwipeItemClickListener(onSwipeItemClickListener: OnSwipeItemClickListener) {
        this.swipeItemClickListener = onSwipeItemClickListener
    }

    /**
     * Subclasses return true to let rows swipe open; with false, convert locks every row's
     * SwipeLayout.
     */
    open fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun convert(holder: ViewHolder, data: AppendixBean?, position: Int) {
        data?.let {
            // The download icon is shown only for items not yet downloaded.
            holder.setVisible(R.id.iv_download, if (it.isDownloaded) View.GONE else View.VISIBLE)
            (holder.getView<JunEllipsizeTextView>(com.zycx.video.R.id.tv_title)).let {
                it.setAllLineTextWidth(itemWidth)
                // The extension from getFileExtension is passed as the suffix, e.g. "report.pdf"
                // passes "pdf".
                it.setDefaultEllipsizeTextWithSuffix(data.name ?: "", getFileExtension(data.name))
            }
            // throttleFirst drops repeat taps within one second; open rows are closed before the
            // listener gets the right-click position.
            RxView.clicks(holder.getView(R.id.tv_right))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        swipeItemManger.closeAllItems()
                        swipeItemClickListener?.onRightClick(position)
                    }
            // Taps are run through RxPermissions.ensure for storage read and write, then throttled
            // to one per second.
            RxView.clicks(holder.getView(R.id.rl_left))
                    .compose(mRxPermissions?.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                    ?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { permission ->
                        if (isAnyItemOpen()) {
                            // A tap while a row is open only closes it and is not treated as a
                            // selection.
                            closeAllItems()
                            return@subscribe
                        }
                        // The subclass hook runs before the listener's left-click callback.
                        onConvertItem(holder,data, position)
                        if (swipeItemClickListener != null && !isOpen(position)) {
                            swipeItemClickListener?.onLeftClick(position)
                        }
                        swipeItemManger.closeAllItems()
                    }
            holder.getView<SwipeLayout>(R.id.swipe).let {
                it.setSwipeEnabled(isSwipeEnabled())
                it.setShowMode(SwipeLayout.ShowMode.LayDown)
            }
            // Registers this recycled view under its position with the manager, so open state
            // follows the position.
            swipeItemManger.bind(holder.getConvertView(), position)
        }

    }

    open fun onConvertItem(holder: ViewHolder,item: AppendixBean, position: Int) {

    }

    //position != RecyclerView.NO_POSITION
    private fun isAnyItemOpen(): Boolean {
        val targetItems = swipeItemManger.getOpenItems()
        // Only the first open entry is checked, and negative positions do not count as open.
        return targetItems.isNotEmpty() && targetItems[0] > -1
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout>? = swipeItemManger.getOpenLayouts()

    override fun setMode(mode: Attributes.Mode?) {
        swipeItemManger.setMode(mode)
    }

    override fun closeAllExcept(layout: SwipeLayout?) {
        swipeItemManger.closeAllExcept(layout)
    }

    override fun openItem(position: Int) {
        swipeItemManger.openItem(position)
    }

    override fun closeAllItems() {
        swipeItemManger.closeAllItems()
        swipeItemManger.closeAllItems()
    }

    override fun closeItem(position: Int) {
        swipeItemManger.closeItem(position)
    }

    override fun isOpen(position: Int): Boolean = swipeItemManger.isOpen(position)

    override fun getMode(): Attributes.Mode? = swipeItemManger.getMode()

    override fun removeShownLayouts(layout: SwipeLayout?) {
        swipeItemManger.removeShownLayouts(layout)
    }

    override fun getOpenItems(): MutableList<Int>? = swipeItemManger.getOpenItems()

    companion object {
        // Returns the text after the last dot. With no dot, lastIndexOf gives -1, so substring(0)
        // returns the whole name: "a.tar.gz" gives "gz" and "readme" gives "readme". A null name
        // gives an empty string.
        fun getFileExtension(name: String?): String {
            if (name == null) {
                return ""
            }
            var retName = ""
            try {
                retName = name.substring(name.lastIndexOf(".") + 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return retName
        }
    }
}

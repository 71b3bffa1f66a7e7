/*
 * Binds each knowledge-zone file entry to a list row. A row shows the uploader's avatar and name,
 * the upload time, a width-limited filename that keeps its extension, and a download icon that is
 * hidden once the file is downloaded. Taps on the row body and on the delete icon are throttled
 * and passed by position to an OnSwipeItemClickListener, and row-body taps can first go through a
 * storage permission request. One SwipeItemRecyclerMangerImpl holds all swipe state: each bind
 * registers the row with it, the click handlers close rows through it, and the
 * SwipeItemMangerInterface overrides forward to it. Subclasses override isDeletable to decide
 * whether the delete icon appears.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list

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
import com.tbruyelle.rxpermissions.Permission
import com.tbruyelle.rxpermissions.RxPermissions
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean
import com.evratix.thinksnsplus.modules.home.message.OnSwipeItemClickListener
import com.evratix.thinksnsplus.modules.train.detail.TrainAppendixListAdapter
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.JunEllipsizeTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

open class KownledgeZoneListAdapter(context: Context, datas: List<KownledgeZoneListBean>,mRxPermissions: RxPermissions? = null): CommonAdapter<KownledgeZoneListBean>(context,R.layout.item_kowledge_zone_list,datas),
    SwipeItemMangerInterface,SwipeAdapterInterface {

    /**
     * Text width given to every title: the full screen width minus ConvertUtils.dp2px(mContext,
     * 128f), computed once when the adapter is built.
     */
    private var itemWidth: Int = (DeviceUtils.getScreenWidth(mContext) - ConvertUtils.dp2px(mContext, 128f))
    /**
     * When this is null, row-body taps skip the permission request; the fragment passes in its own
     * RxPermissions.
     */
    private var permissions: RxPermissions? = mRxPermissions

    private var swipeItemClickListener: OnSwipeItemClickListener? = null

    fun getPermissions(): RxPermissions? {
        return permissions
    }

    fun setPermissions(permissions: RxPermissions?) {
        this.permissions = permissions
    }


    /**
     * Runs on every bind and subscribes new click streams to the row's views each time; a null
     * item leaves the row showing whatever the previous bind set.
     */
    override fun convert(holder: ViewHolder, data: KownledgeZoneListBean?, position: Int) {
        data?.run {
            ImageUtils.loadCircleUserHeadPic(user, holder.getView<UserAvatarView>(R.id.iv_headpic))
            holder.setText(R.id.tv_user_name, user?.name ?: "")
            holder.setVisible(R.id.iv_download, if (isDownloaded) View.GONE else View.VISIBLE)
            holder.setText(R.id.tv_time, holder.convertView.resources.getString(R.string.kownledge_zone_file_time_format, TimeUtils.getTimeFriendlyForDetail(created_at)))
            val title = holder.getView<JunEllipsizeTextView>(R.id.tv_title)
            // The width is set before the text; a null filename becomes an empty string, and the
            // extension from TrainAppendixListAdapter.getFileExtension is passed as a separate
            // suffix.
            title.setAllLineTextWidth(itemWidth)
            title.setDefaultEllipsizeTextWithSuffix(origin_filename ?: "", TrainAppendixListAdapter.getFileExtension(origin_filename))

            // Delete-icon taps: at most one per second reaches handleRightClick, with the position
            // captured at bind time.
            RxView.clicks(holder.getView(R.id.iv_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { handleRightClick(position, it) }

            // When permissions are set, taps first go through the storage read/write permission
            // request before the throttle and the click handler.
            val leftClicks = permissions?.let { rxPermissions ->
                RxView.clicks(holder.getView(R.id.rl_left))
                    .compose(rxPermissions.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            } ?: RxView.clicks(holder.getView(R.id.rl_left)).map { null as Permission? }
            // With RxPermissions, ensureEach emits one Permission for each requested permission on
            // every tap, so one tap can emit twice; throttleFirst keeps only the first emission
            // within a second. The Permission is passed along, but handleLeftClick does not read
            // it.
            leftClicks
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe{ handleLeftClick(position,it) }

            val swipe = holder.getView<SwipeLayout>(R.id.swipe)
            holder.getImageViwe(R.id.iv_delete).visibility = if (isDeletable()) View.VISIBLE else View.GONE
            // Swipe gestures are off, so rows open only through openItem.
            swipe.isSwipeEnabled = false
            swipe.showMode = SwipeLayout.ShowMode.LayDown

            // Lets the swipe manager track this row's open state by adapter position.
            swipeItemManger.bind(holder.convertView,position)

        }
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    /**
     * Holds the open and closed state for all rows; every swipe-related override below forwards
     * here.
     */
    private var swipeItemManger: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)

    fun setOnSwipeItemClickListener(onSwipeItemClickListener: OnSwipeItemClickListener) {
        this.swipeItemClickListener = onSwipeItemClickListener
    }

    private fun handleLeftClick(position: Int, it: Permission?) {
        // A click while an item is swiped open only closes it
        if (hasOpenItem()) {
            closeAllItems()
            return
        }
        // The listener hears the tap only when no row is open and this row is not open; all rows
        // are closed afterwards in either case.
        if (swipeItemClickListener != null && !isOpen(position)) {
            swipeItemClickListener!!.onLeftClick(position)
        }

        swipeItemManger.closeAllItems()

    }

    /**
     * An empty list, or a first entry of -1, counts as no open row; only the first entry is
     * examined.
     */
    private fun hasOpenItem(): Boolean {
        val openItems: List<Int> = swipeItemManger.getOpenItems()
        return !openItems.isEmpty() && openItems[0] > -1
    }

    private fun handleRightClick(position: Int, it: Void?) {
        // Rows are closed before the listener is told; with no listener set, the tap only closes
        // rows.
        swipeItemManger.closeAllItems()
        if (swipeItemClickListener != null) {
            swipeItemClickListener!!.onRightClick(position)
        }
    }

     /**
      * Defaults to false, which hides the delete icon; the fragment's anonymous subclass ties it
      * to circle manager status.
      */
     open fun isDeletable(): Boolean {
        return false
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout>? {
        return swipeItemManger.getOpenLayouts()
    }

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

    override fun isOpen(position: Int): Boolean {
        return swipeItemManger.isOpen(position)
    }

    override fun getMode(): Attributes.Mode? {
        return swipeItemManger.getMode()
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        swipeItemManger.removeShownLayouts(layout)
    }

    override fun getOpenItems(): MutableList<Int>? {
        return swipeItemManger.getOpenItems()
    }

    /**
     * Routes the swipe library's callback name to RecyclerView's notifyDataSetChanged.
     */
    override fun notifyDatasetChanged() = notifyDataSetChanged()
}

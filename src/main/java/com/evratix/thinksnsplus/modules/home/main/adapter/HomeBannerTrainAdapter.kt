/*
 * Supplies pages to a banner carousel of training items, where each page is either a training card
 * or a "more" tile. getItemViewType treats an id below 1 as the more tile, and onCreateHolder
 * inflates the matching layout. The holder looks up card views only for the banner type, and
 * onBindView treats a missing cover view as a more tile. Tapping a more tile opens the course
 * schedule list, and tapping a card opens that training's detail. Both screens are started from
 * ActivityHandler's current activity.
 */
package com.evratix.thinksnsplus.modules.home.main.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseScheduleListActivity
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailActivity
import com.evratix.thinksnsplus.modules.train.list.TrainListAdapter
import com.evratix.thinksnsplus.utils.ImageUtils

class HomeBannerTrainAdapter(datas: MutableList<TrainBean>?) : BannerAdapter<TrainBean, HomeBannerTrainAdapter.BannerViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // TYPE_BANNER inflates the card layout, and any other type inflates the more layout. Both
        // replace the inflated params with MATCH_PARENT so the page fills the banner in width and
        // height.
        if (viewType == TYPE_BANNER) {

            val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_home_banner_train, parent, false)
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            return BannerViewHolder(itemView, viewType)
        } else {
            val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_home_trian_adapter_more, parent, false)
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return BannerViewHolder(itemView, viewType)
        }

    }

    override fun onBindView(holder: BannerViewHolder, data: TrainBean?, position: Int, size: Int) {
        // show is true for a more tile. That means a null item, an id below 1, or a holder built
        // without a cover view. Example: an item with id 0 gives show = true, so only the click
        // listener is set and binding stops.
        val show = data == null || data.id < 1 || holder.getCoverImage() == null
        // The listener is attached before the early return so that more tiles are clickable too.
        holder.getItemView().setOnClickListener {
            openCourseOrTrain(show, data, it)
        }
        if (show) {
            return
        }
        data?.let {
            holder.getTitleView()?.text = it.title
            holder.getNameView()?.text = it.uname
            // The !! calls rely on show being false, which means the cover view is non-null.
            // Corners are rounded by spacing_small_4dp.
            ImageUtils.loadRoundImageDefault(holder.getCoverImage()!!, it.cover?.url, holder.getCoverImage()!!.resources.getDimensionPixelOffset(R.dimen.spacing_small_4dp))
            // The time text comes from TrainListAdapter's formatter, so the home banner and the
            // train list show the same range format.
            holder.getTimeView()!!.text = TrainListAdapter.formatTrainTimeRange(it)
        }
    }

    private fun openCourseOrTrain(show: Boolean, bean: TrainBean?, view: View) {
        val activity = ActivityHandler.getInstance().currentActivity()
        if (show) {
            activity.startActivity(Intent(activity, CourseScheduleListActivity::class.java))
        } else {
            // bean!! holds here because show is false only when the item is non-null with id 1 or
            // more.
            TrainDetailActivity.startActivity(activity, bean!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Reads the item for this position from the banner's data and sends an id below 1 to the
        // more layout. This assumes that item is non-null.
        return if (getRealData(position).id < 1) TYPE_MORE else TYPE_BANNER
    }

    /**
     * View types shared by getItemViewType, onCreateHolder and the holder constructor, which must
     * agree on them.
     */
    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_MORE = 1
    }

    /**
     * Holds a page's child views. For a more-tile holder all four stay null, and onBindView relies
     * on the null cover to spot that case.
     */
    class BannerViewHolder : RecyclerView.ViewHolder {
        private var coverImage: ImageView? = null
        private var titleView: TextView? = null
        private var nameView: TextView? = null
        private var timeView: TextView? = null
        /**
         * rootView is always set and is the click target for both page types.
         */
        private var rootView: View

        constructor(itemView: View, viewType: Int) : super(itemView) {
            rootView = itemView
            if (viewType == TYPE_BANNER) {
                coverImage = itemView.findViewById(R.id.iv_image)
                titleView = itemView.findViewById(com.zycx.video.R.id.tv_title)
                nameView = itemView.findViewById(com.wanhua.lulu.R.id.tv_name)
                timeView = itemView.findViewById(R.id.tv_time)
            }

        }

        fun getItemView(): View {
            return rootView
        }

        fun getCoverImage(): ImageView? {
            return coverImage
        }

        fun getNameView(): TextView? {
            return nameView
        }

        fun getTimeView(): TextView? {
            return timeView
        }

        fun getTitleView(): TextView? {
            return titleView
        }

        /**
         * These setters swap views after construction. Setting the cover to null makes onBindView
         * treat the page as a more tile.
         */
        fun setItemView(e: View) {
            rootView = e
        }

        fun setCoverImage(c: ImageView?) {
            coverImage = c
        }

        fun setNameView(b: TextView?) {
            nameView = b
        }

        fun setTimeView(d: TextView?) {
            timeView = d
        }

        fun setTitleView(a: TextView?) {
            titleView = a
        }


    }
}

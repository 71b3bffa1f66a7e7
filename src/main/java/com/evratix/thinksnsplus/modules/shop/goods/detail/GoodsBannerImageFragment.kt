/*
 * Shows a goods item's still images in a banner that neither loops nor auto-plays, and opens a
 * full-screen image viewer when a page is tapped. initData reads the GoodsBean that newInstance
 * put in the arguments and sets up the empty banner through setupBanner. It then fills the banner
 * with the URLs and titles of media entries that have an image and no video. showLargeImages
 * applies the same image-only filter to mediaList to build the viewer list, so banner page indices
 * and viewer indices line up. The viewer's page-change callback moves the banner to the matching
 * page and hands the popup that page's view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.image_list.ImageListPopBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.utils.BannerImageLoaderUtil
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.popwindow.TSShowImageListPop
import kotlinx.android.synthetic.main.fragment_goods_banner.*

class GoodsBannerImageFragment : TSFragment<IBasePresenter>() {

    private var goodsBean : GoodsBean ?= null
    // Starts empty, so when the goods has no photos both loops add nothing and the banner gets
    // empty lists.
    private var mediaList : MutableList<GoodsBean.MediaBean> = mutableListOf()

    override fun initView(rootView: View) {

    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_banner
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initData() {
        if (arguments != null) {
            // The key must match the one newInstance writes, or goodsBean stays null and no pages
            // are built.
            goodsBean = requireArguments().getParcelable<GoodsBean>(GOODS_DATA_KEY)
            if (goodsBean != null) {
                if (goodsBean!!.photos != null){
                    mediaList = goodsBean!!.photos
                }
            }
            // The banner is configured and started with empty lists first; update below replaces
            // them with the real URLs and titles.
            setupBanner()
            val urlArray: MutableList<String> = ArrayList<String>()
            val titleArray: MutableList<String> = ArrayList<String>()
            for (mediaBean in mediaList) {
                // Video entries are skipped, so index i here is the i-th image-only entry;
                // showLargeImages must filter identically or tapped positions point at the wrong
                // image.
                if (mediaBean.image != null && mediaBean.video == null){
                    urlArray.add(mediaBean.image.url)
                    // Every page carries the same goods title, one per URL so both lists stay the
                    // same length.
                    titleArray.add(goodsBean!!.title)
                }
            }

            // With n pages a limit of n-1 keeps every page's view created, e.g. 3 images give
            // limit 2, so getChildAt in showLargeImages can find a child for any page.
            item_banner.setOffscreenPageLimit(urlArray.size - 1)
            item_banner.update(urlArray, titleArray)
        }
    }

    private fun setupBanner() {
        item_banner.setDelayTime(4000)
        item_banner.setImageLoader(BannerImageLoaderUtil())
        item_banner.setImages(ArrayList())
        // Looping and auto-play are turned off, so a banner position is a plain index into the
        // image list with no wrap-around copies.
        item_banner.isNeedLoop(false)
        item_banner.isDownStopAutoPlay(false)
        item_banner.isNeedDownStopUpAutoPlay(false)
        item_banner.isAutoPlay(false)
        item_banner.setBannerTitles(ArrayList())
        item_banner.setIndicatorGravity(6)
        item_banner.setBannerStyle(6)
        item_banner.setTitleTextSize(item_banner.resources.getDimensionPixelSize(R.dimen.size_content))
        item_banner.start()
        // The listener gets the page position, which showLargeImages uses as the viewer's starting
        // index.
        item_banner.setOnBannerListener { position ->
            //点击看大图
            showLargeImages(position)
        }
    }

    private fun showLargeImages(position: Int) {
        val mImages: MutableList<ImageListPopBean> = java.util.ArrayList()
        for (mediaBean in mediaList) {
            if (mediaBean.video == null && mediaBean.image != null) {
                // TextUtils.isEmpty covers both null and "", so either one makes the thumbnail
                // fall back to imgUrl.
                val thumb = if (TextUtils.isEmpty(mediaBean.image.url)) {
                    mediaBean.image.imgUrl
                } else {
                    mediaBean.image.url
                }
                val imgUrl = mediaBean.image.uri
                val glideUrl = mediaBean.image.glideUrl
                //是否为长图
                val isVertical: Boolean =
                        ImageUtils.isLongImage(mediaBean.image.dimension.height,
                                mediaBean.image.dimension.width
                        )
                val isGif: Boolean = ImageUtils.imageIsGif(mediaBean.image.mime)
                val isLarge: Boolean =
                        ImageUtils.isBigLargeImage(mediaBean.image.dimension.width,
                                mediaBean.image.dimension.height
                        )
                mImages.add(ImageListPopBean(
                        thumb, imgUrl, glideUrl, isVertical, isGif, isLarge
                ))
            }
        }

        // Maps the position into the viewer list's range; with 3 images a position of 4 becomes 1,
        // and a position already below the size is unchanged.
        var imgPos = position % mImages.size
        // This page view is the source the popup animates from when it opens.
        val imageView = item_banner.viewPager.getChildAt(imgPos) as ImageView

        TSShowImageListPop.Companion.showLargeImageList(
                requireContext(),
                mImages,
                imageView,
                position
        ) { popupView: ImageViewerPopupView, index: Int ->
            val currentPos = index % mImages.size
            // smooth = false → 直接跳转不播动画
            item_banner.viewPager.setCurrentItem(currentPos, false);
            // 等 ViewPager 完成切换后，获取当前页的 ImageView 作为动画起点
            val currentImageView = item_banner.viewPager.getChildAt(currentPos) as ImageView
            // Giving the popup the newly shown page's view makes the closing animation return to
            // the page the user ended on.
            popupView.updateSrcView(currentImageView)
        }
    }

    companion object {
        const val GOODS_DATA_KEY = "bundle_data_goods"

        /**
         * Builds the fragment with the goods stored under GOODS_DATA_KEY, which initData reads
         * back.
         */
        fun newInstance(goodsBean: GoodsBean): GoodsBannerImageFragment {
            var fragment = GoodsBannerImageFragment()
            val bundle = Bundle()
            bundle.putParcelable(GOODS_DATA_KEY, goodsBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows one shop item (a GoodsBean) with a swipeable video/image banner, a detail tab and a
 * comment tab, a toolbar that fades as the page scrolls, and a bottom bar for chat, collect,
 * add-to-cart and buy. initData reads the bean from the fragment arguments and asks the presenter
 * to reload it. The presenter then calls back into the View methods here (updateCurrentGoods,
 * getVipConfigSuccess, updateShoppingCartCount and others), which redraw the affected views. Every
 * handler reads and writes the single shared mGoodsBean, so initData must assign it before any of
 * them runs. Popups and the comment sheet are kept in fields so onDestroyView can close them.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.BadgeView
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.textview.CustomEmojiTextView
import com.evratix.common.utils.ColorPhrase
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerImageFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerVideoFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.utils.VipUtils
import com.evratix.thinksnsplus.widget.coordinatorlayout.GoodsDetailBehavior
import com.evratix.thinksnsplus.widget.popwindow.ChooseOptionsPopWindwow
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import org.simple.eventbus.Subscriber
import java.util.concurrent.TimeUnit

/**
 * Acts as the View of GoodsDetailContanerContract. It also receives comment-click callbacks from
 * the dynamic feed, hide callbacks from the comment sheet, and photo results from
 * PhotoSelectorImpl. The class is open, and bindClickEvents, refreshCartAndGoods and
 * refreshestUserLikeList are open hooks a subclass can override.
 */
@Suppress("DEPRECATION")
open class GoodsDetailContainerFragment :
    TSViewPagerFragment<GoodsDetailContanerContract.Presenter>(),
    GoodsDetailContanerContract.View,
    DynamicFragment.OnCommentClickListener,
    CommentFragment.OnCommentHideListener,
    PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Built lazily the first time showSendDynamicPop runs. Both result paths (onActivityResult and
     * the event-bus handler) skip their work while this is still null.
     */
    private var photoSelector: PhotoSelectorImpl? = null

    // region initViews

    private fun adjustToolbarForStatusBar() {
        // 针对状态栏进行适配
        if (setUseSatusbar()) {
            //toolbar的高度
            requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            //toolbar的paddingTop
            requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).setPadding(
                requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).paddingLeft,
                DeviceUtils.getStatuBarHeight(mActivity),
                requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).paddingRight,
                requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).paddingBottom
            )
        }
    }

    /**
     * Every click stream keeps only the first click in each one-second window, so a double tap
     * cannot start two screens or two requests. Handlers that begin with handleTouristControl stop
     * when it returns true. The handlers read mGoodsBean at click time, not at bind time, so they
     * always act on the latest bean.
     */
    open fun bindClickEvents() {
        RxView.clicks(requireView().findViewById(R.id.iv_back)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                setLeftClick()
            }
        RxView.clicks(requireView().findViewById(R.id.bt_shopping_cart))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                ShoppingCartActivity.start(mActivity)
            }
        RxView.clicks(requireView().findViewById(R.id.iv_share)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                mPresenter.share(mGoodsBean)
            }
        RxView.clicks(requireView().findViewById(R.id.iv_more)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                showGoodsMorePop()
            }
        // The video/image tab row is only visible when there is a video and more than one photo
        // (see initBanner). In that case page 0 is the video fragment and page 1 is the image
        // fragment, because getBannerFragments adds the video page first.
        RxView.clicks(requireView().findViewById(R.id.txt_tab_video))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                bannerViewPager.setCurrentItem(0, false)
            }
        RxView.clicks(requireView().findViewById(R.id.txt_tab_image))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                bannerViewPager.setCurrentItem(1, false)
            }
        // Index 0 is GoodsDetailFragment and index 1 is the comment feed, matching the order in
        // initFragments.
        RxView.clicks(requireView().findViewById(R.id.tv_tab_detail))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                mVpFragment?.setCurrentItem(0, false)
            }
        RxView.clicks(requireView().findViewById(R.id.tv_tab_comment))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                mVpFragment?.setCurrentItem(1, false)
            }
        // The behavior is taken from the app bar's CoordinatorLayout params. The `!!` on the next
        // call requires the layout to attach a GoodsDetailBehavior to al_appbar, otherwise binding
        // fails here.
        goodsDetailBehavior = (requireView().findViewById<AppBarLayout>(R.id.al_appbar)
            .layoutParams as CoordinatorLayout.LayoutParams).behavior as
                GoodsDetailBehavior?
        goodsDetailBehavior!!.setOnRefreshChangeListener(object :
            GoodsDetailBehavior.onRefreshChangeListener {
            override fun onRefreshShow() {

            }

            // Stops the spinning frame animation and removes the refresh icon from layout (GONE).
            // stopRefreshAnimation, by contrast, leaves the icon INVISIBLE.
            override fun stopRefresh() {
                ((requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh)
                    .getDrawable() as AnimationDrawable)).stop()
                requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).setVisibility(
                    View.GONE
                )
            }

            // Refreshes whichever tab is showing, but only if that fragment implements
            // RefreshListener. It then reloads the goods with every flag false and stops the
            // animation right away, without waiting for either reload to finish.
            override fun doRefresh() {
                if (tsViewPagerAdapter.getFragmens().get(currentTabIndex) is RefreshListener) {
                    (tsViewPagerAdapter.getFragmens()
                        .get(currentTabIndex) as RefreshListener)
                        .onRefresh()
                }
                if (mPresenter != null) {
                    mPresenter.updateCurrentGoods(mGoodsBean, false, false, false)
                }
                stopRefreshAnimation()
            }

            // point is the scroll progress reported by the behavior. Above 0.4 the toolbar turns
            // solid white and shows its divider. At or below 0.4 it takes the interpolated bgColor
            // and hides the divider. The three toolbar icons are re-tinted with titleIconColor on
            // every call.
            override fun alphaChange(
                point: Float,
                titleColor: Int,
                bgColor: Int,
                titleIconColor: Int
            ) {
                try { //设置与透明度有关的view的渐变
                    requireView().findViewById<TextView>(R.id.tv_name).setTextColor(
                        titleColor
                    )
                    if (point > 0.4) {
                        requireView().findViewById<RelativeLayout>(R.id.rl_toolbar)
                            .setBackgroundResource(R.color.white)
                        requireView().findViewById<View>(R.id.v_line_toolbar).setVisibility(
                            View.VISIBLE
                        )
                    } else {
                        requireView().findViewById<View>(R.id.v_line_toolbar).setVisibility(
                            View.GONE
                        )
                        requireView().findViewById<RelativeLayout>(R.id.rl_toolbar)
                            .setBackgroundColor(bgColor)
                    }
                    setToolBarLeftImage(
                        R.mipmap.ico_title_back_white,
                        titleIconColor
                    )
                    setToolBarRightImage(
                        R.mipmap.topbar_more_white,
                        titleIconColor
                    )
                    setToolBarRightLeftImage(
                        R.mipmap.ico_title_share,
                        titleIconColor
                    )
                } catch (ignore: Exception) {
                    // requireView throws IllegalStateException once the view is gone, so a late
                    // scroll callback is logged here instead of crashing the page.
                    ignore.printStackTrace()
                }
            }
        })

        // 评论
        RxView.clicks(requireView().findViewById(R.id.bt_comment)).throttleFirst(
            1,
            TimeUnit.SECONDS
        ).compose(bindToLifecycle()).subscribe {
            if (mPresenter.handleTouristControl()) {
                return@subscribe
            }
            mPresenter.checkCanComment(mGoodsBean)
        }
        // 私信
        RxView.clicks(requireView().findViewById(R.id.bt_chat)).throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
            .subscribe {
                // Chat only opens while deleted_at is null or empty. A removed item shows the
                // goods_had_deleted warning instead.
                if (TextUtils.isEmpty(
                        mGoodsBean.deleted_at
                    )
                ) {
                    ChatActivity.startChatActivity(
                        mActivity,
                        mGoodsBean.user_id.toString(),
                        1,
                        mGoodsBean
                    )
                } else {
                    showSnackWarningMessage(getString(R.string.goods_had_deleted))
                }
            }
        // 收藏
        RxView.clicks(requireView().findViewById(R.id.bt_collect))
            .throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
            .subscribe {
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                if (TextUtils.isEmpty(
                        mGoodsBean.deleted_at
                    )
                ) {
                    mPresenter.doCollect(mGoodsBean)
                } else {
                    showSnackWarningMessage(getString(R.string.goods_had_deleted))
                }
            }
        // 加购
        RxView.clicks(requireView().findViewById(R.id.bt_buy_origin))
            .throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
            .subscribe {
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                // For "member" goods this button reads "add to shopping cart" (see
                // updateMemberBuyButtons), so it goes down the cart path. For other types,
                // showScorePrice turns it into the price button, and the flow reaches the order
                // page with is_origin set to true.
                checkBuyConditionIsOk(
                    isFromOrigin = true,
                    isAddShoppingCart = mGoodsBean.type == "member"
                )
            }
        // 成为会员
        RxView.clicks(requireView().findViewById(R.id.tv_be_vip))
            .throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
            .subscribe { t: Any? ->
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                VipActivity.start(mActivity)
            }
        // 购买
        RxView.clicks(requireView().findViewById(R.id.bt_buy))
            .throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
            .subscribe {
                if (mPresenter.handleTouristControl()) {
                    return@subscribe
                }
                // Uses both defaults (false, false), so once the buy conditions pass it always
                // leads to GoodsOrderActivity.
                checkBuyConditionIsOk()
            }
        RxView.clicks(requireView().findViewById(R.id.iv_user_avatar))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                PersonalCenterFragment.startToPersonalCenter(context, mGoodsBean.user)
            }
        RxView.clicks(requireView().findViewById(R.id.tv_user_name))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                PersonalCenterFragment.startToPersonalCenter(context, mGoodsBean.user)
            }
    }

    /**
     * Attaches a count badge to the cart button, then moves it down and in from the top-right
     * corner. The cast assumes setTargetView leaves the badge with FrameLayout params.
     */
    private fun initShoppingCartBadge() {
        shoppingCartBadge = BadgeView(context)
        shoppingCartBadge.setTextSize(11f)
        shoppingCartBadge.setTargetView(requireView().findViewById(R.id.bt_shopping_cart))
        val layoutParams = shoppingCartBadge.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            resources.getDimensionPixelOffset(R.dimen.spacing_small_4dp),
            resources.getDimensionPixelOffset(R.dimen.spacing_mid_small),
            layoutParams.bottomMargin
        )
    }

    /**
     * A count of zero or less shows the plain tab label. Any positive count goes through
     * ConvertUtils.numberConvert into comment_num_format.
     */
    private fun updateCommentCount() {
        requireView().findViewById<TextView>(R.id.tv_tab_comment).text =
            if (mGoodsBean.comments_count <= 0) {
                getString(R.string.goods_comment)
            } else {
                getString(
                    R.string.comment_num_format,
                    ConvertUtils.numberConvert(mGoodsBean.comments_count.toInt())
                )
            }
    }

    /**
     * Called from refreshGoodsViews whenever isNeedInitViewPager is true. Each call builds a fresh
     * TSViewPagerAdapter from initFragments on childFragmentManager and registers a page listener.
     */
    override fun initViewPager(rootView: View?) {
        mTsvToolbar = rootView!!.findViewById<View>(R.id.tsv_toolbar) as TabSelectView
        mVpFragment = rootView.findViewById<View>(R.id.vp_fragment) as ViewPager

        mTsvToolbar.setXOffset(xOffset)
        mTsvToolbar.setYOffset(yOffset)
        mTsvToolbar.setTabChoosedTextSize(mTsvToolbar.getTabChoosedTextSize())
        mTsvToolbar.showDivider(false)
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight())
        mTsvToolbar.setAdjustMode(isAdjustMode)
        mTsvToolbar.setTabSpacingStart(tabSpacing())
        mTsvToolbar.setIndicatorMode(setIndicatorMode())
        mTsvToolbar.setLeftClickListener(this) { setLeftClick() }
        mTsvToolbar.initTabView(mVpFragment, initTitles())

        mTsvToolbar.setLeftImg(0)
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.setAdapter(tsViewPagerAdapter)
        // A limit of 2 keeps both tab pages alive, so switching tabs never recreates the detail or
        // comment fragment.
        mVpFragment.offscreenPageLimit = 2
        updateDetailTabSelection(FIRST_TAB)
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // doRefresh reads currentTabIndex to choose which tab fragment to refresh.
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                updateDetailTabSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Only positions 0 and 1 are handled. Any other value leaves both tab colors as they were.
     */
    private fun updateDetailTabSelection(position: Int) {
        if (position == 0) {
            requireView().findViewById<TextView>(R.id.tv_tab_detail)
                .setTextColor(getColor(R.color.important_for_content))
            requireView().findViewById<TextView>(R.id.tv_tab_comment)
                .setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
        } else if (position == 1) {
            requireView().findViewById<TextView>(R.id.tv_tab_comment)
                .setTextColor(getColor(R.color.important_for_content))
            requireView().findViewById<TextView>(R.id.tv_tab_detail)
                .setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
        }
    }

    /**
     * The tab row shows only when there are at least two photos and one of them is a video. For
     * example, [video, image] shows it, while a single video or only images hides it. Each call
     * clears and rebuilds the shared fragments list through getBannerFragments.
     */
    fun initBanner(view: View?) {
        if (mGoodsBean.photos.size > 1 && hasVideoPhoto()) {
            requireView().findViewById<LinearLayout>(R.id.ll_tab_banner).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_tab_banner).visibility = View.GONE
        }
        bannerViewPager = requireView().findViewById<ViewPager>(com.wanhua.lulu.R.id.vp_banner_fragment)
        bannerViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        bannerViewPagerAdapter.bindData(getBannerFragments())
        bannerViewPager.setAdapter(bannerViewPagerAdapter)
        bannerViewPager.offscreenPageLimit = 2
        updateBannerTabSelection(FIRST_TAB)
        bannerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateBannerTabSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Does nothing else when the item is deleted. Otherwise it buys directly only when
     * fullCondition is false and ShopUtils reports no purchase condition to show. In every other
     * case the limit popup explains the condition instead.
     */
    override fun checkBuyConditionSuccess(
        data: GoodsBean,
        isFromOrigin: Boolean,
        isAddShoppingCart: Boolean,
        fullCondition: Boolean
    ) {
        if (data.deleted_at.isNullOrEmpty()) { // 状态为 null 或者空字符串
            val canBuyDirectly = !fullCondition && !ShopUtils.checkGoodsConditionShow(data)
            if (canBuyDirectly) {
                goBuyGoodsPage(isFromOrigin, isAddShoppingCart)
            } else {
                showGoodsBuyLimitPop(
                    ShopUtils.getBuyGoodsConditionWithDoneTip(context, data)
                )
            }
        } else {
            showSnackWarningMessage(getString(R.string.goods_had_deleted))
        }
    }

    /**
     * When ShopUtils finds no condition to show, the server check is skipped and
     * checkBuyConditionSuccess runs right away. Otherwise the presenter is asked to check the
     * condition for this item.
     */
    private fun checkBuyConditionIsOk(isFromOrigin: Boolean = false, isAddShoppingCart: Boolean = false) {
        if (!ShopUtils.checkGoodsConditionShow(mGoodsBean)) {
            checkBuyConditionSuccess(mGoodsBean, isFromOrigin, isAddShoppingCart)
        } else {
            mPresenter.checkBuyCondition(mGoodsBean, isFromOrigin, isAddShoppingCart)
        }
    }

    /**
     * Labels depend on role. The owner sees edit, shelve/unshelve and delete. An admin sees delete
     * plus top-to-all and top-to-category. Anyone else sees only report. Items not allowed get an
     * empty label. The flags are captured when the popup is built, so each listener acts on the
     * state at that moment.
     */
    private fun showGoodsMorePop() {
        val isMine: Boolean = mGoodsBean.user_id == AppApplication.getMyUserId()
        val isAdmin: Boolean =
            TSUerPerMissonUtil.getInstance().hasShopAdmin()
        val canDelete = isMine || isAdmin
        val isToptoAll: Boolean = !mGoodsBean.topped_at.isNullOrEmpty()
        val isTopToClassic: Boolean = !mGoodsBean.category_topped_at.isNullOrEmpty()
        val hasDeleted: Boolean = !mGoodsBean.deleted_at.isNullOrEmpty()
        goodsMorePopWindow = ActionPopupWindow.builder()
            .with(mActivity)
            .item1Str(if (isMine) getString(R.string.edit) else getString(R.string.empty))
            .item2Str(
                if (isMine)
                    if (hasDeleted) getString(R.string.goods_up) else getString(R.string.goods_down)
                else
                    getString(R.string.empty)
            )
            .item3Str(
                if (canDelete) getString(R.string.delete) else getString(R.string.empty)
            )
            .item4Str(
                if (isMine || isAdmin) getString(R.string.empty) else getString(R.string.report)
            )
            .item5Str(
                if (isAdmin) {
                    getString(if (isToptoAll) R.string.cancel_goods_top_to_all else R.string.goods_top_to_all)
                } else {
                    ""
                }
            )
            .item6Str(
                if (isAdmin) {
                    getString(if (isTopToClassic) R.string.cancel_goods_top_to_classify else R.string.goods_top_to_classify)
                } else {
                    ""
                }
            )
            .item1ClickListener {
                goodsMorePopWindow!!.dismiss()
                // REQUEST_EDIT_GOODS is passed to SendGoodsActivity as its request code.
                SendGoodsActivity.start(mActivity, mGoodsBean, REQUEST_EDIT_GOODS)
            }
            .item2ClickListener {
                // hasDeleted tells the presenter which way to toggle: a removed item goes back up,
                // and a live item is taken down.
                mPresenter.handleGoodsUpOrDown(mGoodsBean, hasDeleted)
                goodsMorePopWindow!!.dismiss()
            }
            .item3ClickListener {
                goodsMorePopWindow!!.dismiss()
                showDeleteTipPopupWindow(
                    getString(R.string.delete_goods),
                    { mPresenter.deleteGoods(mGoodsBean, isAdmin) },
                    true
                )
            }
            .item4ClickListener {
                // Uses the first photo's URL as the report cover. With no photos or a null URL,
                // the exception is swallowed and the cover stays an empty string.
                var coverFile = ""
                try {
                    coverFile = mGoodsBean.photos[0].image.url!!
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
                val reportResourceBean = ReportResourceBean(
                    mGoodsBean.user,
                    mGoodsBean.id!!.toString() + "",
                    mGoodsBean.title,
                    coverFile,
                    mGoodsBean.top_text,
                    ReportType.GOODS
                )
                ReportActivity.startReportActivity(
                    context,
                    reportResourceBean
                )
                goodsMorePopWindow!!.dismiss()
            }
            .item5ClickListener {
                mPresenter.topAllOrCancel(isToptoAll, mGoodsBean)
                goodsMorePopWindow!!.dismiss()
            }
            .item6ClickListener {
                mPresenter.topClassifyOrCancel(isTopToClassic, mGoodsBean)
                goodsMorePopWindow!!.dismiss()
            }
            .bottomStr(getString(R.string.cancel))
            .bottomClickListener { goodsMorePopWindow!!.dismiss() }
            .build()

        goodsMorePopWindow!!.show()
    }

    /**
     * On the cart path, a non-empty buying_read notice is shown first, and only its right button
     * continues to option selection; the left button just closes. Any other path opens
     * GoodsOrderActivity with the bean and the origin flag.
     */
    private fun goBuyGoodsPage(isFromOrigin: Boolean, isAddShoppingCart: Boolean = false) {
        if (isAddShoppingCart) {
            if (!mGoodsBean.buying_read.isNullOrEmpty()) {
                showBuyingReadingPop(mGoodsBean.buying_read, object : PayReadingPopWindow.CenterPopWindowItemClickListener {
                    override fun onRightClicked() {
                        showChooseOptions()
                    }

                    override fun onLeftClicked() {
                    }
                }
                )

            } else {
                showChooseOptions()
            }
        } else {
            val intent = Intent(
                mActivity,
                GoodsOrderActivity::class.java
            )
            val bundle = Bundle()
            // GoodsOrderActivity reads these two extras, "goods_data" and "is_origin".
            bundle.putParcelable("goods_data", mGoodsBean)
            bundle.putBoolean("is_origin", isFromOrigin)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * With SKUs, a single-choice option popup opens, priced at this user's price. Confirming adds
     * the first selected option's name, while an empty selection only warns and keeps the popup
     * open. Without SKUs, the item goes to the cart with no option.
     */
    private fun showChooseOptions() {
        if (mGoodsBean.sku != null && !mGoodsBean.sku.isEmpty()) {
            optionsPopWindow = ChooseOptionsPopWindwow.builder()
                .with(mActivity)
                .bindData(mGoodsBean.sku)
                .currentPrice(GoodsBean.getUserPrice(mGoodsBean, AppApplication.getAuthBean().user))
                .isMultipleChoose(false)
                .setOnSureClickListener { list ->
                    if (list.isNotEmpty()) {
                        handleAddtoShoppingCart((list[0] as GoodsOptionBean).name)
                        optionsPopWindow?.dismiss()
                    } else {
                        showSnackWarningMessage(getString(R.string.please_choose_options))
                    }
                }
                .build()
            optionsPopWindow?.show()
            return
        }
        handleAddtoShoppingCart(null)
    }

    /**
     * A null id is sent as 0. The quantity is the item's minimum order quantity when that is
     * positive, otherwise 1. For example, order_min_qty 3 sends 3, and 0 sends 1.
     */
    private fun handleAddtoShoppingCart(option: String? = null) {
        mPresenter.addToShoppingCart(
            mGoodsBean.id ?: 0L,
            if (mGoodsBean.order_min_qty > 0) mGoodsBean.order_min_qty else 1,
            option
        )
    }

    /**
     * Builds a new, non-focusable notice popup on every call and stores it so onDestroyView can
     * close it. Touching outside closes it.
     */
    private fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        payReadingPopWindow = PayReadingPopWindow.builder()
            .isFocus(false)
            .desStr(des)
            .isOutsideTouch(true)
            .with(activity)
            .buildCenterPopWindowItem1ClickListener(l)
            .build()
        payReadingPopWindow!!.show()
    }

    /**
     * The bottom button only hides this popup. The field is replaced each time, so only the newest
     * popup is closed in onDestroyView.
     */
    private fun showGoodsBuyLimitPop(tipStr: String) {
        goodsLimitPopWindow = ActionPopupWindow.builder()
            .desStr(tipStr)
            .bottomStr(getString(R.string.get_it))
            .isOutsideTouch(true)
            .isFocus(true)
            .with(activity)
            .bottomClickListener { goodsLimitPopWindow!!.hide() }
            .build()
        goodsLimitPopWindow!!.show()
    }

    // endregion

    override fun initView(rootView: View) {
        // Sets up views that do not need goods data: the default title color, click bindings and
        // the status-bar toolbar. It also places the deleted overlay and the recent-buyer tip just
        // below the full toolbar height and makes the banner a square as wide as the screen.
        requireView().findViewById<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
        bindClickEvents()
        adjustToolbarForStatusBar()
        // Same sum as adjustToolbarForStatusBar: toolbar height plus status-bar height.
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) +
                DeviceUtils.getStatuBarHeight(mActivity)
        (requireView().findViewById<FrameLayout>(R.id.fl_deleted).layoutParams as
                RelativeLayout.LayoutParams).setMargins(0, toolbarHeight, 0, 0)
        // 轮播区域为正方形
        requireView().findViewById<ViewPager>(R.id.vp_banner_fragment).layoutParams.height =
            DeviceUtils.getScreenWidth(mActivity)
        (requireView().findViewById<LinearLayout>(R.id.ll_goods_buy_tip).layoutParams as
                RelativeLayout.LayoutParams).setMargins(
            resources.getDimensionPixelOffset(R.dimen.spacing_mid),
            toolbarHeight + resources.getDimensionPixelOffset(R.dimen.spacing_mid),
            resources.getDimensionPixelOffset(R.dimen.spacing_large),
            0
        )
        initShoppingCartBadge()
    }

    /**
     * Reads the bean under "bundle_data_goods". When it is missing, an empty GoodsBean with a null
     * id is used, and the activity is closed before any later code can depend on the id.
     */
    override fun initData() {
        super.initData()
        vipConfig = AppConfigDataHandler.getInstance().getVipConfigBean()
        mGoodsBean =
            arguments?.getParcelable<GoodsBean>(
                "bundle_data_goods"
            ) ?: GoodsBean()
        if (mGoodsBean.id == null) {
            LogUtils.e("商品信息不完整")
            mActivity.finish()
            return
        }
        // A user_id of 0 counts as unknown owner, so the chat button still shows. It is hidden
        // only when the owner is the signed-in user.
        if (mGoodsBean.user_id != 0L && mGoodsBean.user_id == AppApplication.getMyUserId()) {
            requireView().findViewById<TextView>(R.id.bt_chat).setVisibility(
                View.GONE
            )
        } else {
            requireView().findViewById<TextView>(R.id.bt_chat).setVisibility(
                View.VISIBLE
            )
        }
        goldName = mPresenter.goldName
        // A bean without a title, user or content images is treated as partial, such as one passed
        // from a list. In that case only the parts that exist are drawn, and the presenter is
        // asked for the full data with the first flag true. A complete bean is drawn at once and
        // then refreshed quietly.
        if (mGoodsBean.title.isNullOrEmpty() ||
            mGoodsBean.user == null ||
            mGoodsBean.content_images == null
        ) { //如果商品信息不完整
            if (!mGoodsBean.title.isNullOrEmpty()) {
                updateTitles()
                updateCollectButton()
            }
            // The banner can only be built when there are photos. hasNoPhotos is also passed on to
            // the presenter.
            val hasNoPhotos = mGoodsBean.photos == null || mGoodsBean.photos.isEmpty()
            if (!hasNoPhotos) {
                initBanner(view)
            }
            mPresenter.updateCurrentGoods(mGoodsBean, true, false, hasNoPhotos)
        } else {
            refreshGoodsViews(true, true)
            mPresenter.updateCurrentGoods(mGoodsBean, false, false, false)
        }
        // The `!!`-free toLong here is reached only with a non-null id, because of the early
        // return above.
        mPresenter.getGoodsOrderSubtitles(mGoodsBean.id.toLong())
        updateMemberBuyButtons()
    }

    /**
     * Applies only to "member" goods. The become-VIP button is hidden for members and shown
     * otherwise. The buy button is relabelled, and the second button plus its divider become an
     * add-to-cart button. Non-member types are left as they are.
     */
    fun updateMemberBuyButtons() {
        if (mGoodsBean.type == "member") {
           val isMember =  (AppApplication.getAuthBean() != null && AppApplication.getAuthBean().user != null &&
               VipUtils.checkIsMember(
                AppApplication.getAuthBean().user.vip
            ))
            if (isMember) {
                requireView().findViewById<TextView>(R.id.tv_be_vip).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_be_vip).visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.bt_buy)
                .text = getString(R.string.buy_now_use_money)
            requireView().findViewById<TextView>(R.id.bt_buy_origin).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.v_line_button).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bt_buy_origin)
                .text = getString(R.string.add_to_shopping_cart)
        }
    }

    /**
     * Replaces the shared bean and redraws the page. It then passes the new bean to the detail
     * tab, which initFragments always puts at index 0.
     */
    override fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean) {
        mGoodsBean = data
        refreshGoodsViews(isNeedInitViewPager, isNeedRefreshBanner)
        if (tsViewPagerAdapter.getFragmens() != null &&
            tsViewPagerAdapter.getFragmens().get(0) != null &&
            tsViewPagerAdapter.getFragmens().get(0) is GoodsDetailFragment
        ) {
            (tsViewPagerAdapter.getFragmens().get(0)!!
                    as GoodsDetailFragment).updateGoods(mGoodsBean)
        }
    }

    /**
     * Switches the toolbar to white with a black back icon and shows the deleted overlay. initView
     * has already placed that overlay below the toolbar.
     */
    override fun goodsHasBeDeleted() {
        setToolBarLeftImage(
            R.mipmap.ico_title_back_black,
            R.color.white
        )
        requireView().findViewById<RelativeLayout>(R.id.rl_toolbar)
            .setBackgroundResource(R.color.white)
        requireView().findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.VISIBLE
    }

    /**
     * Event-bus handler for edits made elsewhere. It reacts only when the edited bean has the same
     * id as the one shown, and then rebuilds the banner but not the tab pager.
     */
    @Subscriber(tag = "goods_updated")
    fun goodsEdited(goodsBean: GoodsBean?) {
        if (goodsBean != null) {
            val editedId = goodsBean.id!!
            if (mGoodsBean.id != null && mGoodsBean.id == editedId) {
                updateCurrentGoods(goodsBean, false, true)
            }
        }
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        // The photo selector result is broadcast, and the static page name marks which screen
        // asked for it. Only this page, and only after it built a selector, consumes the result,
        // using request code PhotoSelectorImpl.REQUEST_GALLERY.
        if (photoSelector != null &&
            GoodsDetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME
        ) {
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }

    /**
     * Runs on every return to the page, for example coming back from the cart, order or edit
     * screens, so the cart badge and the goods data are reloaded.
     */
    override fun onResume() {
        super.onResume()
        refreshCartAndGoods()
    }

    open fun refreshCartAndGoods() {
        mPresenter.getShoppingCartCount()
        // The last flag is true when the bean has no photos.
        mPresenter.updateCurrentGoods(
            mGoodsBean,
            false,
            false,
            mGoodsBean.photos == null || mGoodsBean.photos.isEmpty()
        )
    }

    override fun goSendComment() {
        goSendDynamic()
    }

    /**
     * The goods bean is attached so the new post refers to this item. getPhotoSuccess uses the
     * same setup but with type 0 and the chosen photos.
     */
    private fun goSendDynamic() {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.setDynamicBelong(0)
        sendDynamicDataBean.setDynamicType(1)
        sendDynamicDataBean.setGoodsBean(mGoodsBean)
        SendDynamicActivity.startToSendDynamicActivity(
            context,
            sendDynamicDataBean
        )
    }

    override fun getGoodsBean(): GoodsBean {
        return mGoodsBean
    }

    /**
     * Draws the back icon without a tint. The two-argument overload below applies a color.
     */
    override fun setToolBarLeftImage(resImg: Int) {
        requireView().findViewById<ImageView>(R.id.iv_back)
            .setImageDrawable(
                UIUtils.getCompoundDrawables(
                    context,
                    resImg
                )
            )
    }

    override fun setToolBarRightImage(resImg: Int) {
        requireView().findViewById<ImageView>(R.id.iv_more)
            .setImageDrawable(
                UIUtils.getCompoundDrawables(
                    context,
                    resImg
                )
            )
    }

    /**
     * A visible comment sheet takes the back press first and consumes it. Otherwise, when a video
     * is in the banner, the press is passed to the video page, which is always fragments[0]. In
     * every remaining case the base class handles it.
     */
    override fun onBackPressed(): Boolean {
        return if (commentFragment != null && commentFragment!!.isAdded && commentFragment!!.isVisible) {
            commentFragment?.hideComment()
            true
        } else if (hasVideoPhoto()) {
            fragments[0].onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Closes every popup that may still be open and detaches the sheet callback before releasing
     * the comment fragment. It also cancels the buy-tip animation: a cancelled
     * ViewPropertyAnimator does not run withEndAction, so the showLastBuyUserTip loop stops
     * instead of calling requireView on a destroyed view.
     */
    override fun onDestroyView() {
        dismissPop(optionsPopWindow)
        dismissPop(goodsLimitPopWindow)
        dismissPop(goodsMorePopWindow)
        dismissPop(sendDynamicPopWindow)
        dismissPop(payReadingPopWindow)
        commentFragment?.setBottomSheetCallback(null)
        commentFragment = null
        requireView().findViewById<LinearLayout>(R.id.ll_goods_buy_tip).animate()?.cancel()
        super.onDestroyView()
    }

    /**
     * A photo counts as an image only when it has no video and does have an image. For example,
     * [video, video] returns false and [video, image] returns true.
     */
    private fun hasImagePhoto(): Boolean {
        for (photo in mGoodsBean.photos) {
            if (photo.video == null && photo.image != null) {
                return true
            }
        }
        return false
    }

    /**
     * Shared between getBannerFragments and onBackPressed. It is cleared on every banner rebuild
     * and holds the video page first, then the image page.
     */
    private val fragments = java.util.ArrayList<TSFragment<*>>()

    private fun getBannerFragments(): List<Fragment> {
        fragments.clear()
        if (hasVideoPhoto()) {
            fragments.add(GoodsBannerVideoFragment.newInstance(mGoodsBean))
        }
        if (hasImagePhoto()) {
            fragments.add(GoodsBannerImageFragment.newInstance(mGoodsBean))
        }
        return fragments
    }

    /**
     * True as soon as any photo carries a video.
     */
    private fun hasVideoPhoto(): Boolean {
        for (photo in mGoodsBean.photos) {
            if (photo.video != null) {
                return true
            }
        }
        return false
    }

    /**
     * With no SKU list, the item counts as in stock. With SKUs, any single SKU above zero is
     * enough. For example, inventories [0, 0, 2] return true and [0] returns false.
     */
    private fun hasStockAvailable(): Boolean {
        if (mGoodsBean.sku == null || mGoodsBean.sku
                .isEmpty()
        ) {
            return true
        }
        for (goodsSkuBean in mGoodsBean.sku) {
            if (goodsSkuBean.inventory > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Shows one of three states. An item taken down (deleted_at set) hides the buy buttons and
     * shows the "had_down" label. A live item in stock shows the buy buttons. A live item out of
     * stock shows bt_not_enough with whatever text it already had.
     */
    override fun handleGoodsUpOrDownCallBack() {
        if (!mGoodsBean.deleted_at.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.ll_buy_button_container)
                .setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.bt_not_enough)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.bt_not_enough).text =
                getString(R.string.had_down)
        } else {
            if (hasStockAvailable()) {
                requireView().findViewById<View>(R.id.ll_buy_button_container)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.bt_not_enough)
                    .setVisibility(View.GONE)
            } else {
                requireView().findViewById<View>(R.id.ll_buy_button_container)
                    .setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.bt_not_enough)
                    .setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Detail page first, then the comments as a dynamic feed. The order fixes the tab indexes used
     * by the tab clicks, updateCurrentGoods and updateDetailTabSelection. The id is always
     * non-null here because initData returns early without one.
     */
    override fun initFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(GoodsDetailFragment.newInstance(mGoodsBean))
        // 商品评论采用动态流的形式展现
        fragments.add(
            GoodsCommentDynamicFragment.newInstance(
                mGoodsBean.id!!.toLong(), this
            )
        )
        return fragments
    }

    /**
     * The tab labels come from a string array, and their order must match initFragments.
     */
    override fun initTitles(): List<String> {
        return mActivity.resources.getStringArray(R.array.qa_topic_detial_array).toList()
    }

    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        requireView().findViewById<ImageView>(R.id.iv_back)
            .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        requireView().findViewById<ImageView>(
            R.id.iv_more
        )
            .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        requireView().findViewById<ImageView>(
            R.id.iv_share
        )
            .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    /**
     * Builds the banner before the tab pager, then the titles and price panel, then the seller
     * avatar and name. mGoodsBean.user is read without a null check, so callers must supply a bean
     * that has a user. Collect state, goods count and stock state are refreshed only when the bean
     * has photos.
     */
    fun refreshGoodsViews(
        isNeedInitViewPager: Boolean,
        isNeedRefreshBanner: Boolean
    ) {
        if (mGoodsBean.user_id != 0L && mGoodsBean.user_id == AppApplication.getMyUserId()
        ) {
            requireView().findViewById<TextView>(R.id.bt_chat).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.bt_chat).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.bt_collect).visibility = View.VISIBLE
        if (isNeedRefreshBanner) {
            initBanner(view)
        }
        if (isNeedInitViewPager) {
            initViewPager(requireView())
        }
        updateTitles()
        val borderWidth = resources.getDimensionPixelOffset(R.dimen.border)
        val borderColor = ContextCompat.getColor(requireContext(), R.color.white)
        val avatarSize = resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar)
        ImageUtils.loadCircleUserHeadPicWithBorder(
            mGoodsBean.user, requireView().findViewById<UserAvatarView>(R.id.iv_user_avatar),
            borderWidth, borderColor, avatarSize
        )
        requireView().findViewById<UserAvatarView>(R.id.iv_user_avatar).setVerifyVisible(View.GONE)
        requireView().findViewById<TextView>(R.id.tv_user_name).text =
            mGoodsBean.user.name
        if (mGoodsBean.photos != null && mGoodsBean.photos.isNotEmpty()) {
            updateCollectButton()
            requireView().findViewById<TextView>(R.id.tv_user_goods_num).text =
                getString(
                    R.string.goods_num_format,
                    mGoodsBean.user.commodities_count
                )
            handleGoodsUpOrDownCallBack()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail_container
    }

    /**
     * If the seller does not follow back, the button shows "followed". If both follow each other,
     * it shows "followed_eachother". If the seller is not followed at all, it shows the
     * highlighted "follow" style.
     */
    override fun updateFollowState() {
        if (mGoodsBean.user.follower) {
            if (mGoodsBean.user.following) {
                requireView().findViewById<TextView>(R.id.iv_user_follow)
                    .setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                requireView().findViewById<TextView>(R.id.iv_user_follow)
                    .setText(R.string.followed_eachother)
                requireView().findViewById<TextView>(R.id.iv_user_follow).setTextColor(
                    SkinUtils.getColor(R.color.normal_for_assist_text)
                )
            } else {
                requireView().findViewById<TextView>(R.id.iv_user_follow)
                    .setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                requireView().findViewById<TextView>(R.id.iv_user_follow)
                    .setText(R.string.followed)
                requireView().findViewById<TextView>(R.id.iv_user_follow).setTextColor(
                    SkinUtils.getColor(R.color.normal_for_assist_text)
                )
            }
        } else {
            requireView().findViewById<TextView>(R.id.iv_user_follow)
                .setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            requireView().findViewById<TextView>(R.id.iv_user_follow)
                .setText(R.string.follow)
            requireView().findViewById<TextView>(R.id.iv_user_follow).setTextColor(
                SkinUtils.getColor(R.color.important_for_content)
            )
        }
    }

    /**
     * Reuses one DynamicCommentFragment for every post, swapping in the new dynamic instead of
     * creating another. The first time, it is added into comment_content. Later calls show it
     * again, reload it when the post differs from lastCommentDynamicId, and reopen the sheet. The
     * listeners are reset on every call.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        if (dynamicDetailBean == null || dynamicDetailBean.id == null) {
            return
        }

        if (commentFragment == null) {
            commentFragment = DynamicCommentFragment.newInstance(
                Bundle().also {
                    it.putParcelable(
                        "dynamic",
                        dynamicDetailBean
                    )
                }
            )
        } else {
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setOnCommentHideListener(this)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())
        // Uses the fragment manager this fragment belongs to, not childFragmentManager. With no
        // manager, the method stops after the listeners are set.
        val fragmentManager = fragmentManager ?: return
        if (!commentFragment!!.isAdded) { // 未添加先add
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.comment_content, commentFragment!!)
            transaction.commit()
        } else {
            val transaction = fragmentManager.beginTransaction()
            transaction.show(commentFragment!!)
            transaction.commit()
            if (lastCommentDynamicId != dynamicDetailBean.id!!.toLong()) {
                commentFragment!!.updateDynamic(dynamicDetailBean) // 如果不对应当前的评论动态，则更新为此条动态
            }
            commentFragment!!.showBottomSheet()
        }
        lastCommentDynamicId = dynamicDetailBean.id!!
    }

    /**
     * Caches the config, so later calls to updatePriceByType draw member prices without asking the
     * presenter again.
     */
    override fun getVipConfigSuccess(data: VipConfigBean) {
        vipConfig = data
        showMemberPrice(data)
    }

    /**
     * Passes every result on to the selector once it exists, so gallery and camera picks reach
     * getPhotoSuccess.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (photoSelector != null) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the member price panel and hides the exchange panel. The member price is market_price
     * minus extra.mine, floored at 0. For example, 1000 minus 1200 gives 0. ColorPhrase draws the
     * text inside "[]" in the content color and the rest in colorW3.
     */
    private fun showMemberPrice(vipConfig: VipConfigBean) {
        updateMemberBuyButtons()
        requireView().findViewById<LinearLayout>(R.id.ll_exchange_goods_price_container)
            .visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_member_goods_price_container).visibility =
            View.VISIBLE
        val realPrice = mGoodsBean.market_price - (mGoodsBean.extra?.mine ?: 0)
        val betterPrice: Long = if (realPrice < 0) 0L else realPrice
        val string = ColorPhrase.from(
            getString(
                R.string.member_price_tip_format,
                ShopUtils.convertPriceToStr(requireContext(), mGoodsBean.market_price),
                ShopUtils.convertPriceToStr(requireContext(), betterPrice)
            )
        )
            .withSeparator("[]")
            .innerColor(
                ContextCompat.getColor(requireContext(), R.color.important_for_content)
            )
            .outerColor(ContextCompat.getColor(requireContext(), R.color.colorW3))
            .format()
        requireView().findViewById<TextView>(R.id.tv_member_goods_orgin_price).text = string
        // 已售 X件
        requireView().findViewById<TextView>(R.id.tv_member_sale_num).text =
            getString(
                R.string.sale_num_format, ConvertUtils.numberConvert(
                    mGoodsBean.orders_count.toInt()
                )
            )
        // 包邮   or 购买限制信息
        val freight = if (mGoodsBean.freight > 0) {
            getString(
                R.string.freight_format_with_dot,
                ShopUtils.convertPriceToStr(requireContext(), mGoodsBean.freight.toLong())
            )
        } else {
            getString(R.string.member_exclusive)
        }
        val limitStr: String = SendGoodsFragment.getBuyLimitReadStr(
            requireContext(),
            mGoodsBean.order_min_qty,
            mGoodsBean.buy_limit_days,
            mGoodsBean.buy_limit_qty,
            "",
        )
        // The buy-limit text is appended after a dot separator only when it is not empty. For
        // example, "freight" alone, or "freight  ·  limit".
        requireView().findViewById<TextView>(R.id.tv_member_othre_des).text =
            if (limitStr.isEmpty()) freight else "$freight  ·  $limitStr"
        if (mGoodsBean.extra?.low != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_member_low).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_member_low).text =
                ShopUtils.convertPriceDisplay(
                    requireContext(), mGoodsBean.extra!!.low!!.toInt()
                )
            // The saving for the low tier is market_price minus the tier price, floored at 0. For
            // example, 5000 minus 4200 shows 800, and 3000 minus 4200 shows 0. The tier name comes
            // from the cached VIP config.
            val saveMoneyAmountVIP =
                mGoodsBean.market_price - mGoodsBean.extra!!.low!!.toInt()
            requireView().findViewById<TextView>(R.id.tv_member_low_tip).text = getString(
                R.string.member_card_save_money_format,
                vipConfig.config.low.name,
                ShopUtils.convertPriceToStr(
                    requireContext(),
                    if (saveMoneyAmountVIP < 0) 0 else saveMoneyAmountVIP,
                )
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_member_low).visibility = View.GONE
        }
        if (mGoodsBean.extra?.middle != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_member_middle).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_member_middle).text =
                ShopUtils.convertPriceDisplay(
                    requireContext(), mGoodsBean.extra!!.middle!!.toInt()
                )
            // Same calculation for the middle tier: market_price minus the middle price, floored
            // at 0.
            val saveMoneyAmountHeight =
                mGoodsBean.market_price - mGoodsBean.extra!!.middle!!.toInt()
            requireView().findViewById<TextView>(R.id.tv_member_middle_tip).text = getString(
                R.string.member_card_save_money_format,
                vipConfig.config.middle.name,
                ShopUtils.convertPriceToStr(
                    requireContext(),
                    if (saveMoneyAmountHeight >= 0) saveMoneyAmountHeight else 0,
                )
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_member_middle).visibility = View.GONE
        }
    }

    /**
     * Called by the photo selector after the user picks images. It opens the post editor with
     * those photos and this item attached.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val sendDynamicDataBean =
            SendDynamicDataBean()
        sendDynamicDataBean.setDynamicBelong(0)
        sendDynamicDataBean.setDynamicPrePhotos(photoList)
        sendDynamicDataBean.setDynamicType(0)
        sendDynamicDataBean.setGoodsBean(mGoodsBean)
        SendDynamicActivity.startToSendDynamicActivity(
            context,
            sendDynamicDataBean
        )
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_comment
    }

    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * A success snack showing delete_success closes the activity when it times out, so the page is
     * left right after the item is deleted.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity == null) return
        if (prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            mActivity.finish()
        }
    }

    override fun onCommentHide() {
    }

    /**
     * Lowers the local count by one and redraws the tab label, without reloading from the server.
     */
    fun onCommentDeleted() {
        mGoodsBean.comments_count = mGoodsBean.comments_count - 1
        updateCommentCount()
    }

    /**
     * Only moves when position is within the pager's attached child views. With both tab pages
     * attached, childCount is 2, so position 1 opens the comment tab. Only then is the count
     * raised by one.
     */
    fun onCommentAdded(position: Int) {
        if (position >= 0 && position <= mVpFragment.childCount - 1) {
            mVpFragment.setCurrentItem(position, false)
            mGoodsBean.comments_count = mGoodsBean.comments_count + 1
            updateCommentCount()
        }
    }

    /**
     * Each popup is kept so onDestroyView can close it if it is still showing.
     */
    private var optionsPopWindow: ChooseOptionsPopWindwow? = null
    private var goodsMorePopWindow: ActionPopupWindow? = null
    private var sendDynamicPopWindow: ActionPopupWindow? = null
    private var goodsLimitPopWindow: ActionPopupWindow? = null
    var goodsDetailBehavior: GoodsDetailBehavior? = null
    /**
     * Index of the selected detail/comment tab, updated by the page listener and read by
     * doRefresh.
     */
    var currentTabIndex: Int = 0
    var goldName: String? = null

    /**
     * 动态评论 Fragment,dialog 样式
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the post the comment sheet last showed. Starting at 0 means the first showCommentView
     * always records a new id.
     */
    private var lastCommentDynamicId: Long = 0

    /**
     * Assigned in initData and replaced by updateCurrentGoods and updateCurrentGoodsData. Reading
     * it before initData throws UninitializedPropertyAccessException.
     */
    lateinit var mGoodsBean: GoodsBean

    /**
     * Creates the photo selector once, then offers text, image and video posts about this item.
     */
    private fun showSendDynamicPop() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(
                    PhotoSeletorImplModule(this, this, 0)
                )
                .build()
                .photoSelectorImpl()
        }
        sendDynamicPopWindow = ActionPopupWindow.builder()
            .with(mActivity)
            .item1Str(getString(R.string.send_word_dynamic))
            .item2Str(getString(R.string.send_image_dynamic))
            .item3Str(getString(R.string.send_vidoe))
            .bottomStr(getString(R.string.cancel))
            .item1ClickListener {
                sendDynamicPopWindow!!.hide()
                goSendDynamic()
            }
            .item2ClickListener {
                sendDynamicPopWindow!!.hide()
                // Records this page as the requester before opening the gallery. The event-bus
                // handler above accepts a result only when this name matches. At most 9 photos can
                // be picked.
                PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME =
                    GoodsDetailContainerFragment::class.java.simpleName
                photoSelector!!.getPhotoListFromSelector(9, null)
            }
            .item3ClickListener {
                sendDynamicPopWindow!!.hide()
                // 打开相机
                mRxPermissions
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe { aBoolean: Boolean? ->
                        handleSendVideoPermission(
                            aBoolean!!
                        )
                    }
            }
            .bottomClickListener { sendDynamicPopWindow!!.hide() }
            .build()
        sendDynamicPopWindow!!.show()
    }

    /**
     * A denied permission only shows a warning. With permission, it first checks free storage
     * against 100. It then resumes a saved video draft, with this item attached, when the draft's
     * file still exists. Otherwise it opens the video picker tied to this item.
     */
    private fun handleSendVideoPermission(aBoolean: Boolean) {
        if (aBoolean) { // 打开录制器
            if (DeviceUtils.getSDCardAvailableSize() < 100L) {
                showSnackErrorMessage(getString(R.string.storage_no_free))
            } else {
                val sendDynamicDataBean: SendDynamicDataBean? =
                    SharePreferenceUtils.getObject(
                        mActivity,
                        "video_dynamic",
                        SendDynamicDataBean::class.java
                    )
                if (hasVideoDraft(sendDynamicDataBean)) {
                    sendDynamicDataBean!!.setGoodsBean(mGoodsBean)
                    SendDynamicActivity.startToSendDynamicActivity(
                        context,
                        sendDynamicDataBean
                    )
                } else {
                    VideoSelectActivity.startWithGoodsBean(
                        mActivity,
                        false,
                        mGoodsBean
                    )
                }
            }
        } else {
            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
        }
    }

    /**
     * A draft counts only when one is stored and the file at its video path exists, so a stale
     * saved entry leads to the picker instead.
     */
    private fun hasVideoDraft(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        return sendDynamicDataBean != null && FileUtils.isFileExists(
            sendDynamicDataBean.videoInfo.getPath()
        )
    }

    /**
     * 点赞按钮状态切换
     *
     */
    fun updateCollectButton() {
        // The icon and the label both follow isLiked, so the two always change together.
        requireView().findViewById<TextView>(R.id.bt_collect).setCompoundDrawables(
            null,
            UIUtils.getCompoundDrawables(
                context,
                if (mGoodsBean.isLiked) R.mipmap.ico_goods_collected else R.mipmap.ico_goods_collect
            ),
            null, null
        )
        requireView().findViewById<TextView>(R.id.bt_collect).text =
            getString(if (mGoodsBean.isLiked) R.string.dynamic_list_collected_dynamic else R.string.dynamic_list_collect_dynamic)
    }

    /**
     * Swaps in the new bean without redrawing anything. updateCurrentGoods is the call that also
     * refreshes the views.
     */
    override fun updateCurrentGoodsData(mGoodsBean: GoodsBean) {
        this.mGoodsBean = mGoodsBean
    }

    /**
     * Changes the like flag locally and redraws only the collect button.
     */
    override fun updateCollection(isLiked: Boolean) {
        mGoodsBean.setLiked(isLiked)
        updateCollectButton()
    }

    /**
     * The title appears both in the body and in the toolbar, which alphaChange fades in while
     * scrolling.
     */
    fun updateTitles() {
        requireView().findViewById<TextView>(R.id.tv_goods_name).text = mGoodsBean.title
        requireView().findViewById<TextView>(R.id.tv_name).text = mGoodsBean.title
        updateCommentCount()
        // 根据商品的 type 展示不同 type 价格
        updatePriceByType()
    }

    /**
     * "member" goods use the cached VIP config, or ask the presenter for it, in which case
     * getVipConfigSuccess draws the panel later. "score" goods show the exchange panel and make
     * the cart button INVISIBLE, so it keeps its space. Any other type leaves the price views
     * unchanged.
     */
    private fun updatePriceByType() {
        val type = mGoodsBean.type
        if (type == "member") { // 会员价
            if (vipConfig != null) {
                showMemberPrice(vipConfig!!)
            } else {
                mPresenter.getVipCongifgBean()
            }
            requireView().findViewById<TextView>(R.id.bt_shopping_cart).visibility = View.VISIBLE
        } else if (type == "score") { // 兑换
            showScorePrice()
            requireView().findViewById<TextView>(R.id.bt_shopping_cart).visibility = View.INVISIBLE
        }
    }

    /**
     * Splits the cost into score and cash. payMoney is price plus the score converted by
     * currency2Fen. When the user's balance covers the score, the cash due is the bare price and
     * the bar is full. For example, with a score of 500 and a balance of 200, the bar shows 40,
     * 200 is used, 300 is shown as the shortfall, and the cash due is payMoney minus the converted
     * 200.
     */
    private fun showScorePrice() {
        requireView().findViewById<LinearLayout>(R.id.ll_exchange_goods_price_container)
            .visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.ll_member_goods_price_container).visibility =
            View.GONE
        // A missing auth bean counts as a zero balance.
        val hasCurrency = if (AppApplication.getAuthBean() != null) AppApplication.getAuthBean().user.currency.sum else 0L
        val payMoney = mGoodsBean.price + mPresenter.currency2Fen(mGoodsBean.score)
        val currentGold: Long
        val needPayPrice: Long
        var payTip = ""
        var percentage = 100
        if (hasCurrency >= mGoodsBean.score) { // 显示余额 + 金额
            needPayPrice = payMoney - mPresenter.currency2Fen(mGoodsBean.score)
            currentGold = mGoodsBean.score
            payTip = ""
        } else { // 显示积分 + 金额
            // A score of 0 sets the bar to 0 and avoids dividing by zero. Otherwise the value is
            // the whole-number percent of the score the balance covers.
            percentage = if (mGoodsBean.score == 0L) 0 else (100 * hasCurrency / mGoodsBean.score).toInt()
            needPayPrice = payMoney - mPresenter.currency2Fen(hasCurrency)
            currentGold = hasCurrency
            val scoreNotEnoughTip =
                mGoodsBean.score - hasCurrency
            payTip = getString(
                R.string.goods_price_des_format_exchange,
                ShopUtils.convertPriceToStr(context, scoreNotEnoughTip)
            )
        }
        // The animated setProgress overload only exists from API 24 (N). Older versions set the
        // value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<ProgressBar>(R.id.pb_exchange_price).setProgress(
                percentage,
                true
            )
        } else {
            requireView().findViewById<ProgressBar>(R.id.pb_exchange_price).progress = percentage
        }
        requireView().findViewById<TextView>(R.id.tv_exchange_bottom_total_price).text =
            ShopUtils.convertPriceDisplay(
                context, mGoodsBean.price
            )
        // An item with no score hides the score amount, its unit and the "+" between price and
        // score, so only the cash price is left.
        if (mGoodsBean.score == 0L) {
            requireView().findViewById<TextView>(R.id.tv_exchange_bottom_gold).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_exchange_bottom_gold_tip).visibility =
                View.GONE
            requireView().findViewById<TextView>(
                R.id.tv_exchange_bottom_total_price_add
            ).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_exchange_bottom_gold).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_exchange_bottom_gold_tip).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(
                R.id.tv_exchange_bottom_total_price_add
            ).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_exchange_bottom_gold).text =
                mGoodsBean.score.toString()
            requireView().findViewById<TextView>(R.id.tv_exchange_bottom_gold_tip).text = goldName
        }
        // The format takes the market price, the amount of score used, its unit name, and that
        // score's value through currency2Fen.
        val goodsPriceDesFormat = getString(
            R.string.goods_price_des_format,
            ShopUtils.convertPriceToStr(context, mGoodsBean.market_price),
            currentGold,
            mPresenter.goldName,
            ShopUtils.convertPriceToStr(
                context,
                mPresenter.currency2Fen(currentGold).toLong(),
            )
        )
        val string = ColorPhrase.from(goodsPriceDesFormat + payTip)
            .withSeparator("[]")
            .innerColor(
                ContextCompat.getColor(requireContext(), R.color.important_for_content)
            )
            .outerColor(ContextCompat.getColor(requireContext(), R.color.colorW3))
            .format()
        requireView().findViewById<TextView>(R.id.tv_exchange_goods_orgin_price).text =
            string
        val bt_buy_origin_tip =
            getString(R.string.goods_now_price_format, ShopUtils.convertPriceToStr(context, needPayPrice))
        // The smaller text size makes room for the longer "now price" label that replaces the cart
        // label on these goods.
        requireView().findViewById<TextView>(R.id.bt_buy_origin).textSize = 10f
        requireView().findViewById<TextView>(R.id.bt_buy_origin).text = bt_buy_origin_tip
        requireView().findViewById<TextView>(R.id.tv_exchange_sale_num).text =
            getString(
                R.string.sale_num_format, ConvertUtils.numberConvert(
                    mGoodsBean.orders_count.toInt()
                )
            )
        // A positive freight is shown as a charge. Otherwise the free-shipping label is shown.
        val freight = if (mGoodsBean.freight > 0) {
            getString(
                R.string.freight_format_with_dot_on_member,
                ShopUtils.convertPriceToStr(requireContext(), mGoodsBean.freight.toLong()),
            )
        } else {
            getString(R.string.free_frieght)
        }
        val limitStr: String = SendGoodsFragment.getBuyLimitReadStr(
            requireContext(), mGoodsBean.order_min_qty, mGoodsBean.buy_limit_days, mGoodsBean.buy_limit_qty, ""
        )
        requireView().findViewById<TextView>(R.id.tv_exchange_othre_des).text =
            if (limitStr.isEmpty()) freight else "$freight  ·  $limitStr"
    }

    /**
     * Created in initBanner. Any use before the banner is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bannerViewPagerAdapter: TSViewPagerAdapter
    lateinit var bannerViewPager: ViewPager
    private lateinit var shoppingCartBadge: BadgeView
    /**
     * Filled from AppConfigDataHandler in initData, and replaced when the presenter delivers a
     * fresh config.
     */
    var vipConfig: VipConfigBean? = null
    private var payReadingPopWindow: PayReadingPopWindow? = null

    /**
     * Moves the themed circle background to the selected banner tab. Both tabs keep the same text
     * color, so only the background marks the selection.
     */
    private fun updateBannerTabSelection(position: Int) {
        if (position == FIRST_TAB) {
            requireView().findViewById<TextView>(R.id.txt_tab_video)
                .background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_bg_circle_theme
            )
            requireView().findViewById<TextView>(R.id.txt_tab_image)
                .background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_goods_categories_unchoose_circle
            )
            requireView().findViewById<TextView>(R.id.txt_tab_video).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.important_for_content
                )
            )
            requireView().findViewById<TextView>(R.id.txt_tab_image).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.important_for_content
                )
            )
        } else if (position == SECOND_TAB) {
            requireView().findViewById<TextView>(R.id.txt_tab_video)
                .background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_goods_categories_unchoose_circle
            )
            requireView().findViewById<TextView>(R.id.txt_tab_image)
                .background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_bg_circle_theme
            )
            requireView().findViewById<TextView>(R.id.txt_tab_video).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.important_for_content
                )
            )
            requireView().findViewById<TextView>(R.id.txt_tab_image).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.important_for_content
                )
            )
        }
    }

    /**
     * Score goods hide the cart button, so their badge is never updated.
     */
    override fun updateShoppingCartCount(data: ShoppingCartCountBean) {
        if ("score" != mGoodsBean.type) {
            shoppingCartBadge.setBadgeCount(data.count)
        }
    }

    /**
     * Implemented by tab fragments that should reload when the header is pulled. doRefresh checks
     * for it before calling onRefresh.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    open fun refreshestUserLikeList() {
    }

    /**
     * Keeps the comment fragment in step with its bottom sheet. commitAllowingStateLoss is used
     * because the sheet can reach STATE_HIDDEN after the host has saved its state, when a plain
     * commit would throw.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fm = fragmentManager
                if (fm != null) {
                    val transaction = fm.beginTransaction()
                    transaction.hide(commentFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // An offset of exactly 0 or 1 is where the shadow switches off or on. Values in
            // between leave it as it is.
            if (slideOffset == 0f) { // 发表评论fragment 隐藏的状态
                onCommentHide()
                if (commentFragment != null) {
                    commentFragment!!.hideShadow()
                }
            } else if (slideOffset == 1f) {
                if (commentFragment != null) {
                    commentFragment!!.showShadow()
                }
            }
        }
    }

    /**
     * Does nothing until bindClickEvents has stored the behavior. It hides the icon with
     * INVISIBLE, so the toolbar layout keeps its space.
     */
    fun stopRefreshAnimation() {
        if (goodsDetailBehavior != null) {
            goodsDetailBehavior!!.stopRefreshing()
            ((requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh)
                .getDrawable() as AnimationDrawable)).stop()
            requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).setVisibility(
                View.INVISIBLE
            )
        }
    }

    companion object {
        private const val FIRST_TAB = 0
        const val SECOND_TAB = 1
        const val TAB_DETAIL = 0
        const val TAB_COMMENT = 1

        /**
         * The bundle must hold the goods under "bundle_data_goods", otherwise initData closes the
         * activity.
         */
        fun newInstance(bundle: Bundle?): GoodsDetailContainerFragment {
            val goodsDetailContainerFragment = GoodsDetailContainerFragment()
            goodsDetailContainerFragment.arguments = bundle
            return goodsDetailContainerFragment
        }

        private const val REQUEST_EDIT_GOODS: Int = 1058
    }

    /**
     * Shows recent buyers one at a time, starting over at 0 once the index passes either the list
     * size or orders_count. For example, with 3 buyers and 10 orders the order is 0,1,2,0,…; with
     * 3 buyers and 2 orders it is 0,1,0,…. Each round waits 4 s, fades in over 0.5 s, stays 2.2 s,
     * fades out over 0.5 s, then moves on.
     */
    private fun showLastBuyUserTip(index: Int, data: List<UserInfoBean>) {
        val shownIndex = if (index >= data.size || index >= mGoodsBean.orders_count) 0 else index
        val userInfoBean = data[shownIndex]
        ImageUtils.loadCircleUserHeadPic(
            userInfoBean,
            requireView().findViewById<UserAvatarView>(R.id.iv_last_goods_buy_user_avatar)
        )
        requireView().findViewById<CustomEmojiTextView>(R.id.tv_goods_buy_tip).text =
            getString(
                R.string.goods_order_subtitles_format,
                userInfoBean.name,
                TimeUtils.getTimeFriendlyNormal(userInfoBean.updated_at)
            )
        // 淡入显示后再淡出，随后轮播下一位购买用户
        requireView().findViewById<LinearLayout>(R.id.ll_goods_buy_tip).animate()
            .alpha(1f)
            .setDuration(500L)
            .setStartDelay(4000L)
            .withEndAction {
                requireView().findViewById<LinearLayout>(R.id.ll_goods_buy_tip).animate()
                    .alpha(0f)
                    .setDuration(500L)
                    .setStartDelay(2200L)
                    .withEndAction {
                        // The next call starts from the end action of the fade-out, so the loop
                        // runs on animation callbacks and does not nest calls on the stack.
                        showLastBuyUserTip(
                            shownIndex + 1,
                            data
                        )
                    }
                    .start()
            }
            .start()
    }

    /**
     * The loop only starts when there is at least one buyer and the item has orders.
     */
    override fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>) {
        if (data.isNotEmpty() && mGoodsBean.orders_count != 0L) {
            showLastBuyUserTip(0, data)
        }
    }

    /**
     * Shows the refresh icon and starts its frame animation. The image's drawable must be an
     * AnimationDrawable for the cast to succeed.
     */
    override fun showLeftTopLoading() {
        requireView().findViewById<ImageView>(
            R.id.iv_goods_detail_refresh
        ).visibility =
            View.VISIBLE
        (requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh)
            .drawable as AnimationDrawable).start()
    }

    /**
     * Removes the icon from layout (GONE) and stops its frame animation.
     */
    override fun hideLeftTopLoading() {
        requireView().findViewById<ImageView>(
            R.id.iv_goods_detail_refresh
        ).visibility =
            View.GONE
        (requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh)
            .drawable as AnimationDrawable).stop()
    }

}

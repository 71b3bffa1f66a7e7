/*
 * Plays the first media entry of a goods item in a GSY video player, showing a Glide-loaded cover
 * until playback starts. initView creates the OrientationUtils bound to the player, and initData
 * then reads the GoodsBean and calls setupVideo, which writes to orientationUtils and so relies on
 * initView having run first. Rotation stays off until onPrepared turns it on and sets
 * videoStarted. That flag and paused, which onPause and onResume toggle, decide whether
 * configuration changes are forwarded and whether the player is released. The fullscreen button,
 * the back press and onQuitFullscreen all go through orientationUtils to enter or leave landscape
 * full screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import kotlinx.android.synthetic.main.fragment_goods_video.*

class GoodsBannerVideoFragment : TSFragment<IBasePresenter>(), VideoAllCallBack {
    private var goodsBean : GoodsBean ?= null
    // Set only in onPrepared and never cleared, so after the first playback it stays true for the
    // rest of the view's life.
    var videoStarted : Boolean = false // 视频是否已开始播放
    // While true, onConfigurationChanged ignores rotations.
    var paused = false // 标记是否已暂停（锁屏或切后台）
    // Assigned in initView; reading it earlier throws UninitializedPropertyAccessException, and
    // setupVideo, onPause and onDestroyView all read it.
    lateinit var orientationUtils : OrientationUtils

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_video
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

    override fun initView(rootView: View?) {
        super.initView(rootView)
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(mActivity, videoplayer, createOrientationOption())
    }

    /**
     * 初始化创建方向工具
     */
    private fun createOrientationOption(): OrientationOption? {
        return null
    }

    override fun initData() {
        if (arguments != null) {
            goodsBean = requireArguments().getParcelable<GoodsBean>(GOODS_DATA_KEY)
            if (goodsBean != null) {
                // Only the entry at index 0 is handed to setupVideo; any further photos are
                // ignored here.
                if (goodsBean!!.photos[0] !=null){
                    setupVideo(goodsBean!!.photos[0])
                }
            }
        }
    }

    private fun setupVideo(media : GoodsBean.MediaBean) {
        //禁止自动旋转，即使没有开启旋转角度
        orientationUtils.isEnable = false
        if (videoplayer.fullscreenButton != null) {
            //设置全屏按键功能
            videoplayer.fullscreenButton.setOnClickListener { view: View? ->
                enterFullscreen()
                // onFullscreenReady has an empty body, so a click only runs enterFullscreen.
                onFullscreenReady()
            }
        }
        val video = media.video
        val image = media.image
        //增加封面
        val imageView = ImageView(context)
        // A missing image falls back to "", and the signature uses the same string, so the cached
        // cover is keyed to its URL.
        Glide.with(requireContext()).load(image?.url ?: "").signature(
                ObjectKey(image?.url ?: "")
        ).into(imageView)

        // 隐藏标题和返回按钮
        videoplayer.titleTextView.visibility = View.GONE
        videoplayer.backButton.visibility = View.GONE


        // Passing this as the callback routes player events to this fragment, where onPrepared
        // enables rotation and onQuitFullscreen restores portrait.
        GSYVideoOptionBuilder()
                .setThumbImageView(imageView) //先显示封面，而不是黑屏
                .setUrl(video?.url ?: "")
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false) // 自动旋转监听
                .setLockLand(false) //一全屏就锁屏
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false) //小屏动画
                .setNeedLockFull(true)
                .setSeekRatio(1.0f)
                .setVideoAllCallBack(this)
                .build(videoplayer)
    }

    /**
     * 进入全屏，未横屏时先旋转为横屏
     */
    fun enterFullscreen() {
        // Rotation runs only when isLand is not 1, so pressing again while already landscape just
        // re-enters the full-screen window.
        if (orientationUtils.isLand != 1) {
            orientationUtils.resolveByClick()
        }
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        videoplayer.startWindowFullscreen(mActivity, isActionBarEnabled, isStatusBarEnabled)
    }

    /**
     * 全屏
     */
    private fun onFullscreenReady() {
    }

    /**
     * 设置是否可以滑动调节进度
     */
    private fun isPlayEnabled() = true

    /**
     * actionbar
     */
    private val isActionBarEnabled: Boolean
        get() = true

    /**
     * statusbar
     */
    private val isStatusBarEnabled: Boolean
        get() = true

    /**
     * 是否锁屏状态，锁屏状态不会影响生命周期
     */
    private val isLocked: Boolean
        get() = false

    /**
     * 处理返回键
     */
    override fun onBackPressed() :Boolean {
        //释放所有，同时出栈
        orientationUtils.backToProtVideo()
        // Portrait is restored first in every case, and the manager's Boolean becomes this
        // handler's result.
        return GSYVideoManager.backFromWindowFull(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only after playback began and while not paused, matching when onPrepared and
        // onResume leave rotation enabled.
        if (videoStarted && !paused) {
            //如果旋转了就全屏
            videoplayer.onConfigurationChanged(
                    mActivity,
                    newConfig,
                    orientationUtils,
                    isActionBarEnabled,
                    isStatusBarEnabled)
        }
    }

    override fun onDestroyView() {
        if (videoStarted) { // 只有视频开始了才要释放
            videoplayer.currentPlayer.release()
        }
        // Runs whether or not the video started, since orientationUtils always exists after
        // initView.
        orientationUtils.releaseListener()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only delegates; visibility changes do not pause or resume playback here.
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
        // The player is paused and orientationUtils is told, so rotation is ignored while the
        // fragment is in the background.
        videoplayer.currentPlayer.onVideoPause()
        orientationUtils.setIsPause(true)
        paused = true
    }


    override fun onResume() {
        super.onResume()
        // Mirrors onPause: resumes the player, re-allows rotation handling and clears paused.
        videoplayer.currentPlayer.onVideoResume()
        orientationUtils.setIsPause(false)
        paused = false
    }

    // These callbacks are required by VideoAllCallBack; of them only onPrepared and
    // onQuitFullscreen do anything.
    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(isPlayEnabled() && !isLocked);
        // Also allows onDestroyView to release the player and onConfigurationChanged to forward
        // rotations.
        videoStarted = true
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // Restores portrait when full screen is left through the player itself rather than the
        // back key.
        orientationUtils.backToProtVideo()
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    companion object {
        const val GOODS_DATA_KEY = "bundle_data_goods"

        /**
         * Same argument layout as the image fragment, so the caller passes one GoodsBean to either
         * fragment.
         */
        fun newInstance(goodsBean: GoodsBean): GoodsBannerVideoFragment {
            var fragment = GoodsBannerVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable(GOODS_DATA_KEY, goodsBean)
            fragment.arguments = bundle
            return fragment
        }
    }


}

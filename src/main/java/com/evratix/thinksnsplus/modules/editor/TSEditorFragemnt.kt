/*
 * Hosts a web-based rich text editor in a fragment and connects it to image and video pickers, a
 * presenter and the saved draft. When the view is created, the fragment reads its arguments,
 * builds the editor, restores the title and draft HTML from shared preferences, and sets a
 * placeholder once the page has loaded if there is no draft. Picked media goes to the presenter,
 * and upload progress, previews, URLs and failures come back through the receiver methods into the
 * editor. Saving starts at the right toolbar action, which asks the editor to submit; its data
 * reaches the presenter through onDataCompletedCallBack, and goBackWithResult stores the result
 * and a screenshot before finishing the activity.
 */
package com.evratix.thinksnsplus.modules.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.google.gson.Gson
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorJumpPageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorMediaRecordBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorUserinfoBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity
import com.evratix.thinksnsplus.modules.photopicker.PhotoAlbumDetailsActivity
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zycx.shortvideo.media.VideoInfo
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

open class TSEditorFragemnt : TSFragment<TSEditorContract.Presenter>(), TSEditorContract.View,
        PhotoSelectorImpl.IPhotoBackListener, TSRichTextEditor.OnImageHandleListener,
        TSRichTextEditor.OnDataCompletedCallBackLisenter, TSRichTextEditor.AfterInitialLoadListener,
        TSRichTextEditor.OnChooseVideoItemClickListener, TSRichTextEditor.OnChooseAudioItemClickListener,
        TSRichTextEditor.OnUserHandleListener {
    /**
     * Limits how many images one pick may return; it is passed to the selector in
     * onImageChooseItemClick.
     */
    private val maxPhotoCount = 9
    /**
     * Built in onCreate and cleared in onDestroyView; it receives gallery results from both
     * onActivityResult and the event-bus subscriber.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    private var richTextEditor: TSRichTextEditor? = null
    var webUrl: String = ""
    /**
     * Draft HTML read from preferences in onViewCreated; a non-empty value suppresses the
     * placeholder in onAfterInitialLoad.
     */
    private var richTextData: String? = null
    var webTitle: String? = ""
    var webHeaders: HashMap<String, String>? = null
    /**
     * Holds the delayed save timer so onDestroyView can cancel it before it runs against a
     * destroyed editor.
     */
    private var delaySubscription: Subscription? = null

    /**
     * 截取 RichText内容为Bitmap并转为字节数组
     */
    private fun captureWebViewPng(): ByteArray {

        val bitmap = DeviceUtils.captureWebViewTop(context, richTextEditor)

        // 把一个Bitmap 压缩到ByteArrayOutputStream中
        // 压缩比率100，表示不压缩
        val outstrea = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstrea)
        // 把压缩后的数据放到 byte中
        val responseResourceData = outstrea.toByteArray()

        try {
            // Closing a ByteArrayOutputStream does nothing; the bytes were already copied by
            // toByteArray.
            outstrea.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return responseResourceData
    }

    private fun postScrollToTop() {
        try {
            // The JavaScript call is posted to the UI thread because the web view must be driven
            // from it; any error is swallowed so saving still continues.
            mActivity.runOnUiThread { richTextEditor?.loadUrl("javascript:window.quill.root.scrollTop = 0") }
        } catch (e: Exception) {
        }
    }

    /**
     * Registered in onCreate through registerUserInfoLauncher, which is before the fragment
     * starts, as the Activity Result API requires; it is launched from onPageJump.
     */
    private lateinit var mChooseCircleResult: ActivityResultLauncher<Boolean?>

    private fun hasRichTextData(): Boolean {
        return !richTextData.isNullOrEmpty()
    }

    private fun registerUserInfoLauncher() {
        mChooseCircleResult = registerForActivityResult(object : ActivityResultContract<Boolean?, Boolean?>() {
            override fun createIntent(context: Context, data: Boolean?): Intent {
                val intent = Intent(context, UserInfoActivity::class.java)
                val bundle = Bundle()
                // The same extra key is written here and read back in parseResult.
                bundle.putBoolean("bundle_user_info_eidt", data ?: false)
                intent.putExtras(bundle)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
                return intent?.extras?.getBoolean("bundle_user_info_eidt")
            }
        }) {
            // The callback ignores the parsed result and always re-reads the current user, so the
            // editor is refreshed whether or not the profile changed.
            val userinfo = AppApplication.getAuthBean().user
            if (userinfo != null) {
                val info = EditorUserinfoBean(userinfo.name, userinfo.avatar?.url, userinfo.intro)
                // Sends the name, avatar URL and intro to the editor as JSON.
                richTextEditor?.updateUserInfo(Gson().toJson(info))

            }
        }
    }


    override fun goBackWithResult(resultStr: String?) {
        if (resultStr != null) {
            // Scrolls to the top first when there is content, so that the screenshot below shows
            // the beginning of the document.
            postScrollToTop()
        }

        // The 30 ms delay lets the web view apply the scroll before capture; the callback runs on
        // the main thread because it captures views and finishes the activity.
        delaySubscription = Observable.timer(30, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result is saved even when it is null; in that case only the screenshot
                    // is skipped.
                    TSRichTextEditor.saveChapterData(requireContext(), resultStr)
                    //保存html截图
                    if (resultStr != null) {
                        TSRichTextEditor.saveChapterBitmap(requireContext(), captureWebViewPng())
                    }
                    // Returns the activity's own launching intent as the result data.
                    mActivity.setResult(Activity.RESULT_OK, mActivity.intent)
                    mActivity.finish()
                }) { it.printStackTrace() }


    }

    override fun setUseCenterLoading(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_ts_editor
    }

    override fun closeLoading() {
        closeLoadingView()
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // An empty pick is ignored, so the presenter only sees lists that contain images.
        if (photoList.isEmpty()) {
            return
        }
        mPresenter.handleImageData(photoList)
    }


    override fun imageFailedReceiver(str: String) {
        richTextEditor?.imageFailedReceiver(str)
    }

    override fun imagePreviewReceiver(str: String) {
        richTextEditor?.imagePreviewReceiver(str)
    }

    override fun imageProgressReceiver(str: String) {
        // Progress updates are moved onto the UI thread, while the preview, URL and failure
        // receivers call the editor directly on the caller's thread.
        mActivity?.runOnUiThread {
            richTextEditor?.imageProgressReceiver(str)
        }
    }

    override fun imageUrlReceiver(str: String) {
        richTextEditor?.imageUrlReceiver(str)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with REQUEST_CODE_VIDEO is handled as a video; every other
        // result, including a cancelled video pick, goes to the photo selector.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO) {
            val videoInfo = data?.getParcelableExtra<VideoInfo>("bundle_video_info")
            mPresenter.handleVideoData(videoInfo!!)
        } else {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onAfterInitialLoad(isReady: Boolean) {
        // The placeholder is only set when there is no draft.
        if (shouldShowPlaceholder() && !hasRichTextData()) {
            val placeholderContent = getString(com.evratix.thinksnsplus.R.string.add) + webTitle
            richTextEditor!!.loadUrl("javascript:window.changePlaceholder('$placeholderContent')")
        }
        // Closes the loading view whether or not a placeholder was set.
        closeLoadingView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build()
                .photoSelectorImpl()
        // The launcher must exist before onPageJump can call launch on it.
        registerUserInfoLauncher()
    }

    override fun onDataCompletedCallBack(str: String?) {
        mPresenter.handleResultData(str)
    }

    override fun onDestroyView() {
        // Cancels the pending save first, so it cannot capture or finish after the editor below is
        // destroyed.
        delaySubscription?.unsubscribe()
        richTextEditor?.destryWeb()
        richTextEditor = null
        photoSelector = null
        super.onDestroyView()
    }

    override fun onImageChooseItemClick() {
        // Records this fragment as the page that asked for photos, so that
        // photoviewFragmentOnCompletedClick only consumes gallery results that this fragment
        // requested.
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = TSEditorFragemnt::class.java.simpleName
        photoSelector!!.getPhotoListFromSelector(maxPhotoCount, null)
    }

    override fun onImageReUploadClick(imageObj: String?) {
        if (imageObj.isNullOrEmpty()) {
            return
        }
        try {
            // Only the id is used; malformed JSON is caught and logged.
            val bean: EditorMediaRecordBean = Gson().fromJson(imageObj, EditorImageBean::class.java)
            mPresenter.reUploadFailImage(bean.id.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadError(error: WebResourceError?) {
        // Runs the interface's default handling, then logs and closes the loading view so the
        // spinner does not remain after a failed load.
        super<TSRichTextEditor.AfterInitialLoadListener>.onLoadError(error)
        LogUtils.e("ts editor loa fail")
        closeLoadingView()
    }

    override fun onPageClosed() {
        mActivity.finish()
    }

    override fun onPageJump(data: String?) {
        if (data.isNullOrEmpty()) {
            return
        }
        try {
            val bean = Gson().fromJson(data, EditorJumpPageBean::class.java)
            // Only the "editUserInfoVC" page is handled; other names are ignored.
            if (bean.vcName == "editUserInfoVC") {
                mChooseCircleResult.launch(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // Pauses the web view and its timers while the fragment is not visible; onResume reverses
        // both.
        richTextEditor?.onPause()
        richTextEditor?.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        richTextEditor?.onResume()
        richTextEditor?.resumeTimers()
        super.onResume()
    }

    /**
     * 视频选择
     */
    override fun onVideoChooseItemClick() {
        // The chosen video comes back through onActivityResult with REQUEST_CODE_VIDEO.
        VideoSelectActivity.startForRequestCode(mActivity, REQUEST_CODE_VIDEO)
    }

    override fun onAudioChooseItemClick() {
    }

    override fun onAudioReUploadClick(audio: String?) {
    }


    override fun onVideoReUploadClick(videoObj: String?) {
        if (videoObj.isNullOrEmpty()) {
            return
        }
        try {
            val bean: EditorMediaRecordBean = Gson().fromJson(videoObj, EditorVideoBean::class.java)
            mPresenter.reUploadFailVideo(bean.id.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A selected video can also arrive through this event-bus tag; both paths call
     * handleVideoData.
     */
    @Subscriber(tag = "event_selected_video_resault")
    fun onVideoSelectedResultWithHandle(videoInfo: VideoInfo) {
        mPresenter.handleVideoData(videoInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be loaded first, because the editor setup uses webUrl and the title
        // fallback checks webTitle.
        loadArguments()
        // The editor is built for each view; onDestroyView destroys it.
        if (richTextEditor == null) {
            // The editor name comes from getEditorName, which subclasses can override; the default
            // is "launcher".
            richTextEditor = TSRichTextEditor(mActivity, getEditorName()).apply {
                setOnChooseImageItemClickListener(this@TSEditorFragemnt)
                setOnChooseVidoItemClickListener(this@TSEditorFragemnt)
                setOnChooseAudioItemClickListener(this@TSEditorFragemnt)
                setOnDataCompletedCallBackLisenter(this@TSEditorFragemnt)
                setAfterInitialLoadListener(this@TSEditorFragemnt)
                setOnUserHandleListener(this@TSEditorFragemnt)
                setSetupUrl(webUrl)
            }
            view.findViewById<FrameLayout>(R.id.fl_editor_container).addView(richTextEditor)

            // The sizes are set after addView, which gives the editor the container's layout
            // params, so that the editor fills the container.
            richTextEditor!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            richTextEditor!!.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT


            // With no title in the arguments, the title saved in preferences is used.
            if (webTitle.isNullOrEmpty()) {
                webTitle = SharePreferenceUtils.getString(context, "bundle_content_title")
            }
            setCenterText(webTitle)
            richTextData = SharePreferenceUtils.getString(context, "bundle_rich_text_data")

            if (!richTextData.isNullOrEmpty()) {
                richTextEditor!!.innerHTML(richTextData!!)
            }
        }


    }

    /**
     * Empty hook that subclasses can override.
     */
    open fun onEditorSetup() {

    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun photoviewFragmentOnCompletedClick(data: Intent?) {
        // Removes the album details page from the activity handler, then forwards the data as a
        // successful REQUEST_GALLERY result.
        ActivityHandler.getInstance().removeActivity(PhotoAlbumDetailsActivity::class.java)
        if (photoSelector != null && PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME == TSEditorFragemnt::class.java.simpleName) {
            photoSelector?.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }

    override fun reinsertImage(imageObj: String?) {
        if (imageObj.isNullOrEmpty()) {
            return
        }
        try {
            // Parses the editor's JSON into a bean for the presenter; malformed JSON is logged and
            // ignored, as in the other reinsert and remove handlers.
            val bean = Gson().fromJson(imageObj, EditorImageBean::class.java)
            mPresenter.reinsertImage(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun reinsertVideo(videoObj: String?) {
        if (videoObj.isNullOrEmpty()) {
            return
        }
        try {
            val bean = Gson().fromJson(videoObj, EditorVideoBean::class.java)
            mPresenter.reinsertVideo(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeImage(imageObj: String?) {
        if (imageObj.isNullOrEmpty()) {
            return
        }
        try {
            val bean = Gson().fromJson(imageObj, EditorImageBean::class.java)
            mPresenter.removeImage(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeVideo(videoObj: String?) {
        if (videoObj.isNullOrEmpty()) {
            return
        }
        try {
            val bean = Gson().fromJson(videoObj, EditorVideoBean::class.java)
            mPresenter.removeVideo(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCenterTitle(): String? {
        return webTitle
    }

    open fun getEditorName(): String {
        return "launcher"
    }

    open fun loadArguments() {
        if (arguments != null) {
            webUrl = requireArguments().getString("web_url") ?: ""
            webTitle = requireArguments().getString("web_title")
            // A missing key yields null headers; the cast is unchecked.
            webHeaders = requireArguments().getSerializable("web_headers") as HashMap<String, String>?
        }
    }

    open fun shouldShowPlaceholder(): Boolean {
        return true
    }

    override fun setLeftClick() {
        super.setLeftClick()
    }

    override fun setRightClick() {
        // Asks the editor to submit; its output returns through onDataCompletedCallBack.
        richTextEditor?.editorSubmitReceiver()
    }

    override fun setRightTitle(): String {
        return getString(com.evratix.thinksnsplus.R.string.save)
    }

    override fun showPageLoading() {
        showLoadingView()
    }

    override fun onWebViewDocReadyCallBack(editorSizeBean: EditorSizeBean) {
    }

    override fun toRanking() {
        super<TSRichTextEditor.OnDataCompletedCallBackLisenter>.toRanking()
    }

    override fun videoFailedReceiver(str: String) {
        richTextEditor?.videoFailedReceiver(str)
    }

    override fun videoPreviewReceiver(str: String) {
        richTextEditor?.videoPreviewReceiver(str)
    }

    override fun videoProgressReceiver(str: String) {
        mActivity?.runOnUiThread {
            richTextEditor?.videoProgressReceiver(str)
        }
    }

    override fun videoUrlReceiver(str: String) {
        richTextEditor?.videoUrlReceiver(str)
    }

    companion object {
        /**
         * Request code shared by onVideoChooseItemClick and onActivityResult.
         */
        const val REQUEST_CODE_VIDEO = 1108

        fun newInstance(args: Bundle?): TSEditorFragemnt {
            val tsEditorFragemnt = TSEditorFragemnt()
            // With null args no arguments are set, so loadArguments keeps the default empty URL
            // and title.
            if (args != null) {
                tsEditorFragemnt.arguments = args
            }
            return tsEditorFragemnt
        }
    }

    override fun useEventBus(): Boolean {
        // Enables the event bus, which the two @Subscriber methods need in order to receive
        // events.
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }


}

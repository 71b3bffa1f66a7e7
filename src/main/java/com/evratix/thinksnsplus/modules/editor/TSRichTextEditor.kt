package com.evratix.thinksnsplus.modules.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.evratix.baseproject.base.ImageBean
import com.google.gson.Gson
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Date
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

@SuppressLint("SetJavaScriptEnabled", "addJavascriptInterface")
class TSRichTextEditor @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Each listener is null until its setter runs, and every bridge method calls it with ?., so a
     * page event with no listener is silently dropped.
     */
    private var mOnChooseAudioItemClickListener: OnChooseAudioItemClickListener? = null
    private var mOnImageHandleListener: OnImageHandleListener? = null
    private var mOnDataCompletedCallBackLisenter: OnDataCompletedCallBackLisenter? = null
    private var mOnUserHandleListener: OnUserHandleListener? = null
    private var mOnChooseVideoItemClickListener: OnChooseVideoItemClickListener? = null
    private var mAfterInitialLoadListener: AfterInitialLoadListener? = null
    /**
     * This is the bridge name the page uses to reach TSAndroid4JsInterface. The script in
     * addImageClickListener calls window.launcher directly, so it relies on the bridge that init
     * registers under this default.
     */
    private var mInterfaceName: String = "launcher"
    private val contentLength: Long
    /**
     * Set to true in onPageFinished and never cleared here, so after a later reload, triggers run
     * at once without waiting for the new page.
     */
    private var isReady = false

    /**
     * By the time this body runs, init has already registered a bridge under "launcher". This adds
     * a second bridge object under the given name, so the page can reach either one. Here
     * defStyleAttr is 0 rather than the webViewStyle default.
     */
    constructor(context: Context, interfaceName: String) : this(context, null, 0) {
        mInterfaceName = interfaceName
        addJavascriptInterface(TSAndroid4JsInterface(), mInterfaceName)
    }

    init {
        addJavascriptInterface(TSAndroid4JsInterface(), mInterfaceName)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        webViewClient = createWebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                println("url = $url")
                println("message = $message")
                return super.onJsAlert(view, url, message, result)
            }
        }
        contentLength = 0L

        // File and content access are on so that asset pages and local media load. Pages loaded
        // from file URLs still may not reach other files or origins through script.
        getSettings().apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            allowFileAccess=true
            allowContentAccess=true
            domStorageEnabled=true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)

        }

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets system WebViews draw the whole document instead of only the visible part, which
            // whole-page drawing relies on. This is a static call on the platform WebView class,
            // not on this X5 view.
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }
    }

    fun focusEditor() {
        this.requestFocus()
    }

    /**
     * 页面未加载完成时延迟后重试
     */
    private fun exec(trigger: String, delay: Long = 20) {
        // Until the page has finished loading, the trigger is re-posted to this view's queue with
        // no retry limit. Later retries use the 20 ms default, whatever delay was first given.
        if (isReady) {
            load(trigger)
        } else {
            postDelayed({
                exec(trigger)
            }, delay)
        }
    }

    private fun load(trigger: String) {
        // Each trigger starts with "javascript:", which the script engine reads as a label, so the
        // same string works with evaluateJavascript and as a javascript: URL on older releases.
        // The result callback is empty, so return values are discarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript(trigger) { }
        } else {
            this.loadUrl(trigger)
        }
    }

    /**
     * 为网页中的图片添加点击事件，点击时回调 clickImage
     */
    fun addImageClickListener(view: TSRichTextEditor) {
        // This runs at once through loadUrl rather than exec, so call it after the page has
        // loaded. It collects every img element's src and data-width/data-height (0 when absent)
        // into a JSON array. Each image then gets an onclick that passes that array and its own
        // index to clickImage.
        view.loadUrl("javascript:(function(){ const imgList = document.getElementsByTagName(\"img\"); const list = Array.from(imgList);const arr = [];list.map(item => {arr.push({imgUrl: item.src,width: item.dataset.width ? item.dataset.width : 0,height: item.dataset.height ? item.dataset.height :0});});for (let i = 0; i < imgList.length; i++) {imgList[i].onclick = (function(index) {return function() {window.launcher.clickImage(imgList[i].src,  JSON.stringify(arr), i);};})(i);}})()")
    }

    fun clearFocusEditor() {
        exec("javascript:RE.blurFocus();")
    }

    /**
     * 获取输入字数,是否可以发布
     */
    fun getResultWords(isPublish: Boolean) {
        exec("javascript:RE.resultWords(${isPublish});")
    }

    /**
     * 将给定的 HTML 设置为编辑器内容
     */
    fun innerHTML(htmlStr: String) {
        exec("javascript:setContentReceiver(${Gson().toJson(htmlStr)});")
    }

    fun setSetupUrl(url: String?) {
        // A null or empty URL loads the bundled editor page with the www asset folder as base, so
        // its relative script and style references resolve inside assets. An error while opening
        // or reading the asset propagates to the caller; only errors on close are caught.
        if (url.isNullOrEmpty()) {
            val reader = BufferedReader(InputStreamReader(context!!.assets.open("www/plus-editor.html")))
            loadDataWithBaseURL("file:///android_asset/www/", reader.readText(), "text/html", "UTF-8", null)
            try {
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            loadUrl(url)
        }
    }

    fun setToken(token: String) {
        // Sends a JSON object such as {"token":"Bearer abc"} wrapped in single quotes, so the page
        // receives it as a string to parse.
        val map = HashMap<String, String>()
        map["token"] = token

        exec("javascript:client_sendToken('${Gson().toJson(map)}');")
    }

    fun updateUserInfo(data: String) {
        println("data = $data")
        // The data goes verbatim between single quotes, so the caller must pass text that is valid
        // inside a JavaScript single-quoted string.
        exec("javascript:client_updateUserInfo('$data');")
    }


    fun setOnChooseImageItemClickListener(l: OnImageHandleListener) {
        mOnImageHandleListener = l
    }

    fun setOnUserHandleListener(l: OnUserHandleListener) {
        mOnUserHandleListener = l
    }

    fun setOnDataCompletedCallBackLisenter(l: OnDataCompletedCallBackLisenter) {
        mOnDataCompletedCallBackLisenter = l
    }

    fun setOnChooseVidoItemClickListener(l: OnChooseVideoItemClickListener) {
        mOnChooseVideoItemClickListener = l
    }

    fun setOnChooseAudioItemClickListener(l: OnChooseAudioItemClickListener) {
        mOnChooseAudioItemClickListener = l
    }

    fun setAfterInitialLoadListener(l: AfterInitialLoadListener) {
        mAfterInitialLoadListener = l
    }


    /**
     * The view is first removed from its parent, so it must be attached to a ViewGroup or the cast
     * throws. It then blanks the page, stops loading, turns off script and drops both clients, so
     * no callbacks reach listeners after destroy. The view cannot be reused afterwards.
     */
    fun destryWeb() {
        (parent as ViewGroup).removeView(this)
        loadUrl("about:blank")
        stopLoading()
        clearHistory()
        settings.javaScriptEnabled = false
        removeAllViewsInLayout()
        removeAllViews()
        webChromeClient = null
        webViewClient = null
        this.destroy()
    }


    fun createWebViewClient(): TSEditorWebViewClient {
        return TSEditorWebViewClient()
    }


    fun editorSubmitReceiver() {
        exec("javascript:editorSubmitReceiver();")
    }

    /**
     * This receiver and the ones below send upload state to the page in one form: the value goes
     * verbatim into a single-quoted argument. Ids and JSON from the caller must therefore contain
     * no unescaped single quotes or line breaks.
     */
    fun videoUrlReceiver(videoData: String) {
        exec("javascript:videoUrlReceiver('$videoData');")
    }

    fun imageUrlReceiver(imageData: String) {
        exec("javascript:imageUrlReceiver('$imageData');")
    }


    fun videoPreviewReceiver(videoData: String) {
        exec("javascript:videoPreviewReceiver('$videoData');")
    }

    fun imagePreviewReceiver(imageData: String) {
        exec("javascript:imagePreviewReceiver('$imageData');")
    }

    fun videoProgressReceiver(videoData: String) {
        exec("javascript:videoProgressReceiver('$videoData');")
    }

    fun imageProgressReceiver(imageData: String) {
        exec("javascript:imageProgressReceiver('$imageData');")
    }

    fun videoFailedReceiver(videoId: String) {
        exec("javascript:videoFailedReceiver('$videoId');")
    }

    fun imageFailedReceiver(imageId: String) {
        exec("javascript:imageFailedReceiver('$imageId');")
    }


    /**
     * Handles page loads for the editor: it serves local media, routes links, reports load errors
     * and sets the readiness flag that exec waits on.
     */
    inner class TSEditorWebViewClient : WebViewClient() {


        /**
         * 将 https://tspre 开头的请求改为读取本地文件
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (request?.url.toString().startsWith("https://tspre")) {
                    val url = request?.url.toString().replace("https://tspre", "")

                    val triUri = Uri.parse(url)
                    try {
                        // Only the chosen media are read: photos copied into the cache's photos folder, videos from shared storage.
                        val file = File(triUri.path ?: "").canonicalPath
                        // canonicalPath resolves ".." and symbolic links before the check. The
                        // path must start with an allowed folder plus a separator, so the folder
                        // itself or a sibling such as "photos2" does not match and falls to
                        // default handling.
                        if (listOf(File(context.cacheDir, "photos"), Environment.getExternalStorageDirectory()).none { file.startsWith(it.canonicalPath + File.separator) }) {
                            return super.shouldInterceptRequest(view, request)
                        }
                        val fileUrl = File(file).toURI().toURL()
                        val urlConnection = fileUrl.openConnection()
                        val inputstream: InputStream = urlConnection.getInputStream()
                        // The MIME type comes from the URL's extension, so a.jpg is served as
                        // image/jpeg, and an unknown extension gives a null type. If opening the
                        // file throws IOException, the request falls through to default handling.
                        return WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8",
                                inputstream)
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }

                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * 监听网页中的跳转请求
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This string overload only decodes and logs. It returns false so the WebView loads
            // the URL itself, and it blocks the load only if decoding throws.
            val decodedUrl: String
            decodedUrl = try {
                URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                return true
            }

            LogUtils.d("decode1", decodedUrl)

            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Starts as true, so navigation is blocked below Lollipop and when decoding fails.
            var needOverride = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                var url = ""
                url = try {
                    URLDecoder.decode(request?.url.toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    return needOverride
                }

                LogUtils.d("decode2", url)

                if (url.startsWith("http")) {
                    onWebNetLinkClicked(url)
                } else {
                    needOverride = false
                }
            }
            return needOverride
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // The listener's onLoadError has an empty default, so hosts that don't override it
            // ignore errors.
            mAfterInitialLoadListener?.onLoadError(error)
        }

        override fun onPageFinished(view: WebView, url: String) {
            LogUtils.d("load", "after onPageFinished")
            // The superclass method is not called. Setting the flag lets pending exec triggers run
            // on their next retry, and the listener always receives true.
            isReady = true
            mAfterInitialLoadListener?.onAfterInitialLoad(isReady)
        }
    }

    /**
     * Only calls the superclass; the override exists to make the method public so outside code can
     * call it.
     */
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    private fun onWebNetLinkClicked(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // Opens the link with an empty title; a null or empty URL is ignored.
        CustomWEBActivity.startToWEBActivity(context, url, "")
    }

    /**
     * Page script calls these methods through the registered bridge name, and each one forwards to
     * a single listener or helper.
     */
    inner class TSAndroid4JsInterface {


        @JavascriptInterface
        fun chooseVideo() {
            mOnChooseVideoItemClickListener?.onVideoChooseItemClick()
        }

        @JavascriptInterface
        fun reinsertVideo(videoObj: String?) {
            mOnChooseVideoItemClickListener?.reinsertVideo(videoObj)
        }


        @JavascriptInterface
        fun removeVideo(videoObj: String?) {
            mOnChooseVideoItemClickListener?.removeVideo(videoObj)
        }

        @JavascriptInterface
        fun reuploadVideo(videoId: String?) {
            mOnChooseVideoItemClickListener?.onVideoReUploadClick(videoId)
        }

        @JavascriptInterface
        fun chooseAudio() {
            mOnChooseAudioItemClickListener?.onAudioChooseItemClick()
        }

        @JavascriptInterface
        fun chooseImage() {
            mOnImageHandleListener?.onImageChooseItemClick()
        }

        @JavascriptInterface
        fun closePage() {
            mOnDataCompletedCallBackLisenter?.onPageClosed()
        }

        @JavascriptInterface
        fun docReady(data: String?) {
            data?.let {
                // The JSON is parsed into EditorSizeBean and null data is skipped. Malformed JSON
                // makes Gson throw inside the bridge call.
                mOnDataCompletedCallBackLisenter?.onWebViewDocReadyCallBack(Gson().fromJson(it, EditorSizeBean::class.java))
            }
        }

        @JavascriptInterface
        fun showLoading() {
            mOnUserHandleListener?.showPageLoading()
        }

        @JavascriptInterface
        fun setDocSize(data: String?) {
            data?.let {
                // Same parsing as docReady, but it reports a size change instead of the first
                // layout.
                mOnDataCompletedCallBackLisenter?.onWebViewsetDocSizeCallBack(Gson().fromJson(it, EditorSizeBean::class.java))
            }
        }


        @JavascriptInterface
        fun reuploadImage(imageId: String?) {
            mOnImageHandleListener?.onImageReUploadClick(imageId)
        }

        @JavascriptInterface
        fun reinsertImage(imageObj: String?) {
            mOnImageHandleListener?.reinsertImage(imageObj)
        }


        @JavascriptInterface
        fun removeImage(imageObj: String?) {
            mOnImageHandleListener?.removeImage(imageObj)
        }

        @JavascriptInterface
        fun sendContentHTML(str: String?) {
            mOnDataCompletedCallBackLisenter?.onDataCompletedCallBack(str)
        }

        @JavascriptInterface
        fun getToken() {
            // The empty string only triggers the chain. observeOn moves sendBearerToken onto the
            // main thread, where setToken, exec and evaluateJavascript then run on this view.
            // Errors go to logError.
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1 { sendBearerToken(this@TSRichTextEditor,it) }, Action1 { logError(it) })
        }

        @JavascriptInterface
        fun endLoading() {
            mOnUserHandleListener?.closeLoading()
        }

        @JavascriptInterface
        fun toRanking() {
            mOnDataCompletedCallBackLisenter?.toRanking()
        }

        @JavascriptInterface
        fun showLog(data: String?) {
            LogUtils.d("web", data)
        }

        @JavascriptInterface
        fun clickImage(src: String?, jsonImages: String, index: Int) {
            // jsonImages is the array built by the script in addImageClickListener, and index is
            // the tapped image's position in it. The gallery opens at that position; src is not
            // used.
            val images = Gson().fromJson(jsonImages, Array<ImageBean>::class.java).toList()

            GalleryActivity.startToGallery(context, index, images, null)
        }

        @JavascriptInterface
        fun pushVC(data: String?) {
            mOnUserHandleListener?.onPageJump(data)
            LogUtils.d("pushVC", data)
        }

        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun sendBearerToken(editor: TSRichTextEditor, ss:String) {
            val userBean = AppApplication.getAuthBean()
            // A missing user or an empty token still sends "Bearer " with nothing after it.
            val str = "Bearer " + if (userBean?.token.isNullOrEmpty()) "" else userBean?.token
            editor.setToken(str)
        }
    }


    /**
     * 编辑器点击富文本各个图标监听
     */
    interface OnChooseAudioItemClickListener {
        fun onAudioChooseItemClick()

        /**
         * 重新上传音频
         */
        fun onAudioReUploadClick(audio: String?)
    }

    /**
     * 编辑器点击富文本各个图标监听
     */
    interface OnChooseVideoItemClickListener {
        fun onVideoChooseItemClick()

        /**
         * 重新上传视频
         */
        fun onVideoReUploadClick(videoObj: String?)

        fun reinsertVideo(videoObj: String?)

        fun removeVideo(videoObj: String?)
    }

    interface OnUserHandleListener {
        fun closeLoading()
        fun showPageLoading()
        fun onPageJump(data: String?)
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface OnDataCompletedCallBackLisenter {
        fun onDataCompletedCallBack(str: String?) {

        }

        fun onPageClosed() {

        }

        fun onWebViewDocReadyCallBack(editorSizeBean: EditorSizeBean) {

        }

        fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {

        }

        fun toRanking() {

        }
    }

    /**
     * 网页图片插入
     */
    interface OnImageHandleListener {
        fun onImageChooseItemClick()
        fun onImageReUploadClick(imageObj: String?)

        fun reinsertImage(imageObj: String?)

        fun removeImage(imageObj: String?)
    }

    /**
     * 网页加载完成之后的回调
     */
    interface AfterInitialLoadListener {
        fun onAfterInitialLoad(isReady: Boolean)

        /**
         * Has an empty default body, so only onAfterInitialLoad must be implemented.
         */
        fun onLoadError(error: WebResourceError?) {

        }
    }


    companion object {
        const val USE_LOCAL_JS_CSS = true
        const val BUNDLE_CONTENT_DATA = "bundle_chapter_data"
        const val BUNDLE_CONTENT_BITMAP = "bundle_chapter_bitmap"
        fun getResourcePrefix(): String {
            return if (USE_LOCAL_JS_CSS) {
                ""
            } else {
                "file:///android_asset/"
            }
        }

        /**
         *保存章节数据
         * @param context context
         * @param data data
         */
        fun saveChapterData(context: Context, data: String?) {
            // Null is stored as "".
            SharePreferenceUtils.saveString(context, BUNDLE_CONTENT_DATA, data ?: "")

        }

        /**
         * 保存章节截图
         * @param context     context
         * @param data         数据内容
         */
        fun saveChapterBitmap(context: Context, data: ByteArray) {
            SharePreferenceUtils.saveBytes(context, BUNDLE_CONTENT_BITMAP, data)

        }

        /**
         *获取章节数据
         * @param context context
         * @return 章节数据
         */
        fun getChapterData(context: Context): String? {
            return SharePreferenceUtils.getString(context, BUNDLE_CONTENT_DATA)
        }

        /**
         *获取章节截图
         * @param context context
         * @return 章节截图
         */
        fun getChapterBitmap(context: Context): ByteArray {
            // A missing entry gives an empty array, so callers check its size rather than null.
            return SharePreferenceUtils.getBytes(context, BUNDLE_CONTENT_BITMAP) ?: ByteArray(0)
        }

        /**
         * 清除章节数据
         * @param context context
         */
        fun clearChapterData(context: Context) {
            // Removes both the text and the snapshot, so neither outlives the other.
            SharePreferenceUtils.remove(context, BUNDLE_CONTENT_DATA)
            SharePreferenceUtils.remove(context, BUNDLE_CONTENT_BITMAP)

        }


        /**
         * The bitmap takes the view's full scroll ranges as its size, and the canvas is scaled by
         * range over content size. For example, a horizontal range of 1080 with a contentWidth of
         * 360 gives a factor of 3. The view must be laid out, because createBitmap rejects a zero
         * width or height. When the view has no X5 extension, a bundled default image is returned
         * instead of a snapshot.
         */
        fun captureBitmap(webView: WebView): Bitmap? {
            val bitmapWidth = webView.computeHorizontalScrollRange()
            val bitmapHeight = webView.computeVerticalScrollRange()
            val bitmap = Bitmap.createBitmap(bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(bitmapWidth.toFloat() / webView.contentWidth,
                    bitmapHeight.toFloat() / webView.contentHeight)
            val extension = webView.x5WebViewExtension ?: return BitmapFactory.decodeResource(webView.resources, R.mipmap.default_share_wixin_mini)
            extension.snapshotWholePage(canvas, false, false)
            return bitmap
        }

        /**
         * Builds a full HTML page around data with the given stylesheet and script, then loads it
         * with the www asset folder as base. It follows the same steps as loadEditorHtml but takes
         * a plain platform WebView.
         */
        fun loadPageContent(view: android.webkit.WebView, data: String, currentThemeCssPath: String, currentThemeJsPath: String, imgBackgroundColor: String? = "#ffffff") {
            // 获取头部标签
            val headers = buildHeaders(currentThemeCssPath, currentThemeJsPath, imgBackgroundColor)
            val linkCss = headers.first
            val jsStr = headers.second
            view.settings.allowFileAccess = true
            val completeContent = buildHtml(linkCss, data, jsStr)
            view.loadDataWithBaseURL(getBaseUrl(), completeContent, "text/html", "UTF-8", null)
        }

        fun showPreview(view: TSRichTextEditor, data: String, backgroundColor: String? = "#ffffff") {
            val random = (Date().time) % 3600L
            // Uses the preview stylesheet and script; USE_LOCAL_JS_CSS decides how their paths
            // resolve.
            loadEditorHtml(view, data, getResourcePrefix() + "preview.css", getResourcePrefix() + "preview.js", backgroundColor)
        }

        private fun loadEditorHtml(view: TSRichTextEditor, data: String, currentThemeCssPath: String, currentThemeJsPath: String, imgBackgroundColor: String? = "#ffffff") {
            // 获取头部标签
            val headers = buildHeaders(currentThemeCssPath, currentThemeJsPath, imgBackgroundColor)
            val linkCss = headers.first
            val jsStr = headers.second
            view.settings.allowFileAccess = true
            val completeContent = buildHtml(linkCss, data, jsStr)
            view.loadDataWithBaseURL(getBaseUrl(), completeContent, "text/html", "UTF-8", null)
        }


        private fun buildHtml(linkCss: String, data: String, jsStr: String): String {
            // The script tag comes after the content div, so the script is parsed once the content
            // already exists in the document.
            return "<!DOCTYPE html><html lang=\"zh-CN\"><head>$linkCss</head><body class=\"ql-snow\"><div class=\"ql-editor\">$data</div>$jsStr</body></html>"
        }


        private fun buildHeaders(cssPath: String, jsPath: String, backgroundColor: String? = "#ffffff"): Pair<String, String> {
            // The background color becomes the --background-color CSS variable; a null color is
            // written as the text null. The other rules hide the video download button and widen
            // the controls panel by 40px inside a clipped enclosure, which pushes its rightmost
            // 40px out of view.
            val linkCss = "<meta charset=\"UTF-8\" /><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" /><link rel=\"stylesheet\" href=\"$cssPath\" type=\"text/css\"><style type=\"text/css\">\n            video::-internal-media-controls-download-button {\n                display:none;\n            }\n            video::-webkit-media-controls-enclosure {\n                overflow:hidden;\n            }\n            video::-webkit-media-controls-panel {\n                width: calc(100% + 40px);\n            }\n          :root {\n            --background-color: $backgroundColor;\n        }        </style>"
            val jsStr = "<script type=\"text/javascript\" src = \"$jsPath\" /></script>"
            return Pair(linkCss, jsStr)
        }


        private fun getBaseUrl(): String {
            // Relative stylesheet and script paths in loaded pages resolve against this asset
            // folder.
            return "file:///android_asset/www/"
        }
    }
}

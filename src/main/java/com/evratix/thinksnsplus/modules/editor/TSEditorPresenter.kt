/*
 * Tracks every medium placed in the page in an id-keyed map. The view gets the record as JSON at
 * once, and then again with its URL once the upload succeeds. An upload reports its URL only if
 * the id is still in the map when it finishes. Failures always report the id, and a retry looks
 * the record up by that id. Removing a medium only drops it from the map, while re-inserting puts
 * it back and either resends a known URL or uploads again.
 */
package com.evratix.thinksnsplus.modules.editor

import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorMediaRecordBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.google.gson.Gson
import com.zycx.shortvideo.media.VideoInfo
import rx.android.schedulers.AndroidSchedulers

/**
 * Puts the chosen pictures and videos into the editor's page and uploads them; a failed upload can be retried,
 * a removed medium is forgotten, a re-inserted one is shown again.
 */
class TSEditorPresenter(rootView: TSEditorContract.View, private val upLoadRepository: UpLoadRepository)
    : AppBasePresenter<TSEditorContract.View>(rootView), TSEditorContract.Presenter {

    /**
     * A medium is in this map only while it is in the page. Removing its id is what stops a late
     * upload success from being forwarded.
     */
    private val media = LinkedHashMap<Long, EditorMediaRecordBean>()
    private val gson = Gson()
    /**
     * Ids start at the current time in milliseconds and grow by one per medium. For example, two
     * photos picked at time T get ids T and T+1, and a following video gets T+2.
     */
    private var nextId = System.currentTimeMillis()

    override fun handleImageData(photoList: List<ImageBean>) {
        photoList.forEach { photo ->
            val bean = EditorImageBean(photo.imgUrl).apply { id = nextId++ }
            media[bean.id] = bean
            mRootView.imagePreviewReceiver(gson.toJson(bean))
            upload(bean)
        }
    }

    override fun handleVideoData(videoInfo: VideoInfo) {
        val bean = EditorVideoBean(videoInfo.path).apply { id = nextId++ }
        media[bean.id] = bean
        mRootView.videoPreviewReceiver(gson.toJson(bean))
        upload(bean)
    }

    private fun upload(bean: EditorMediaRecordBean) {
        // A record without a file path returns here, with no upload started and no callback to the
        // view.
        val path = (bean as? EditorImageBean)?.filePath ?: (bean as EditorVideoBean).filePath ?: return
        val isImage = bean is EditorImageBean
        addSubscrebe(upLoadRepository.doUpLoadImageTaskWithCompress(mContext, path, "public", !isImage, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val url = AppApplication.getInstance().apiBaseUrl + "api/v2/files/" + result.id
                    // The URL is the API base followed by "api/v2/files/" and the uploaded file's
                    // id, so id 42 gives base + "api/v2/files/42". It is stored on the record even
                    // if the medium was removed, so re-inserting it needs no new upload.
                    if (bean is EditorImageBean) bean.url = url else (bean as EditorVideoBean).url = url
                    // For a removed medium the URL is kept on the record, but the view is not
                    // told.
                    if (media.containsKey(bean.id)) {
                        if (isImage) mRootView.imageUrlReceiver(gson.toJson(bean)) else mRootView.videoUrlReceiver(gson.toJson(bean))
                    }
                }, {
                    // A failure is reported even for a removed medium. The id is sent as a string,
                    // which reUploadFailImage and reUploadFailVideo parse back.
                    if (isImage) mRootView.imageFailedReceiver(bean.id.toString()) else mRootView.videoFailedReceiver(bean.id.toString())
                }))
    }

    override fun handleResultData(html: String?) {
        // An empty string is treated like null, so the view is told there is nothing to save.
        mRootView.goBackWithResult(if (html.isNullOrEmpty()) null else html)
    }

    override fun reUploadFailImage(id: String) {
        // A non-numeric id gives null from toLongOrNull, and neither null nor an unknown id
        // matches a record, so nothing is retried. Because upload chooses by record type, either
        // retry method retries whatever record the id names.
        media[id.toLongOrNull()]?.let { upload(it) }
    }

    override fun reUploadFailVideo(id: String) {
        media[id.toLongOrNull()]?.let { upload(it) }
    }

    override fun reinsertImage(bean: EditorImageBean) {
        // If the id is still known, the stored record, together with any URL it has, wins over the
        // passed bean. The cast assumes the id belongs to a picture.
        val known = media.getOrPut(bean.id) { bean } as EditorImageBean
        mRootView.imagePreviewReceiver(gson.toJson(known))
        // A medium uploaded earlier gets its URL sent again at once. Otherwise it is uploaded
        // again.
        if (known.url != null) mRootView.imageUrlReceiver(gson.toJson(known)) else upload(known)
    }

    override fun removeImage(bean: EditorImageBean) {
        // An upload already running is not cancelled. Its success is simply not forwarded, because
        // the id is gone from the map.
        media.remove(bean.id)
    }

    override fun reinsertVideo(bean: EditorVideoBean) {
        val known = media.getOrPut(bean.id) { bean } as EditorVideoBean
        mRootView.videoPreviewReceiver(gson.toJson(known))
        if (known.url != null) mRootView.videoUrlReceiver(gson.toJson(known)) else upload(known)
    }

    override fun removeVideo(bean: EditorVideoBean) {
        media.remove(bean.id)
    }
}

package com.evratix.thinksnsplus.modules.editor

import com.evratix.baseproject.base.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.zycx.shortvideo.media.VideoInfo

/**
 * The rich text editor: pictures and videos are put into the page at once and uploaded; the page hears of each
 * through the receivers, with the media's JSON ({id, filePath, url}) or, for a failure, its id.
 */
interface TSEditorContract {

    interface View : IBaseView<Presenter> {
        /** the edited HTML is saved and the screen closes; null when there is nothing to save */
        fun goBackWithResult(resultStr: String?)

        fun closeLoading()

        fun imageFailedReceiver(str: String)
        fun imagePreviewReceiver(str: String)
        fun imageProgressReceiver(str: String)
        fun imageUrlReceiver(str: String)
        fun videoFailedReceiver(str: String)
        fun videoPreviewReceiver(str: String)
        fun videoProgressReceiver(str: String)
        fun videoUrlReceiver(str: String)
    }

    interface Presenter : IBasePresenter {
        fun handleImageData(photoList: List<ImageBean>)
        fun handleVideoData(videoInfo: VideoInfo)
        fun handleResultData(html: String?)
        fun reUploadFailImage(id: String)
        fun reUploadFailVideo(id: String)
        fun reinsertImage(bean: EditorImageBean)
        fun removeImage(bean: EditorImageBean)
        fun reinsertVideo(bean: EditorVideoBean)
        fun removeVideo(bean: EditorVideoBean)
    }
}

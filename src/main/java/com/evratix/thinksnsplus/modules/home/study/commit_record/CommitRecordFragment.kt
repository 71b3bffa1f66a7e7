/*
 * Screen for a course check-in: a text field plus up to nine photos in a four-column grid. It
 * reads a StudyMapTaskBean from the arguments. If the task has a link, the earlier record is shown
 * read-only; otherwise the grid ends in an empty placeholder tile that opens the photo selector.
 * Selector results come back through onActivityResult to photoSelector and then to
 * getPhotoSuccess, which rebuilds selectedImages, adds the placeholder again and refreshes both
 * the adapter and the toolbar button. The toolbar button either sends the text and images to the
 * presenter or, in resubmit mode, reopens CommitRecordActivity and finishes this screen.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.image_list.ImageListPopBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.popwindow.TSShowImageListPop
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.main.fragment_commit_record.*
import me.iwf.photopicker.entity.Photo
import me.iwf.photopicker.utils.MediaStoreHelper
import rx.Observable
import rx.Subscription
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 课程打卡
 */
class CommitRecordFragment : TSFragment<CommitRecordContract.Presenter>(),
    CommitRecordContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * 课程打卡任务对象
     */
    private var studyMapTask: StudyMapTaskBean? = null
    /**
     * Backing list handed to the adapter by reference: real photos followed by at most one empty
     * ImageBean placeholder. Because the placeholder is only added below MAX_PHOTO_COUNT, a size
     * greater than 1 means at least one real photo exists.
     */
    private val selectedImages: ArrayList<ImageBean> = ArrayList()
    private lateinit var mCommonAdapter: CommonAdapter<ImageBean>
    /**
     * Snapshot of selectedImages taken just before the selector or photo viewer opens;
     * getPhotoSuccess compares the returned list against it to skip refreshes when nothing
     * changed.
     */
    private var lastPhotoList: List<ImageBean>? = null
    /**
     * Built in initPhotoSelector; it needs onActivityResult forwarded to it before it can report
     * picked photos.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    /**
     * Timer started by showSnackSuccessMessage that finishes the activity; held so onDestroyView
     * can cancel it.
     */
    var subscription: Subscription? = null

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_commit_record
    }

    /**
     * studyMapTask is read first because hasCommitRecord, isResubmitMode and the toolbar handlers
     * all depend on it. bindEvents runs before initPhotoList, so its first button-state check sees
     * an empty selectedImages.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)
        arguments?.let {
            studyMapTask = it.getParcelable(BUNDLE_DATA_KEY)
        }
        initPhotoSelector()
        useToolbarButtonStyle()
        bindEvents()
        initPhotoList()
    }

    /**
     * 初始化打卡信息回显展示
     */
    private fun initPhotoList() {
        val mLayoutManager = GridLayoutManager(context, SPAN_COUNT)
        rv_photo_list.layoutManager = mLayoutManager
        //设置分割线宽度
        val itemDecorationSize = ConvertUtils.dp2px(context, 5.0f)
        rv_photo_list.addItemDecoration(GridDecoration(itemDecorationSize, itemDecorationSize))
        // In echo mode no placeholder is added, the text is locked and the toolbar button is
        // hidden, so the grid shows only the earlier images and nothing can be added.
        if (hasCommitRecord()) {
            //已经提交过打卡，直接回显打卡图片和内容
            selectedImages.clear()
            studyMapTask?.link?.data?.images?.forEach {
                selectedImages.add(it)
            }
            et_feedback_content.etContent.setText(studyMapTask?.link?.data?.content ?: "")
            et_feedback_content.etContent.isEnabled = false
            mToolbarRight.visibility = View.GONE
        } else {
            addPlaceHolder()
        }
        //重新打卡模式
        if (isResubmitMode()) {
            mToolbarRight.setText(R.string.re_submit)
            setRightButtonStyle()
            //先将按钮显示出来
            mToolbarRight.visibility = View.VISIBLE
        }

        //设置adapter
        mCommonAdapter = object : CommonAdapter<ImageBean>(context,
            R.layout.item_send_commit_record_photo_list,
            selectedImages) {
            @SuppressLint("CheckResult")
            override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {
                //动态计算item 长宽，使其变成1:1显示
                val width = (UIUtils.getWindowWidth(context) - resources.getDimensionPixelSize(R.dimen.spacing_large) * 2 - ConvertUtils.dp2px(context, 5f) * 3) / 4
                val convertView = holder.convertView
                convertView.layoutParams.width = width
                convertView.layoutParams.height = width
                val ivImg = holder.getView<FilterImageView>(R.id.iv_dynamic_img)
                // A non-null url marks an image from an earlier submission; a non-empty imgUrl
                // marks a locally picked file; an entry with neither is the add placeholder.
                val hasUrl = imageBean.url != null
                if (TextUtils.isEmpty(imageBean.imgUrl) && !hasUrl) {
                    holder.setVisible(R.id.iv_dynamic_img_video, View.GONE)
                    ivImg.setImageResource(R.mipmap.img_edit_photo_frame)
                    ivImg.setIshowGifTag(false)
                } else {
                    holder.setVisible(R.id.iv_dynamic_img_video, View.GONE)
                    // Remote url is loaded as is; on Android Q a local path is turned into a
                    // content Uri through getImageUri; older versions load the path directly.
                    val model: Any? = if (hasUrl) imageBean.url else if (DeviceUtils.isAndroidQ) {
                        getImageUri(imageBean)
                    } else {
                        imageBean.imgUrl
                    }
                    Glide.with(requireContext()).load(model)
                        .placeholder(R.drawable.shape_default_image)
                        .error(R.drawable.shape_default_error_image).override(convertView.layoutParams.width, convertView.layoutParams.height).into(ivImg)
                    ivImg.setIshowGifTag(ImageUtils.imageIsGif(imageBean.mime))
                }
                ivImg.setOnClickListener { view ->
                    try {
                        DeviceUtils.hideSoftKeyboard(context, view)
                        // Three click paths: the placeholder opens the selector, a local photo
                        // opens PhotoViewActivity, and a remote image opens the popup viewer.
                        if (TextUtils.isEmpty(imageBean.imgUrl) && !hasUrl) {
                            //最后一个,加号选择
                            val pics = ArrayList<Photo>()
                            for (i in selectedImages.indices) {
                                val imageInner = selectedImages[i]
                                if (!TextUtils.isEmpty(imageInner.imgUrl)) {
                                    //去除占位的 imageBean
                                    pics.add(ImageBean.imageBean2Photo(imageInner))
                                }
                            }
                            // Snapshot taken before the selector opens, so getPhotoSuccess can
                            // compare against the list the user started with.
                            lastPhotoList = ArrayList(selectedImages)
                            photoSelector?.getPhotoListFromSelector(MAX_PHOTO_COUNT, pics)
                        } else {
                            if (!hasUrl) {//已经选择的图片
                                val pics = ArrayList<Photo>()
                                for (i in selectedImages.indices) {
                                    val imageInner = selectedImages[i]
                                    if (!TextUtils.isEmpty(imageInner.imgUrl)) {
                                        //去除占位的 imageBean
                                        pics.add(ImageBean.imageBean2Photo(imageInner))
                                    }
                                }
                                // One animation rect per photo. Items outside the visible range
                                // get an empty AnimationRectBean; visible ones are taken from the
                                // child at the offset from the first visible position. Indices
                                // match adapter positions because the placeholder is always last
                                // and is excluded from pics.
                                val addRects = java.util.ArrayList<AnimationRectBean>()
                                for (i in pics.indices) {
                                    if (i < mLayoutManager.findFirstVisibleItemPosition()) {
                                        addRects.add(AnimationRectBean())
                                    } else if (i > mLayoutManager.findLastVisibleItemPosition()) {
                                        addRects.add(AnimationRectBean())
                                    } else {
                                        val view1 =
                                            mLayoutManager.getChildAt(i - mLayoutManager.findFirstVisibleItemPosition())
                                        val imageView: ImageView = view1!!.findViewById(R.id.iv_dynamic_img)
                                        addRects.add(AnimationRectBean.buildFromImageView(imageView))
                                    }
                                }
                                lastPhotoList = ArrayList(selectedImages)
                                val photos = ArrayList(pics)
                                PhotoViewActivity.startToPhotoView(mActivity, photos, photos,
                                    addRects as java.util.ArrayList<out AnimationRectBean>, MAX_PHOTO_COUNT, position
                                )
                            } else {
                                try {
                                    val imgurls = ArrayList<ImageListPopBean>()
                                    var i = 0
                                    while (i < selectedImages.size) {
                                        // A null url becomes an empty string rather than being
                                        // skipped, so popup indices stay aligned with adapter
                                        // positions.
                                        val imgurl = if (selectedImages[i].url != null) selectedImages[i].url else ""
                                        var isLong = true
                                        // isLong stays true when no dimension is known; isBigLarge
                                        // falls back to false in the same case.
                                        if (selectedImages[i].dimension != null) {
                                            val bean = selectedImages[i].dimension
                                            isLong = ImageUtils.isLongImage(bean.height, bean.width)
                                        }
                                        val isGif = ImageUtils.imageIsGif(selectedImages[i].mime)
                                        val isBigLarge = if (selectedImages[i].dimension != null) ImageUtils.isBigLargeImage(selectedImages[i].dimension.width, selectedImages[i].dimension.height) else false
                                        imgurls.add(
                                            ImageListPopBean(imgurl, null, null, isLong, isGif, isBigLarge)
                                        )
                                        i++
                                    }

                                    TSShowImageListPop.showLargeImageList(
                                        context, imgurls, ivImg, position,
                                        { popupView: ImageViewerPopupView, pos: Int ->
                                            //被动回收机制，需要动态更新
                                            val imageView: ImageView = rv_photo_list.getChildAt(
                                                pos
                                            )
                                                .findViewById<View>(R.id.iv_dynamic_img) as ImageView
                                            popupView.updateSrcView(imageView)
                                        }
                                    )
                                } catch (e: Exception) {
                                    LogUtils.d("Alex", e.toString())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Prefers a Uri already stored on the bean; otherwise it asks MediaStoreHelper for the
            // content Uri of the file path.
            private fun getImageUri(imageBean: ImageBean): Uri? {
                return if (imageBean.uri != null) {
                    imageBean.uri
                } else {
                    MediaStoreHelper.getImageContentUri(context, imageBean.imgUrl)
                }
            }
        }
        rv_photo_list.adapter = mCommonAdapter
    }

    /**
     * Built through Dagger with this fragment as both host and listener, so picked photos come
     * back through getPhotoSuccess or getPhotoFailure.
     */
    private fun initPhotoSelector() {
        photoSelector = DaggerPhotoSelectorImplComponent
            .builder()
            .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
            .build()
            .photoSelectorImpl()
    }

    @SuppressLint("CheckResult")
    private fun bindEvents() {
        updateRightButtonState()
        //监听输入内容是否为空，右上角按钮是否有点击效果
        RxTextView.textChanges(et_feedback_content.etContent)
            .map {
                // trim with the predicate removes every leading and trailing character up to and
                // including space, control characters too, so whitespace-only input counts as
                // empty.
                if (it.toString().trim { it <= ' ' }.isEmpty()) false else true
            }
            .subscribe {
                // Photos alone also allow submitting; the placeholder tile is not a photo.
                // Resubmitting an existing record is always allowed.
                mToolbarRight.isEnabled = it || selectedImages.size > 1 || isResubmitMode()
            }

        //监听右上角事件
        RxView.clicks(mToolbarRight)
            //一秒内不能点两次
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(this.bindToLifecycle<Any>())
            .subscribe {
                // Each click is throttled to one per second and the stream is tied to the fragment
                // lifecycle, so nothing fires after teardown.
                val context = context
                DeviceUtils.hideSoftKeyboard(context, et_feedback_content)
                // Resubmit opens a fresh screen with a task carrying only id and study_id, then
                // finishes this one instead of submitting anything.
                if (isResubmitMode()) {
                    CommitRecordActivity.start(mActivity, StudyMapTaskBean(
                        id = studyMapTask!!.id, study_id = studyMapTask!!.study_id))
                    //结束当前页面
                    mActivity.finish()
                    return@subscribe
                }
                // selectedImages is passed as is and may still end with the empty placeholder
                // entry.
                mPresenter!!.submit(et_feedback_content.inputContent, selectedImages)
            }

    }

    /**
     * Resubmit mode requires a link whose status is 0; without a link the result is false.
     */
    private fun isResubmitMode(): Boolean {
        return if (studyMapTask?.link != null) {
            studyMapTask!!.link!!.status == 0
        } else false
    }

    /**
     * 选择照片时，两种情况要刷新界面
     * 1. 之前已有照片，后续修改时，照片数量、照片地址有变动
     * 2. 之前无照片，后续添加照片
     */
    private fun isPhotoListChanged(oldList: List<ImageBean>?, newList: List<ImageBean>?): Boolean {
        // With an empty or null new list, a change is reported only if the old list had a real
        // photo. For example, old [A, placeholder] has size 2, so the result is true; old
        // [placeholder] gives false.
        if (newList == null || newList.isEmpty()) {
            return (oldList?.size ?: 0) > 1
        }
        if (oldList == null || oldList.isEmpty()) {
            return true
        }
        var oldCount = oldList.size
        // A trailing entry with empty imgUrl is the placeholder and is left out of the count. For
        // example, old [A, B, placeholder] against new [A, B] compares 2 with 2 and then checks
        // the paths.
        if (TextUtils.isEmpty(oldList[oldCount - 1].imgUrl)) {
            //最后一个是占位的
            oldCount--
        }
        if (oldCount != newList.size) {
            //照片数量有变动
            return true
        }
        // oldList is indexed using newList's indices; this stays in range because oldCount equals
        // newList.size at this point.
        for (i in newList.indices) {
            val old = oldList[i]
            val now = newList[i]
            if (old.imgUrl != now.imgUrl) {
                return true
            }
        }
        return false
    }

    /**
     * 是不是已经提交过课程打卡
     */
    private fun hasCommitRecord(): Boolean {
        return studyMapTask?.link != null
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>?) {
        // Rebuilds the list only on a real change: the new photos followed by a fresh placeholder,
        // then the grid and the button state are refreshed.
        if (isPhotoListChanged(lastPhotoList, photoList)) {
            selectedImages.clear()
            photoList?.let { selectedImages.addAll(it) }
            addPlaceHolder()
            mCommonAdapter.notifyDataSetChanged()
            updateRightButtonState()
        }
    }

    override fun getPhotoFailure(errorMsg: String?) {

    }

    override fun setCenterTitle(): String {
        return getString(R.string.commit_record)
    }

    override fun setRightTitle(): String {
        return getString(R.string.submit)
    }

    /**
     * 工作室ID
     */
    // Throws if no task was passed or its study_id is null.
    override val studyId: Long
        get() = studyMapTask!!.study_id!!

    /**
     * 任务ID
     */
    override val studyTaskId: Long
        get() = studyMapTask!!.id

    override fun showSnackSuccessMessage(message: String) {
        super.showSnackSuccessMessage(message)
        // The activity closes one second after the success message; the handle is kept so
        // onDestroyView can cancel it.
        subscription = Observable.timer(1, TimeUnit.SECONDS).subscribe({ aLong: Long? -> requireActivity().finish() }, { throwable: Throwable -> throwable.printStackTrace() })
    }

    override fun onDestroyView() {
        // Cancelling here stops the timer from calling requireActivity() after the fragment is
        // detached, where that call would throw IllegalStateException.
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription!!.unsubscribe()
            }
        }
        super.onDestroyView()
    }

    /**
     * 更新右上角按钮状态，照片和描述，只要任何一个有值，要恢复可点击状态
     */
    private fun updateRightButtonState() {
        // A size greater than 1 means at least one real photo sits beside the placeholder; with
        // nine photos there is no placeholder and the size is 9.
        val hasContent = !et_feedback_content.etContent.text.toString().isNullOrEmpty()
        val hasImages = selectedImages.size > 1
        mToolbarRight.isEnabled = hasContent || hasImages
    }


    /**
     * 添加一个占位的空imageBean
     */
    private fun addPlaceHolder() {
        // The placeholder is added only below nine entries. For example, eight photos become nine
        // tiles with the add tile last, while nine photos leave no add tile.
        if (selectedImages.size < MAX_PHOTO_COUNT) {
            selectedImages.add(ImageBean())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is required; without it the selector never delivers picked photos to
        // getPhotoSuccess.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Caps both the selector's pick count and the grid size, placeholder included.
         */
        private const val MAX_PHOTO_COUNT = 9
        private const val SPAN_COUNT = 4
        const val BUNDLE_DATA_KEY = "bundle_data"

        /**
         * The arguments should carry a StudyMapTaskBean under BUNDLE_DATA_KEY; null arguments
         * leave studyMapTask null, and studyId and studyTaskId then throw.
         */
        fun newInstance(args: Bundle?): CommitRecordFragment {
            val fragment = CommitRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

/*
 * Adds a section above the appendix list that shows files still uploading, separate from the list
 * of files already uploaded. addUploadFile turns a Uri into an AppendixBean, hands it to
 * FileUploadUtils and appends it to uploadingList, which backs headerAdapter. Upload callbacks
 * from the listener methods at the end are posted as messages 3, 4 or 5 to a main-looper Handler.
 * That handler changes the matching row's status, and on success it removes the row and reloads
 * the uploaded list. Tapping either section title collapses or expands that section.
 */
package com.evratix.thinksnsplus.modules.appendix.list.upload

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.appendix.UploadSatusBean
import com.evratix.thinksnsplus.modules.appendix.list.AppendixListFragment
import com.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask
import com.evratix.thinksnsplus.utils.FileUploadUtils
import com.evratix.thinksnsplus.utils.TSFileUtils
import com.zhy.adapter.recyclerview.CommonAdapter

/**
 * Registers itself with FileUploadUtils as the upload listener when the first file is added, and
 * unregisters in onDestroyView.
 */
class MineUploadAppendixListFragment : AppendixListFragment(), UploadAppendixTask.UploadStatusChangeLisenler {
    var headerTitleView: TextView? = null
    var footerTitleView: TextView? = null
    var headerRecyclerView: RecyclerView? = null
    /**
     * Created in initHeaderView over uploadingList; onSearchChanged may point it at filteredList
     * instead, so its datas are not always uploadingList.
     */
    var headerAdapter: CommonAdapter<AppendixBean>? = null

    companion object {
        fun newInstance(): MineUploadAppendixListFragment {
            val bundle = Bundle()
            return MineUploadAppendixListFragment().apply {
                arguments = bundle.apply {
                    putInt("bundle_page_type", 5)
                }
            }
        }
    }

    private var uploadHandler: Handler? = null

    /**
     * 处理上传结果
     */
    private fun initUploadHandler() {
        // 初始化handler
        if (uploadHandler != null) {
            // Already set up: the listener is registered only once, however many files are added.
            return
        }
        FileUploadUtils.sIntance.addFileUploadListener(this)
        // Bound to the main looper, so callbacks from any thread change the adapter only on the UI
        // thread.
        uploadHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // Codes 1 and 2 are only printed; none of the listener methods in this class
                    // sends them.
                    1 -> {
                        println("-------下载完成---------")
                    }
                    2 -> {
                        println("-------下载失败---------")
                    }
                    3 -> {
                        // Success: finds the row by id, and the return leaves handleMessage at the
                        // first match, so a second row with the same id is left alone.
                        val uploadStatusBean = msg.obj as UploadSatusBean
                        headerAdapter!!.datas.forEach {
                            if (it.id == uploadStatusBean.id) {
                                val index = headerAdapter!!.datas.indexOf(it)
                                it.status = 2
                                // During a search the adapter holds filteredList, so the bean is
                                // also removed from uploadingList explicitly.
                                headerAdapter?.removeItem(index)
                                uploadingList.remove(it)
                                // Reloads the uploaded list from offset 0 so the finished file
                                // appears there.
                                mPresenter.requestNetData(0L, false)
                                return
                            }
                        }
                    }
                    4 -> {
                        // Failure: status 3 makes the adapter show the failed label and the reload
                        // icon, and the row stays in place.
                        val uploadStatusBean = msg.obj as UploadSatusBean
                        headerAdapter!!.datas.forEach {
                            if (it.id == uploadStatusBean.id) {
                                val index = headerAdapter!!.datas.indexOf(it)
                                it.status = 3
                                headerAdapter?.notifyItemChanged(index)
                                return
                            }
                        }
                    }
                    5 -> {
                        val uploadStatusBean = msg.obj as UploadSatusBean
                        headerAdapter!!.datas.forEach {
                            if (it.id == uploadStatusBean.id) {
                                val index = headerAdapter!!.datas.indexOf(it)
                                // Progress: currentSize is in bytes and the adapter shows it in
                                // MB, e.g. 5242880 becomes 5.0.
                                it.status = 1
                                it.currentSize = uploadStatusBean.progress
                                headerAdapter?.notifyItemChanged(index)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    // 上传列表
    var uploadingList = mutableListOf<AppendixBean>()

    // 搜索过滤列表
    var filteredList: List<AppendixBean> = mutableListOf()

    // 是否显示正在上传文件列表
    var isUploadingExpanded = true

    // 是否显示已上传文件列表
    var isUploadedExpanded = true

    var headerView: View? = null

    /**
     * Inflates the header, adds it to the main list's wrapper and wires both section titles;
     * headerAdapter stays null until this runs.
     */
    private fun initHeaderView() {
        // 头部
        headerView = LayoutInflater.from(context).inflate(R.layout.header_appendix_list, null, false)
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        headerView?.let { header ->
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerTitleView = header.findViewById(R.id.tv_title_header)
            footerTitleView = header.findViewById(R.id.tv_title_footer)
            headerRecyclerView = header.findViewById(R.id.rv_header)
            headerTitleView?.text = header.context.getString(R.string.file_uploading)
            footerTitleView?.text = header.context.getString(R.string.file_uploaded)

            // 设置上传列表
            headerAdapter = UploadAppendixHeaderListAdapter(requireContext(), uploadingList)
            // 创建布局管理器
            headerRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
            headerRecyclerView?.adapter = headerAdapter

            headerTitleView?.setOnClickListener { toggleUploadingList(this, it) }
            footerTitleView?.setOnClickListener { toggleUploadedList(this, it) }
        }
    }

    private fun toggleUploadingList(fragment: MineUploadAppendixListFragment, view: View) {
        // Hides or shows only the nested RecyclerView and flips the flag; the title stays visible
        // so it can be tapped again.
        fragment.headerRecyclerView?.visibility = if (fragment.isUploadingExpanded) View.GONE.also { fragment.isUploadingExpanded = false } else View.VISIBLE.also { fragment.isUploadingExpanded = true }
        fragment.updateUploadingArrow()
    }

    private fun toggleUploadedList(fragment: MineUploadAppendixListFragment, view: View) {
        // Collapsing moves the loaded rows from mListDatas into datas and empties mListDatas, and
        // expanding moves them back, so the rows are kept rather than fetched again.
        if (fragment.isUploadedExpanded) {
            fragment.isUploadedExpanded = false
            fragment.datas.clear()
            fragment.datas.addAll(fragment.mListDatas)
            fragment.mListDatas.clear()
        } else {
            fragment.mListDatas.clear()
            fragment.mListDatas.addAll(fragment.datas)
            fragment.datas.clear()
            fragment.isUploadedExpanded = true
        }
        fragment.updateUploadedArrow()
        fragment.refreshData()
    }

    /**
     * 更新上传文件列表箭头
     */
    fun updateUploadingArrow() {
        // The up arrow marks an expanded section and the down arrow a collapsed one, drawn at the
        // right of the title.
        if (isUploadingExpanded) {
            headerTitleView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up_gray, 0)
        } else {
            headerTitleView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_gray, 0)
        }
    }

    fun updateUploadedArrow() {
        if (isUploadedExpanded) {
            footerTitleView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up_gray, 0)
        } else {
            footerTitleView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_gray, 0)
        }
    }

    /**
     * 供外部调用：添加并开始上传文件
     */
    fun addUploadFile(uri: Uri?) {
        // A null Uri is ignored.
        if (uri == null) {
            return
        }

        val tsTsFileInfoBean = TSFileUtils.getFileInfoByUri(this.context, uri)
        // The id is the current time in milliseconds, and upload callbacks find this row by that
        // id; the size is the byte count as a string.
        val uploadFile = AppendixBean(System.currentTimeMillis(),
                tsTsFileInfoBean.size.toString(),
                tsTsFileInfoBean.name,
                uri,
                null,
                tsTsFileInfoBean.mimeType,
                TimeUtils.getCurrenZeroTimeStr(),
                0,
                0,
                tsTsFileInfoBean.hash)

        // The handler and listener are set up before the upload starts, so callbacks from this
        // upload already have a target.
        LogUtils.d(tsTsFileInfoBean)

        // 添加监听者
        initUploadHandler()
        // 开始上传
        FileUploadUtils.sIntance.uploadFile(requireContext(), uploadFile)
        // 追加
        uploadingList.add(uploadFile)
        // The bean was appended to the adapter's own list, so a full refresh shows it.
        headerAdapter?.notifyDataSetChanged()
        isUploadingExpanded = true
        updateUploadingArrow()
    }

    override fun initData() {
        super.initData()
        // Runs after super.initData; the upload handler dereferences headerAdapter, so it must
        // exist before any message is handled.
        initHeaderView()
    }

    override fun onDeleteFinished() {

    }

    override fun onSearchChanged() {
        // 筛选上传中
        if (keyword?.isEmpty() == true) {
            headerAdapter?.setNewData(uploadingList)
            return
        }
        // Case-sensitive substring match on the name: keyword "doc" keeps "doc.pdf" but not
        // "Doc.pdf". Beans with a null name are dropped.
        filteredList = uploadingList.filter { bean -> keyword?.let { bean.name?.contains(it) } == true }.toMutableList()
        headerAdapter?.setNewData(filteredList)

        // 请求网络
        mPresenter.requestNetData(0L, false)
    }

    override fun onDestroyView() {
        // After this, listener calls find a null handler and the safe calls drop them.
        FileUploadUtils.sIntance.removeFileUploadListener(this)
        uploadHandler = null
        super.onDestroyView()
    }

    override fun onProgresseUpdated(id: Long, currentSize: Long, totalSize: Long) {
        // Each callback only posts a message (5 progress, 4 failure, 3 success), and the handler
        // applies it on the main thread.
        uploadHandler?.obtainMessage(5, UploadSatusBean(id, currentSize))?.sendToTarget()
    }

    override fun onUploadFailed(id: Long) {
        uploadHandler?.obtainMessage(4, UploadSatusBean(id))?.sendToTarget()
    }

    override fun onUploadSuccessed(id: Long) {
        uploadHandler?.obtainMessage(3, UploadSatusBean(id))?.sendToTarget()
    }
}

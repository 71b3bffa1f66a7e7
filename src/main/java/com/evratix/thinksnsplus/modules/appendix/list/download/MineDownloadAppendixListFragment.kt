/*
 * Shows the user's downloaded appendix files in the inherited list, with the downloads still in
 * progress in a header above it. bindViews creates a main-thread Handler and registers a download
 * listener. Its progress, error and completed callbacks post messages 5, 2 and 1 carrying the task
 * tag. handleMessage finds the bean in downloadTasks with that tag, sets its status and updates
 * the header adapter at that bean's index in shownTasks. initData builds the header and asks the
 * presenter for local tasks, which arrive in updateLocalDownloadedTaskData. Searching swaps the
 * header between the full and filtered task lists, and the two titles collapse or expand each
 * section.
 */
package com.evratix.thinksnsplus.modules.appendix.list.download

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
import com.liulishuo.filedownloader.BaseDownloadTask
import com.evratix.common.utils.FileUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.download.DowloadAppendixTaskBean
import com.evratix.thinksnsplus.data.beans.appendix.download.DownloadSatusBean
import com.evratix.thinksnsplus.modules.appendix.list.AppendixListFragment
import com.evratix.thinksnsplus.utils.FileDownloadUtils
import com.evratix.thinksnsplus.utils.TSFileDownloadListener
import com.zhy.adapter.recyclerview.CommonAdapter

class MineDownloadAppendixListFragment: AppendixListFragment() {

  companion object {

    fun newInstance(): MineDownloadAppendixListFragment {
      val fragment = MineDownloadAppendixListFragment()
      val bundle = Bundle()
      bundle.putInt("bundle_page_type", 6)
      fragment.arguments = bundle
      return fragment
    }

  }

  var titleHeader: TextView? = null
  var titleFooter: TextView? = null
  var headerRecyclerView: RecyclerView? = null
  var headerAdapter: CommonAdapter<DowloadAppendixTaskBean>? = null
  var headerView: View? = null
  var downloadTasks: MutableList<DowloadAppendixTaskBean> = mutableListOf()
  /**
   * Rebuilt as a new list on every search that takes the filtering path, so it is never the same
   * object as downloadTasks.
   */
  var filteredTasks: MutableList<DowloadAppendixTaskBean> = mutableListOf()
  // The list the header adapter currently shows, either downloadTasks or filteredTasks.
  private var shownTasks: MutableList<DowloadAppendixTaskBean> = downloadTasks

  private lateinit var downloadListener: TSFileDownloadListener

  /**
   * Created on the main looper, so listener callbacks touch beans and the adapter only on the UI
   * thread.
   */
  private var handler: Handler? = null

  private fun initHandler() {
    handler= object : Handler(Looper.getMainLooper()) {
      // 1: download finished, 2: download failed, 5: progress update
      override fun handleMessage(msg: Message) {
        when (msg.what) {
          1 -> {
            val downloadTask = msg.obj as DownloadSatusBean
            // The return inside forEach leaves handleMessage at once, so downloadTasks is not
            // iterated any further after one of its elements is removed. Before returning, the
            // code asks the presenter for page 0 again.
            downloadTasks.forEach {
              if (it.tag == downloadTask.tag) {
                // The index comes from shownTasks because the adapter may hold the filtered list.
                // A task hidden by the search gives -1, so its bean still changes but no row is
                // touched.
                val index = shownTasks.indexOf(it)
                it.content.status = 7
                if (index >= 0) headerAdapter?.removeItem(index)
                downloadTasks.remove(it)
                mPresenter.requestNetData(0, false)
                return
              }
            }
          }
          2 -> {
            val downloadTask = msg.obj as DownloadSatusBean
            // Unlike case 1, this loop has no return and removes nothing, so the failed row stays
            // in the header with status 8.
            downloadTasks.forEach {
              if (it.tag == downloadTask.tag) {
                val index = shownTasks.indexOf(it)
                it.content.status = 8
                if (index >= 0) headerAdapter?.notifyItemChanged(index)
              }
            }
          }
          5 -> {
            val downloadTask = msg.obj as DownloadSatusBean
            downloadTasks.forEach {
              if (it.tag  == downloadTask.tag) {
                val index = shownTasks.indexOf(it)
                it.content.status = 6
                // Raw bytes are stored and the adapter converts them to megabytes, so 5,242,880
                // bytes shows as 5.0. The payload makes the adapter redraw only the status text.
                it.content.currentSize = downloadTask.progress
                if (index >= 0) headerAdapter?.notifyItemChanged(index, DownloadAppendixHeaderListAdapter.PAYLOAD_PROGRESS)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Each title click flips its section's flag, and the arrow methods read the flag to pick the up
   * or down icon.
   */
  var downloadingExpanded = true
  var downloadedExpanded = true

  private fun initHeaderView() {
    headerView = LayoutInflater.from(context).inflate(R.layout.header_appendix_list, null, false)
    // Because the header is added to the inherited wrapper, wrapper positions count the header
    // rows, which is why onItemClick subtracts headersCount.
    mHeaderAndFooterWrapper.addHeaderView(headerView)

    headerView?.run {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      titleHeader = findViewById(R.id.tv_title_header)
      titleFooter = findViewById(R.id.tv_title_footer)
      headerRecyclerView = findViewById(R.id.rv_header)
      titleHeader?.text = context.getString(R.string.file_downloading)
      titleFooter?.text = context.getString(R.string.file_downloaded)

      // The adapter is built on downloadTasks itself, so updateLocalDownloadedTaskData can refill
      // that list in place and just notify the adapter.
      headerAdapter = DownloadAppendixHeaderListAdapter(requireContext(), downloadTasks)
      headerRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
      headerRecyclerView?.adapter = headerAdapter


      titleHeader?.setOnClickListener {
        headerRecyclerView?.run {
          if (downloadingExpanded) {
            downloadingExpanded = false
            visibility = View.GONE
          } else {
            downloadingExpanded = true
            visibility = View.VISIBLE
          }
        }
        updateDownloadingArrow()
      }

      titleFooter?.setOnClickListener {
        // Collapsing stashes the downloaded rows in datas and empties mListDatas. Expanding
        // copies them back and empties the stash. Each side copies before clearing its source.
        if (downloadedExpanded) {
          downloadedExpanded = false
          datas.clear()
          datas.addAll(mListDatas)
          mListDatas.clear()
        } else {
          mListDatas.clear()
          mListDatas.addAll(datas)
          datas.clear()
          downloadedExpanded = true
        }
        updateDownloadedArrow()
        refreshData()
      }

    }
  }

  fun updateDownloadingArrow() {
    if(downloadingExpanded) {
      titleHeader?.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.mipmap.ic_arrow_up_gray, 0
      )
    } else {
      titleHeader?.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.mipmap.ic_arrow_down_gray, 0
      )
    }
  }

  fun updateDownloadedArrow() {
    if(downloadedExpanded) {
      titleFooter?.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.mipmap.ic_arrow_up_gray, 0
      )
    } else {
      titleFooter?.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.mipmap.ic_arrow_down_gray, 0
      )
    }
  }


  override fun bindViews() {
    super.bindViews()
    // The handler must exist before the listener is registered; otherwise the ?. calls in the
    // callbacks would drop early messages.
    initHandler()
    downloadListener = object : TSFileDownloadListener() {
      override fun warn(task: BaseDownloadTask?) {
      }

      override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      }

      override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
      }

      override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // The task tag is cast to Long and becomes the key that handleMessage compares against
        // each bean's tag. soFarBytes is sent along as the progress.
        handler?.obtainMessage(5, DownloadSatusBean(task?.tag as Long?, soFarBytes.toLong()))?.sendToTarget()
      }

      override fun error(task: BaseDownloadTask?, e: Throwable?) {
        handler?.obtainMessage(2, DownloadSatusBean(task?.tag as Long?))?.sendToTarget()
      }

      override fun blockComplete(task: BaseDownloadTask?) {
      }

      override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
      }

      override fun completed(task: BaseDownloadTask?) {
        handler?.obtainMessage(1, DownloadSatusBean(task?.tag as Long?))?.sendToTarget()
      }

      override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      }

    }
    FileDownloadUtils.sIntance.addFileDownloadListener(downloadListener)
  }

  override fun initData() {
    super.initData()
    // The header is built before the local data request, so the adapter exists when
    // updateLocalDownloadedTaskData notifies it.
    initHeaderView()
    mPresenter?.getLoacalDownLoadData()
  }

  override fun onDestroyView() {
    // Pairs with the addFileDownloadListener call in bindViews.
    FileDownloadUtils.sIntance.removeFileDownlaodListener(downloadListener)
    super.onDestroyView()
  }

  override fun onSearchChanged() {
    // A null keyword fails this test and falls through to the filter, where keyword != null is
    // false for every task, so the header shows no rows. Only the filtering path asks the
    // presenter to reload page 0.
    if (keyword?.isEmpty() == true) {
      shownTasks = downloadTasks
      headerAdapter?.setNewData(downloadTasks)
      return
    }
    filteredTasks = downloadTasks.filter { keyword != null && it.content.name?.contains(keyword!!) == true }
      .toMutableList()
    shownTasks = filteredTasks
    headerAdapter?.setNewData(filteredTasks)
    mPresenter.requestNetData(0, false)
  }

  override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, posi: Int) {
    // Wrapper positions include the header rows; with one header, a click at position 3 opens
    // mListDatas[2].
    val position = posi - mHeaderAndFooterWrapper.headersCount
    FileUtils.openFile(context,
      FileDownloadUtils.sIntance.getLocalFile(requireContext(), mListDatas[position].name ?: "")
    )
  }

  override fun onDeleteFinished() {

  }

  /**
   * After super, the task list is replaced in place, keeping the list object the adapter was built
   * on. A null result leaves the current tasks unchanged.
   */
  override fun updateLocalDownloadedTaskData(data: List<DowloadAppendixTaskBean>?) {
    super.updateLocalDownloadedTaskData(data)
    if (data != null) {
      downloadTasks.clear()
      downloadTasks.addAll(data)
      headerAdapter?.notifyDataSetChanged()
    }
  }

}

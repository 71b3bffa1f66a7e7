/*
 * Binds each download task bean to one row of the in-progress list. Each row shows the task's
 * name, its total size and a status cell whose text, colour and reload/delete buttons depend on
 * the task's status code. The full convert lays out the whole row and hooks up both buttons. The
 * payload convert runs when a caller notifies a row with PAYLOAD_PROGRESS, and it rewrites only
 * the status cell with the amount downloaded so far. Byte counts are converted to megabytes before
 * formatSize picks the MB or G string.
 */
package com.evratix.thinksnsplus.modules.appendix.list.download

import android.content.Context
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.download.DowloadAppendixTaskBean
import com.evratix.thinksnsplus.utils.FileDownloadUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class DownloadAppendixHeaderListAdapter(
  context: Context,
  datas: List<DowloadAppendixTaskBean>,
) : CommonAdapter<DowloadAppendixTaskBean>(context, R.layout.item_appendix_header_list, datas) {

  companion object {
    /**
     * Payload passed to notifyItemChanged so that only the progress text is redrawn, not the whole
     * row.
     */
    const val PAYLOAD_PROGRESS = 1
  }

  /**
   * For example, 1024f stays in the MB string because the test is strict, while 2048f is passed as
   * 2048 / 1024 = 2.0 to the G string.
   */
  private fun formatSize(currentSizeF: Float): String {
    // sizes are in MB; above 1024 the G format is used
    return if (currentSizeF > 1024f) {
      mContext.getString(R.string.appendix_size_g_format, currentSizeF / 1024)
    } else {
      mContext.getString(R.string.appendix_size_format, currentSizeF)
    }
  }

  /**
   * Both the full bind for status 6 and the progress payload path call this, so a downloading row
   * always looks the same: the amount so far as the status text, no background, and both buttons
   * hidden.
   */
  private fun showDownloading(holder: ViewHolder, currentSizeF: Float) {
    holder.setText(R.id.tv_status, formatSize(currentSizeF))
    holder.setTextColorRes(R.id.tv_status, R.color.wait_downloading)
    holder.setBackgroundRes(R.id.tv_status, 0)
    holder.setVisible(R.id.iv_reload, View.GONE)
    holder.setVisible(R.id.iv_delete, View.GONE)
  }

  override fun convert(holder: ViewHolder, data: DowloadAppendixTaskBean, position: Int) {
    // Rows whose bean has no content get neither text nor click handlers.
    if (data.content == null) {
      return
    }

    holder.setText(R.id.tv_name, data.content.name)

    // Bytes are divided twice by 1024, so a null size shows 0 and 3,145,728 bytes shows 3.0 in the
    // MB format.
    val sizeF = (data.content.size?.toFloat() ?: 0f) / 1024 / 1024
    val currentSizeF =
      data.content.currentSize.toFloat() / 1024 / 1024

    holder.setText(R.id.tv_size, "/${formatSize(sizeF)}")

    // Only statuses 0, 6 and 8 change the status cell here.
    when (data.content.status) {
      0 -> {
        holder.setText(R.id.tv_status, mContext.getString(R.string.wait_download))
        holder.setTextColorRes(R.id.tv_status, R.color.wait_upload)
        holder.setBackgroundRes(R.id.tv_status, 0)
        holder.setVisible(R.id.iv_reload, View.GONE)
        holder.setVisible(R.id.iv_delete, View.VISIBLE)
      }
      6 -> {
        showDownloading(holder, currentSizeF)
      }
      8 -> {
        holder.setText(R.id.tv_status, mContext.getString(R.string.failed_download))
        holder.setTextColorRes(R.id.tv_status, R.color.failed_download)
        holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_failed_upload)
        holder.setVisible(R.id.iv_reload, View.VISIBLE)
        holder.setVisible(R.id.iv_delete, View.VISIBLE)
      }
    }

    // throttleFirst drops further taps within one second of the first, so one burst of taps
    // restarts the download once. Status is reset to 0 and the list is redrawn before the request,
    // so the row shows the waiting state at once.
    RxView.clicks(holder.getView(R.id.iv_reload))
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        data.content.status = 0
        notifyDataSetChanged()
        FileDownloadUtils.sIntance.reDownloadFile(data)
      }

    RxView.clicks(holder.getView(R.id.iv_delete))
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        // The index is looked up at tap time rather than taken from position, because earlier
        // removals may have shifted rows. A bean that is already gone gives -1, and then only the
        // cancel runs.
        val index = mDatas.indexOf(data)
        if (index >= 0) {
          removeItem(index)
        }
        FileDownloadUtils.sIntance.cancleDownload(data.taskId, data.localUrl, data.tag)
      }
   }

  override fun convert(
    holder: ViewHolder?,
    t: DowloadAppendixTaskBean?,
    lastT: DowloadAppendixTaskBean?,
    payloads: MutableList<Any>?
  ) {
    super.convert(holder, t, lastT, payloads)
    // super runs first. With the progress payload, the status text is then replaced from the
    // bean's currentSize, which the caller has already updated.
    if (payloads != null && payloads.contains(PAYLOAD_PROGRESS)) {
      val currentSizeF =
        t!!.content.currentSize.toFloat() / 1024 / 1024
      showDownloading(holder!!, currentSizeF)
    }
  }
}

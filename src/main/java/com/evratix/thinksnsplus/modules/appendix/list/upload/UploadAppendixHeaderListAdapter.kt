/*
 * Binds each row of the uploading section: the name, the total size, and a status area that
 * differs for status 0 (waiting), 1 (uploading, shows the amount sent) and 3 (failed, with a
 * reload icon). Byte counts are converted to MB, and values above 1024 MB are shown in the GB
 * format. The reload and delete icons call FileUploadUtils directly for the bound bean, while the
 * fragment changes status through its handler.
 */
package com.evratix.thinksnsplus.modules.appendix.list.upload

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.utils.FileUploadUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class UploadAppendixHeaderListAdapter(
        context: Context,
        datas: List<AppendixBean>
) : CommonAdapter<AppendixBean>(context, R.layout.item_appendix_header_list, datas) {

    private fun formatSize(currentSizeF: Float): String {
        // The input is in MB: 2048.0 exceeds 1024 and is shown as 2.0 with the GB format, while
        // 512.0 uses the MB format.
        return if (currentSizeF > 1024) {
            mContext.getString(R.string.appendix_size_g_format, currentSizeF / 1024)
        } else {
            mContext.getString(R.string.appendix_size_format, currentSizeF)
        }
    }

    public override fun convert(holder: ViewHolder, data: AppendixBean, position: Int) {
        holder.setText(com.wanhua.lulu.R.id.tv_name, data.name)
        // size holds bytes as a string, and null counts as 0; "10485760" gives 10.0.
        val currentSizeF = (data.size?.toFloat() ?: 0f) / 1024f / 1024f
        val currentSize = data.currentSize / 1024f / 1024f
        holder.setText(R.id.tv_size, formatSize(currentSizeF))
        // Status 2 or any other value matches no branch, so the recycled holder keeps whatever
        // status views it showed before.
        when (data.status) {
            0 -> {
                holder.setText(com.wanhua.lulu.R.id.tv_status, mContext.getString(R.string.wait_upload))
                holder.setTextColorRes(com.wanhua.lulu.R.id.tv_status, R.color.wait_upload)
                holder.setBackgroundRes(com.wanhua.lulu.R.id.tv_status, 0)
                holder.setVisible(R.id.iv_reload, View.GONE)
                holder.setVisible(com.zycx.video.R.id.iv_delete, View.VISIBLE)
            }
            1 -> {
                holder.setText(com.wanhua.lulu.R.id.tv_status, formatSize(currentSize))
                holder.setTextColorRes(com.wanhua.lulu.R.id.tv_status, R.color.wait_uploading)
                holder.setBackgroundRes(com.wanhua.lulu.R.id.tv_status, 0)
                holder.setVisible(R.id.iv_reload, View.GONE)
                holder.setVisible(com.zycx.video.R.id.iv_delete, View.GONE)
            }
            3 -> {
                holder.setText(com.wanhua.lulu.R.id.tv_status, mContext.getString(R.string.failed_upload))
                holder.setTextColorRes(com.wanhua.lulu.R.id.tv_status, R.color.failed_upload)
                holder.setBackgroundRes(com.wanhua.lulu.R.id.tv_status, R.drawable.shape_failed_upload)
                holder.setVisible(R.id.iv_reload, View.VISIBLE)
                holder.setVisible(com.zycx.video.R.id.iv_delete, View.VISIBLE)
            }
        }

        // A new click subscription is made on every bind, and throttleFirst drops clicks within
        // one second of the first. Resetting status to 0 shows the waiting label before the upload
        // restarts with the same bean and id.
        RxView.clicks(holder.getView(R.id.iv_reload)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // 图标变字样
            data.status = 0
            notifyDataSetChanged()
            // 发起上传
            FileUploadUtils.sIntance.uploadFile(mContext, data)
        }

        // Stops the task by id, then removes the row found by identity in mDatas; an index of -1,
        // when the bean is already gone, is skipped.
        RxView.clicks(holder.getView(com.zycx.video.R.id.iv_delete)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // 停止上传任务
            data.id?.let { id -> FileUploadUtils.sIntance.stopTask(id) }
            // 移除列表
            val index = mDatas.indexOf(data)
            if (index >= 0) {
                removeItem(index)
            }
        }
    }
}

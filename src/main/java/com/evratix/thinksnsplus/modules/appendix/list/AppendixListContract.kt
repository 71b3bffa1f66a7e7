/*
 * Defines what the appendix list view and its presenter expect of each other. The view supplies
 * the keyword and page type and receives delete and download-task results. The presenter deletes
 * the chosen files and loads local download data.
 */
package com.evratix.thinksnsplus.modules.appendix.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.appendix.download.DowloadAppendixTaskBean

interface AppendixListContract {
    interface View : ITSListView<AppendixBean, Presenter> {
        fun deleteFileSuccess()
        fun doSearch(text: String)
        /**
         * The empty default body lets views that show no download tasks skip this method.
         */
        fun updateLocalDownloadedTaskData(data: List<DowloadAppendixTaskBean>?){}
        fun getKeyWords(): String?
        fun getType() : Int
    }

    interface Presenter : ITSListPresenter<AppendixBean> {
        fun deleteFile(chooseData: ArrayList<AppendixBean>)
        fun getLoacalDownLoadData()
    }
}

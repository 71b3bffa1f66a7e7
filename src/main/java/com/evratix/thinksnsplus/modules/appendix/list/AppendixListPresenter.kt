/*
 * Loads, filters and deletes a list of attachment records for a fragment view, and the view's
 * getType() decides the source. For type 6, the presenter scans the local download folder on an IO
 * thread. For every other type, it pages through the upload repository. requestNetData cancels any
 * earlier load before it starts a new one, so only the newest request reaches the view. deleteFile
 * either calls the server (type 5) and then drops the matching ids from the view's list, or
 * deletes the files on disk (type 6) and then drops the matching urls. Companion helpers do the
 * blocking work inside Observable.create emitters, and the chains move results back to the main
 * thread.
 */
package com.evratix.thinksnsplus.modules.appendix.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.appendix.download.DowloadAppendixTaskBean
import com.evratix.thinksnsplus.data.source.local.DownloadAppendixtTaskBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.evratix.thinksnsplus.utils.FileDownloadUtils
import java.io.File
import java.util.Date
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Dagger builds one instance per fragment scope. The view comes in through the constructor, and
 * the repositories and DAOs below are injected as members after construction.
 */
@FragmentScoped
class AppendixListPresenter @Inject constructor(rootView: AppendixListContract.View):
AppBasePresenter<AppendixListContract.View>(rootView), AppendixListContract.Presenter {

    /**
     * These are lateinit, so reading any of them before Dagger has injected the presenter throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository
    @Inject
    lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl
    @Inject
    lateinit var mDownloadAppendixtTaskBeanGreenDaoImpl: DownloadAppendixtTaskBeanGreenDaoImpl

    /**
     * Holds the most recent list load so the next requestNetData call can cancel it.
     */
    private var subscription: Subscription?=null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No local cache is read for this list, so a null cache result is reported at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling the previous load stops a slow, older response from overwriting a newer
        // refresh or page.
        if(subscription!=null){
            if(!subscription!!.isUnsubscribed){
                subscription!!.unsubscribe()
            }
        }
        val observable:Observable<MutableList<AppendixBean>?> = when(mRootView.getType()){
            4,5->{
                // The paging offset is the number of rows already shown when loading more (for
                // example, 20 rows gives offset 20), and 0 on refresh.
                mUpLoadRepository.getMineAppendixList( if (isLoadMore) mRootView.listDatas.size else 0, TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getKeyWords())
            }
            6->{//已下载管理直接读取本地文件
                // Scanning runs on the IO scheduler and delivers on the main thread. LATEST
                // backpressure keeps only the newest list if the consumer lags.
                Observable.create(Action1<Emitter<MutableList<AppendixBean>>> {
                    scanLocalFiles(this, it)
                },
                        Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            else->{
                mUpLoadRepository.getMineAppendixList( if (isLoadMore) mRootView.listDatas.size else 0, TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getKeyWords())
            }
        }


        // Both failure paths pass isLoadMore through, so the view can tell a failed refresh from a
        // failed page.
        subscription = observable.subscribe(object : BaseSubscribeForV2<MutableList<AppendixBean>>() {
            override fun onSuccess(data: MutableList<AppendixBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }
        })
        // Also registered with addSubscrebe, while the field copy is kept for cancellation.
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: List<AppendixBean>, isLoadMore: Boolean): Boolean {
        // Nothing is stored locally, so false is always returned.
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }


    override fun deleteFile(chooseData: java.util.ArrayList<AppendixBean>) {
        when(mRootView.getType()){
            5->{//去调用接口删除文件
                // Only records with a non-null id are sent for deletion, and records without an id
                // stay in the list.
                var ids:ArrayList<Long> = ArrayList()
                chooseData.forEach {
                    if (it.id!=null)ids.add(it.id!!)
                }
                addSubscrebe(mUpLoadRepository.deleteAppendixes(ids)
                        .subscribe(object : BaseSubscribeForV2<Any>() {
                            override fun onSuccess(data: Any?) {
                                // The shown list is filtered only after the server reports
                                // success.
                                removeDataByIds(ids)
                            }

                            override fun onException(throwable: Throwable?) {
                                handleException(throwable)
                            }

                            override fun onFailure(message: String?, code: Int) {
                                mRootView.showSnackErrorMessage(message)
                            }
                        }))
            }

            6->{//删除本地文件
                // The files are deleted on IO, and onCompleted then updates the list on the main
                // thread.
                addSubscrebe(Observable.create(Action1<Emitter<Boolean>>{
                    deleteFilesOnIo(chooseData,it)
                }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Any>() {
                            override fun onCompleted() {
                                removeDataByUrls(chooseData)
                            }

                            override fun onError(e: Throwable) {
                                // The error is only printed, and the shown list is left unchanged.
                                e.printStackTrace()
                            }

                            override fun onNext(t: Any) {
                            }
                        }))
            }
            else->{
            }
        }


    }

    override fun getLoacalDownLoadData() {
        // Reads the cached download tasks through the DAO on IO and hands them to the view on the
        // main thread.
        addSubscrebe(Observable.create(Action1<Emitter<MutableList<DowloadAppendixTaskBean>>>{
            loadLocalDownloadData(this,it)
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<List<DowloadAppendixTaskBean>>() {
                            override fun onSuccess(data: List<DowloadAppendixTaskBean>?) {
                                mRootView.updateLocalDownloadedTaskData(data)
                            }
                        }))

    }

    /**
     * 根据ids删除数据源中的内容
     */
    private fun removeDataByIds(ids:ArrayList<Long>){
        // Builds a new list, then uses clear and addAll so the view keeps the same list instance.
        // For example, rows with ids [1, 2, 3] and ids [2] leave [1, 3].
        val newData: MutableList<AppendixBean> = ArrayList()
        for(data in mRootView.listDatas){
            if(!ids.contains(data.id)){
                newData.add(data)
            }
        }

        mRootView.listDatas.clear()
        mRootView.listDatas.addAll(newData)
        mRootView.refreshData()
        mRootView.deleteFileSuccess()
    }

    /**
     * 删除列表里面的数据
     */
    private fun removeDataByUrls(chooseData: java.util.ArrayList<AppendixBean>){
        // Local files carry no server id, so their absolute path (set as url in scanLocalFiles) is
        // the key for matching.
        var ids:ArrayList<String> = ArrayList()
        chooseData.forEach {
            if (it.url!=null)ids.add(it.url!!)
        }
        val newData: MutableList<AppendixBean> = ArrayList()
        for(data in mRootView.listDatas){
            if(!ids.contains(data.url)){
                newData.add(data)
            }
        }

        mRootView.listDatas.clear()
        mRootView.listDatas.addAll(newData)
        mRootView.refreshData()
        mRootView.deleteFileSuccess()
    }

    companion object {



        /**
         * 删除本地文件
         */
        private fun deleteFilesOnIo(chooseData: java.util.ArrayList<AppendixBean>, emitter: Emitter<Boolean>){
            chooseData.forEach {
                // The result of each delete is ignored, and true plus completion are emitted
                // regardless.
                FileUtils.deleteFile(it.url)
            }
            emitter.onNext(true)
            emitter.onCompleted()
        }


        /**
         * 读取本地缓存的下载任务
         */
        private fun loadLocalDownloadData(presenter:AppendixListPresenter,emitter: Emitter<MutableList<DowloadAppendixTaskBean>>){
            // This is a blocking database read, which the caller's subscribeOn(Schedulers.io())
            // keeps off the main thread.
            val datas: MutableList<DowloadAppendixTaskBean> = presenter.mDownloadAppendixtTaskBeanGreenDaoImpl.getMultiDataFromCache()
            LogUtils.d(datas)
            emitter.onNext(datas)
            emitter.onCompleted()
        }


        /**
         * 扫描本地已下载文件
         */
        private fun scanLocalFiles(presenter:AppendixListPresenter,emitter: Emitter<MutableList<AppendixBean>>){
            val files:MutableList<AppendixBean> = ArrayList()
            val list: java.util.ArrayList<File> = java.util.ArrayList()
            // The download directory and an empty list are passed to FileUtils.getFiles, and its
            // returned collection is walked.
            FileUtils.getFiles(FileDownloadUtils.getDowloadFilePath(presenter.mContext),list).forEach {file->

               // filter list
                if (presenter.mRootView.getKeyWords().isNullOrEmpty()){
                    val fileBean = AppendixBean()
                    fileBean.url =file.absolutePath
                    fileBean.name =file.name
                    // The size is the byte length as a decimal string, for example "2048".
                    fileBean.size =file.length().toString()
                    // The last-modified milliseconds are formatted with a pattern whose T and Z
                    // are literal characters.
                    fileBean.created_at =TimeUtils.getTime(Date(file.lastModified()).time,"yyyy-MM-dd'T'HH:mm:ss'Z'")
                    files.add(fileBean)
                }else if(file.name.contains(presenter.mRootView.getKeyWords()!!)){
                    val fileBean = AppendixBean()
                    fileBean.url =file.absolutePath
                    fileBean.name =file.name
                    fileBean.size =file.length().toString()
                    fileBean.created_at =TimeUtils.getTime(Date(file.lastModified()).time,"yyyy-MM-dd'T'HH:mm:ss'Z'")
                    files.add(fileBean)
                }

            }
            // All matches go out in a single emission, followed by completion.
            emitter.onNext(files)
            emitter.onCompleted()
        }

    }
}

/*
 * Shows a list of tags and hands the tapped one back to the launching screen. Dependencies are
 * injected on an io thread. When injection completes, initData is posted to the main thread, which
 * starts loading through the presenter. The presenter feeds the results into mListDatas, which
 * backs the adapter. A tap puts that tag into the result intent as a Parcelable and finishes the
 * activity.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

open class QASelectTagListFragment : TSListFragment<QASelectTagListContract.Presenter, UserTagBean>(), QASelectTagListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Read from the arguments in onCreate; it stays 0 when the arguments are null or have no
     * category id.
     */
    private var tagId: Long = 0

    companion object {
        const val ARG_CATEGORY_ID = "bundle_categores_id"
        const val ARG_CATEGORY_DATA = "bundle_categores_data"
        /**
         * The activity's start uses this code for startActivityForResult, so callers match results
         * against it.
         */
        const val REQUEST_CODE = 1059

        fun newInstance(bundle: Bundle?): QASelectTagListFragment {
            val listFragment = QASelectTagListFragment()
            listFragment.arguments = bundle
            return listFragment
        }

        /**
         * Builds the component with the app component and a module that wraps this fragment, then
         * injects the fragment. onCompleted on the emitter is what triggers the deferred initData.
         */
        private fun injectDependencies(fragment: QASelectTagListFragment, emitter: Emitter<Any>) {
            DaggerQASelectTagListComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .qASelectTagPresenterModule(QASelectTagPresenterModule(fragment))
                    .build()
                    .inject(fragment)
            emitter.onCompleted()
        }
    }

    @Inject
    lateinit var mQASelectTagListPresenter: QASelectTagListPresenter

    override fun initData() {
        // Returns early while mPresenter is still null, so loading does not start before
        // injection; onCompleted calls initData again afterwards.
        if (mPresenter == null) return
        super.initData()
    }
    override fun initView(rootView: View) {
        super.initView(rootView)
        // Injection runs off the main thread; data is loaded once it has completed
        Observable.create(Action1<Emitter<Any>> { injectDependencies(this@QASelectTagListFragment, it) }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onNext(o: Any) {
                    }

                    override fun onCompleted() {
                        try {
                            // Posting puts initData in a later main-thread message. view!! throws
                            // if the fragment's view is gone by then, and the catch drops that
                            // load.
                            this@QASelectTagListFragment.view!!.post { this@QASelectTagListFragment.initData() }
                        } catch (e: NullPointerException) {
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the caller passed a null tagId, the extra holds null and getLong returns 0.
            tagId = requireArguments().getLong(ARG_CATEGORY_ID)
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.select_tag)
    }

    fun onEmptyHook() {
    }

    override fun getItemDecorationSpacing(): Float {
        // Rows are drawn with no gap between them.
        return 0.toFloat()
    }

    /**
     * This flag and the next two ask the base list for a refresh on entry, for network data when
     * the cache is empty, and for loading on start. The presenter's cache is always empty.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }

    override fun refreshNoDataShowTip() {
        // When a refresh finds no data, the list is just emptied; no tip is shown.
        mListDatas.clear()
    }

    override fun getAdapter(): MultiItemTypeAdapter<UserTagBean> {
        val multiItemTypeAdapter = MultiItemTypeAdapter(context, mListDatas)
        // The open delegate is used through an anonymous subclass that adds nothing.
        multiItemTypeAdapter.addItemViewDelegate(object : QASelectTagListAdapter(){

        })
        multiItemTypeAdapter.setOnItemClickListener(this)
        return multiItemTypeAdapter
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val intent = Intent()
        val bundle = Bundle()
        // position indexes mListDatas, the same list the adapter was built on. The tag goes into
        // the result under ARG_CATEGORY_DATA.
        bundle.putParcelable(ARG_CATEGORY_DATA, mListDatas[position])
        intent.putExtras(bundle)
        // RESULT_OK with the bundle goes back to the launcher, and the screen closes right away.
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true consumes long presses, so they do nothing.
        return true
    }
}

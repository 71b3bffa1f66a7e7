/*
 * Shows a searchable list of appendix files, on TSListFragment, where each item can be chosen for
 * deletion. onCreate reads the page type, category, beans and max count from the arguments.
 * initView injects the presenter, either at once or on an io thread ahead of initData, and then
 * wires the submit button and the search view. Tapping a row or its choose icon flips that item's
 * choosed flag, redraws the row and updates the delete button. The button asks for confirmation
 * and then passes the chosen items to the presenter, whose success callback updates the button
 * again.
 */
package com.evratix.thinksnsplus.modules.appendix.list

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.widget.TSSearchView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class AppendixListFragment : TSListFragment<AppendixListContract.Presenter, AppendixBean>(),
        AppendixListContract.View,
        MultiItemTypeAdapter.OnItemClickListener,
        TSSearchView.OnSearchClickListener {

    companion object {
        const val BUNDLE_PAGE_CATEGORIES = "bundle_page_categories"
        const val BUNDLE_APPENDIX_BEAN = "bundle_appendix_bean"
        const val BUNDLE_PAGE_TYPE = "bundle_page_type"

        // page types
        const val PAGE_TYPE_1 = 1
        const val PAGE_TYPE_2 = 2
        const val PAGE_TYPE_3 = 3
        const val PAGE_TYPE_4 = 4
        const val PAGE_TYPE_5 = 5
        // states
        const val STATE_1 = 1
        const val STATE_2 = 2
        const val STATE_3 = 3
        const val STATE_4 = 4
        const val STATE_5 = 5
        const val STATE_6 = 6

        /**
         * Only the page type and, when given, the user id go into the bundle. onCreate therefore
         * falls back to maxNum 1, and category and appendixBeans stay null.
         */
        fun newInstance(
                type: Int = 1,
                user_id: Long? = null
        ): AppendixListFragment {
            val fragment = AppendixListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_PAGE_TYPE, type)
            user_id?.let {
                bundle.putLong(BUNDLE_PAGE_KEY_USER, it)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val BUNDLE_PAGE_KEY_USER = "bundle_page_key_user"
        const val BUNDLE_GET_MAX_NUM = "bundle_get_max_num"
    }

    @Inject
    lateinit var presenter : AppendixListPresenter
    var category: KownCategorysBean? = null
    var appendixBeans : MutableList<AppendixBean>? = null
    /**
     * Stays 1 unless BUNDLE_GET_MAX_NUM is in the arguments.
     */
    var maxNum = 1
    var datas : MutableList<AppendixBean> = mutableListOf()
    var keyword: String? = null
    /**
     * Set only in doSearch, and only when a refresh runs.
     */
    var lastKeyword: String? = null
    var pageType = PAGE_TYPE_1

    /**
     * Returns a new list, in list order, of the items whose choosed flag is set; the list is empty
     * when nothing is chosen.
     */
    open fun getChooseData(): ArrayList<AppendixBean> {
        val datas = ArrayList<AppendixBean>()
        mListDatas.forEach {
            if (it.choosed){
                datas.add(it)
            }
        }
        return datas
    }

    /**
     * onSearchChanged runs only when the search text differs from the stored keyword, so
     * submitting the same text again does nothing.
     */
    override fun onSearchClick(text: View?) {
        val keyword = requireView().findViewById<TSSearchView>(R.id.top_seach).text.toString()
        if (this.keyword != keyword) {
            this.keyword = keyword
            onSearchChanged()
        }
    }

    open fun onSearchChanged(){
    }

    /**
     * Uses the same check as onSearchClick, but runs on every text edit.
     */
    override fun onTextChanged(from: CharSequence?, start: Int, before: Int, count: Int) {
        val text = from.toString()
        if (this.keyword != text){
            this.keyword = text
            onSearchChanged()
        }

    }
    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_mine_upload_appendix_list
    }

    /**
     * If autoLoadInitData() is true, the component is built and injected on the calling thread.
     * Otherwise injection runs on an io thread, and initData is called on the main thread only
     * after it completes, so loading in that branch cannot start before the presenter is injected.
     * If injection fails, the error is only printed and initData is not called.
     */
    private fun injectPresenter() {
        if (autoLoadInitData()) {
            DaggerAppendixPresenterComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .appendixPresenterModule(AppendixPresenterModule(this))
                    .build()
                    .inject(this)
        } else {
            Observable.create<Any>({
                DaggerAppendixPresenterComponent
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .appendixPresenterModule(AppendixPresenterModule(this))
                        .build()
                        .inject(this)
                it.onCompleted()
            }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            initData()
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(t: Any) {
                        }
                    })
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        injectPresenter()
        bindViews()
    }

    open fun onDeleteFinished() {
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun getKeyWords(): String? {
        return keyword
    }

    override fun initData() {
        // For PAGE_TYPE_3 the base load is skipped, including the call made after async injection.
        if (PAGE_TYPE_3 != pageType) {
            super.initData()
        }
    }

    override fun getType(): Int {
        return pageType
    }

    /**
     * PAGE_TYPE_4 always uses the nothing image and moves its image container up with a -180dp top
     * margin. Other types show the nothing image without a keyword and the search image when a
     * keyword is set.
     */
    override fun setEmptView(): Int {
        return when {
            PAGE_TYPE_4 == pageType -> {
                // The cast needs the container to sit in a RelativeLayout; other layout params
                // would throw ClassCastException.
                val params = mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(params.leftMargin, ConvertUtils.dp2px(requireContext(), -180f), params.rightMargin, params.bottomMargin)
                R.mipmap.img_default_nothing
            }
            keyword.isNullOrEmpty() -> {
                R.mipmap.img_default_nothing
            }
            else -> {
                R.mipmap.img_default_search
            }
        }
    }

    /**
     * After a delete, the button is rebuilt from the choosed flags as they stand now.
     */
    override fun deleteFileSuccess() {
        updateSubmitButton()
    }

    /**
     * Back is passed to setLeftClick and reported as handled.
     */
    override fun onBackPressed(): Boolean {
        setLeftClick()
        return true
    }

    override fun getAdapter(): CommonAdapter<AppendixBean> {
        // The anonymous subclass sends icon taps to toggleChoose, so a tap on the icon and a tap
        // on the row act the same way.
        val adapter = object : AppendixListAdapter(requireContext(), mListDatas){
            override fun onChooseClick(data: AppendixBean, posi: Int) {
                super.onChooseClick(data, posi)
                toggleChoose(posi)
            }
        }
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            category = requireArguments().getParcelable(BUNDLE_PAGE_CATEGORIES)
            appendixBeans = requireArguments().getParcelableArrayList(BUNDLE_APPENDIX_BEAN)
            // getInt without a default gives 0 when the key is missing, which matches no PAGE_TYPE
            // constant.
            pageType = requireArguments().getInt(BUNDLE_PAGE_TYPE)
            maxNum = requireArguments().getInt(BUNDLE_GET_MAX_NUM, 1)
        }
    }

    /**
     * Repeats of the current keyword are ignored. The new keyword is always stored, but only a
     * page where userVisibleHint is true refreshes and updates lastKeyword, so a hidden page keeps
     * lastKeyword behind keyword.
     */
    override fun doSearch(text: String) {
        if (keyword == text) {
            return
        }
        keyword = text
        if (userVisibleHint) {
            autoRefresh(0)
            lastKeyword = keyword
        }
    }

    /**
     * The button is visible only when at least one item is chosen, and its label formats
     * delete_submit with the count; for example, three chosen items put 3 into the label.
     */
    private fun updateSubmitButton() {
        val chooseNum = getChooseData().size
        requireView().findViewById<TextView>(R.id.tv_sure_submit).visibility = if (chooseNum > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_sure_submit).text = getString(R.string.delete_submit, chooseNum)
    }

    open fun bindViews() {
        requireView().findViewById<TextView>(R.id.tv_sure_submit).setOnClickListener {
            confirmDelete()
        }
        requireView().findViewById<TSSearchView>(R.id.top_seach).setOnSearchClickListener(this)
    }

    open fun confirmDelete() {
        // Deletion starts only from the popup's action, and the chosen items are collected when
        // that action runs.
        showDeleteTipPopupWindow(getString(R.string.sure_delete_file), {
            mPresenter.deleteFile(getChooseData())
        }, true)
    }

    open fun toggleChoose(posi: Int) {
        // Adapter positions include header rows, and subtracting headersCount maps them to
        // mListDatas indexes; with one header, adapter position 3 becomes list index 2.
        val posi = posi - mHeaderAndFooterWrapper.headersCount
        mListDatas[posi].choosed = !mListDatas[posi].choosed
        refreshData(posi)
        updateSubmitButton()
    }

    override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int) {
        toggleChoose(position)
    }

    /**
     * Returning false leaves long presses unhandled.
     */
    override fun onItemLongClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }
}

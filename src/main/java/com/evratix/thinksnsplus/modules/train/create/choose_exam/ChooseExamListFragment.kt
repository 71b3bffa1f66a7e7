/*
 * Shows a list of exams and returns the tapped one to the calling activity. onCreate reads the
 * arguments set through newInstance. initView builds the Dagger component that injects the
 * presenter. getAdapter wires ChooseExamListAdapter rows, with this fragment as the click
 * listener. A tap puts that ExamsBean in a result intent under KEY_CHOOSED_DATA, sets RESULT_OK
 * and finishes the activity, so a non-zero requestCode in ChooseExamActivity.start is needed for
 * the caller to receive it.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

open class ChooseExamListFragment : TSListFragment<ChooseExamListContract.Presenter,
        ExamsBean>(), ChooseExamListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var mChooseExamListPresenter: ChooseExamListPresenter

    // 传入的已选数据
    private var choosedData : ExamsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            choosedData = requireArguments().getParcelable(KEY_CHOOSED_DATA)
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val data = Intent()
        val bundle = Bundle()
        // position indexes mListDatas, the same list handed to the adapter in getAdapter, so
        // tapping the third row returns mListDatas[2].
        bundle.putParcelable(KEY_CHOOSED_DATA, mListDatas[position])
        data.putExtras(bundle)
        // When mActivity is null, no result is set and nothing is finished.
        mActivity?.setResult(Activity.RESULT_OK, data)
        mActivity?.finish()
    }

    fun isNeedTextTip(): Boolean {
        return true
    }

    override fun initData() {
        // The base loading runs only once a presenter is present; otherwise initData does nothing.
        if (mPresenter != null) {
            super.initData()
        }
    }

    override fun setEmptView(): Int {
        return R.mipmap.default_test
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    fun checkTouristControl(): Boolean {
        return mPresenter.handleTouristControl()
    }

    fun initListeners() {
    }

    override fun getAdapter(): MultiItemTypeAdapter<ExamsBean> {
        val adapter = MultiItemTypeAdapter(context, mListDatas)
        adapter.addItemViewDelegate(ChooseExamListAdapter())
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun isLayzLoad(): Boolean {
        return true
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        // Injection happens here, after super.initView, so mChooseExamListPresenter cannot be used
        // before initView has run.
        DaggerChooseExamListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseExamPresenterModule(ChooseExamPresenterModule(this)).build()
                .inject(this)
    }

    override fun setCenterTitle(): String {
        return getString(R.string.choose_exam)
    }

    override fun setEmptViewErrorMsg(): String {
        return getString(R.string.choose_exam_placeholder)
    }

    override fun refreshNoDataShowTip() {
        // When there is no data, the list is simply emptied.
        mListDatas.clear()
    }

    companion object {
        /**
         * Shared key for the chosen ExamsBean in the activity extras, the fragment arguments and
         * the result intent.
         */
        const val KEY_CHOOSED_DATA = "bundle_choosed_data"

        fun newInstance(bundle: Bundle?): ChooseExamListFragment {
            val fragment = ChooseExamListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows the tasks of one study map as a list that can be refreshed but has no load-more. onCreate
 * reads the map id from the arguments, and initView builds the Dagger component that injects
 * mStudyDetailPresenter. initData and onResume then ask the presenter for network data, and the
 * presenter answers through updateTitle and the list callbacks inherited from TSListFragment.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import android.os.Bundle
import android.view.View

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean
import com.evratix.thinksnsplus.modules.home.study.detail.adapter.StudyDetailItem
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

open class StudyDetailFragment : TSListFragment<StudyDetailContract.Presenter, StudyMapTaskBean>(), StudyDetailContract.View {

    @Inject
    lateinit var mStudyDetailPresenter: StudyDetailPresenter

    /**
     * Stays 0 when the fragment got no arguments, and then the presenter requests map id 0.
     */
    private var studyId = 0L

    override fun getStudyMapId(): Long {
        return studyId
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        DaggerStudyDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .studyDetailModule(StudyDetailModule(this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            studyId = requireArguments().getLong(STUDY_ID)
        }
    }

    override fun initData() {
        // If both this and onResume send a request, the presenter cancels the earlier
        // subscription, so only the latest response reaches the list.
        mPresenter?.requestNetData(0L,false)
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun getAdapter(): MultiItemTypeAdapter<StudyMapTaskBean> {
        // Wraps the shared mListDatas with StudyDetailItem as the only delegate, so every row is
        // drawn by it.
        val multiItemTypeAdapter: MultiItemTypeAdapter<StudyMapTaskBean> = MultiItemTypeAdapter(requireContext(), mListDatas)
        multiItemTypeAdapter.addItemViewDelegate(StudyDetailItem(mActivity))
        return multiItemTypeAdapter
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    /**
     * Requests again on every resume, so the title and tasks reload each time the screen returns.
     * The null check skips this while no presenter is set.
     */
    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        }
    }

    override fun updateTitle(title: String?) {
        setCenterText(title)
    }

    companion object {
        const val STUDY_ID: String = "study_id"

        /**
         * The arguments are passed on unchanged. A null bundle leaves studyId at 0.
         */
        fun newInstance(args: Bundle?): StudyDetailFragment {
            val fragment = StudyDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Runs the home study screen, which shows three vertical lists: training schedules, study maps and
 * online courses. Each list lives in a field that its adapter is built on. onCreate starts Dagger
 * injection on an IO thread, and on completion initData calls loadData, which asks the presenter
 * only for sections that are still empty; becoming visible repeats that check. Pull-to-refresh
 * asks for all three sections. Results come back through the update methods, which replace list
 * contents, notify the adapter and end the refresh animation through hideLoading.
 */
package com.evratix.thinksnsplus.modules.home.study

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.JpushMessageBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListAdapter
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseSceduleAdapter
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseScheduleListActivity
import com.evratix.thinksnsplus.modules.train.create.CreateTrainActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeStudyFragment : TSFragment<NormalContract.Presenter>(), NormalContract.View, OnMultiListener {

    @Inject
    lateinit var mHomeStudyPresenter: HomeStudyPresenter

    /**
     * Each list is passed to its adapter when the adapter is created, and this class changes it
     * only in place with clear and addAll before notifying.
     */
    private var trainCourses = ArrayList<TrainBean>()
    private var studyMaps = ArrayList<StudyMapBean>()
    private var onlineCourses = ArrayList<OnlineCourseBean>()

    /**
     * These are lateinit and assigned in initView, so any update method or event that runs before
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var courseScheduleAdapter: CourseSceduleAdapter
    private lateinit var studyMapAdapter: StudyMapAdapter
    private lateinit var onlineCourseAdapter: OnlineCourseListAdapter

    companion object {
        fun createInstance(): HomeStudyFragment {
            return HomeStudyFragment()
        }
    }

    /**
     * Replaces the whole section; an empty result leaves the list empty, so the next loadData
     * requests it again.
     */
    override fun updateStudyMap(data: MutableList<StudyMapBean>) {
        studyMaps.clear()
        studyMaps.addAll(data)
        studyMapAdapter.notifyDataSetChanged()
        hideLoading()
    }

    override fun updateTrainCouse(data: MutableList<TrainBean>) {
        trainCourses.clear()
        trainCourses.addAll(data)
        courseScheduleAdapter.notifyDataSetChanged()
        hideLoading()
    }

    override fun updateOnlineCourse(data: MutableList<OnlineCourseBean>) {
        onlineCourses.clear()
        onlineCourses.addAll(data)
        onlineCourseAdapter.notifyDataSetChanged()
        hideLoading()
    }

    /**
     * Handles event bus posts tagged "train_status_updated". A null payload is ignored. The first
     * item with the same id gets the new joined and joined_count values, and only that row is
     * redrawn.
     */
    @Subscriber(tag = "train_status_updated")
    fun updateTrainStaus(trainBean: TrainBean?) {
        if (trainBean == null) {
            return
        }
        // Stays -1 when no id matches, so nothing is redrawn. If the match is the third item, pos
        // becomes 2 and notifyItemChanged(2) runs.
        var pos = -1
        for (trainBean1 in trainCourses) {
                if(trainBean1.id== trainBean?.id){
                    pos = trainCourses.indexOf(trainBean1)
                    trainBean1.joined = trainBean.joined
                    trainBean1.joined_count = trainBean.joined_count
                    break
                }
            }
        if(pos!=-1){
            courseScheduleAdapter.notifyItemChanged(pos)
        }
    }

    /**
     * Unlike loadData, this requests all three sections even when they already hold data. Each
     * result calls hideLoading, so the first result to arrive ends the refresh animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.apply {
            this.getStudyMap()
            this.getTrainCouse()
            this.getOnlineCouse()
        }
    }

    /**
     * Load more is switched off in initRefreshLayout, so this has nothing to do.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }


    /**
     * Runs on the main thread once injection completes, and fills only the sections that are still
     * empty.
     */
    override fun initData() {
        super.initData()
        loadData()
    }

    /**
     * Becoming visible posts an empty JpushMessageBean under the message-list tag and then fills
     * any empty sections. Becoming hidden stops a running refresh animation.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventBus.getDefault().post(JpushMessageBean(), "onJpushMessageRecievedUpdateMessageList")
            loadData()
        } else {
            hideLoading()
        }
    }

    /**
     * The remaining OnMultiListener callbacks are required by the interface and are left empty.
     */
    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
    }

    override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
    }

    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    /**
     * Also ends the pull-to-refresh animation; when the fragment has no view, the safe call skips
     * that step.
     */
    override fun hideLoading() {
        super.hideLoading()
        view?.findViewById<SmartRefreshLayout>(R.id.study_refreshlayout)?.finishRefresh()
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * Redraws the training row at pos after a join, so the row reflects the joined state already
     * stored in trainCourses.
     */
    override fun joinedTrain(pos:Int) {
        courseScheduleAdapter.notifyItemChanged(pos)
    }

    /**
     * 加载各个item的数据
     */
    private fun loadData() {
        loadTrainCourses()
        loadOnlineCourses()
        loadStudyMaps()
    }

    /**
     * The null check covers calls made before a presenter exists. The isEmpty check stops repeated
     * visibility changes from reloading a section that already has data.
     */
    private fun loadOnlineCourses() {
        if (mPresenter != null && onlineCourses.isEmpty())
            mPresenter.getOnlineCouse()
    }

    private fun loadStudyMaps() {
        if (mPresenter != null && studyMaps.isEmpty())
            mPresenter.getStudyMap()
    }

    private fun loadTrainCourses() {
        if (mPresenter != null && trainCourses.isEmpty())
            mPresenter.getTrainCouse()
    }

    override fun autoLoadInitData(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean = true

    override fun setUseSatusbar(): Boolean {
        return true
    }

    /**
     * 初始化presenter
     */
    private fun injectAndInitData() {
        // Injection runs on an IO thread, and completion is observed on the main thread before
        // initData runs. On an error the stack trace is printed and initData is never called.
        Observable.create({ subscriber: Emitter<Any> ->
            DaggerHomeStudyComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .homeStudyModule(HomeStudyModule(this@HomeStudyFragment))
                .build()
                .inject(this@HomeStudyFragment)
            // No items are emitted; only completion matters to the subscriber.
            subscriber.onCompleted()
        }, Emitter.BackpressureMode.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<Any>() {
                override fun onCompleted() {
                    this@HomeStudyFragment.initData()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(o: Any) {}
            })

    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_home_study
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectAndInitData()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Top padding equal to the status bar height keeps the header below the status bar.
        view!!.findViewById<LinearLayout>(R.id.ll_home_study_header).setPadding(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        // The adapters are created here, and they must exist before any update method or train
        // status event arrives.
        initCourseScheduleList()
        initStudyMapList()
        initOnlineCourseList()
        initAddButton()
        initRefreshLayout()
    }

    private fun initCourseScheduleList() {
        // The anonymous subclass sends join clicks to the presenter's applyCourse, passing the
        // item and its row position.
        courseScheduleAdapter = object : CourseSceduleAdapter(requireContext(), trainCourses, R.drawable.bg_raduis6_white) {
            override fun onJoinClicked(data: TrainBean, position: Int) {
                mPresenter?.apply {
                    applyCourse(data,position)
                }
            }
        }
        view!!.findViewById<NoPullRecycleView>(R.id.rv_class_schedule).apply {
            layoutManager = LinearLayoutManager(this@HomeStudyFragment.context)
            adapter = courseScheduleAdapter
        }
        view!!.findViewById<TextView>(R.id.tv_class_schedule_look_more).setOnClickListener {
            startActivity(Intent(mActivity,CourseScheduleListActivity::class.java))
        }
    }

    private fun initOnlineCourseList() {
        onlineCourseAdapter = OnlineCourseListAdapter(requireContext(),onlineCourses)
        view!!.findViewById<NoPullRecycleView>(R.id.rv_home_study_online_course).apply {
            layoutManager = LinearLayoutManager(this@HomeStudyFragment.context)
            adapter = onlineCourseAdapter
        }
        onlineCourseAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Types 1 and 2 open the chapter detail screen, type 3 opens the course detail
                // screen, and any other type does nothing.
                val newsData = onlineCourses[position]
                when(newsData.type){
                    1->{
                        OnlineCouserChapterDetailActivity.start(mActivity, newsData)
                    }
                    2->{
                        OnlineCouserChapterDetailActivity.start(mActivity, newsData)
                    }
                    3->{
                        OnlineCourseDetailActivity.startCourseDetailWithBean(mActivity,newsData)
                    }
                }
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        view!!.findViewById<TextView>(R.id.tv_course_online_look_moare).setOnClickListener {
            startActivity(Intent(mActivity,OnlineCourseContainerActivity::class.java))
        }
    }

    private fun initRefreshLayout() {
        view!!.findViewById<SmartRefreshLayout>(R.id.study_refreshlayout).apply {
            // Load more is disabled, and this fragment is registered as the listener so pull-down
            // triggers onRefresh.
            setEnableLoadMore(false)
            setOnMultiListener(this@HomeStudyFragment)
        }
    }

    private fun initStudyMapList() {
        studyMapAdapter = StudyMapAdapter(requireContext(), studyMaps)
        view!!.findViewById<NoPullRecycleView>(R.id.rv_home_study_map).apply {
            layoutManager = LinearLayoutManager(this@HomeStudyFragment.context)
            adapter = studyMapAdapter
        }
    }

    private fun initAddButton(){
        view!!.findViewById<ImageView>(R.id.iv_class_schedule_add).setOnClickListener {
            CreateTrainActivity.start(mActivity)
        }
    }
}

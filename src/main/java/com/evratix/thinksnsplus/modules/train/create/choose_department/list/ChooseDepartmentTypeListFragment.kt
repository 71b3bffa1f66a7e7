/*
 * Lists the departments under an optionally passed-in department and returns the tapped one to the
 * launching activity. onCreate reads the passed department from the arguments. initView runs
 * Dagger injection on an io thread, and only after that completes does it post initData on the
 * main thread. The presenter reads parentDepartmentId for each request and fills the inherited
 * mListDatas. A tap puts that row into the result intent and finishes the activity.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class ChooseDepartmentTypeListFragment : TSListFragment<ChooseDepartmentTypeListContract.Presenter, DepartMentBean>(), ChooseDepartmentTypeListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Set by the component during initView's background injection, so it is not usable until that
     * completes.
     */
    @Inject
    lateinit var mChooseDepartmentTypeListPresenter: ChooseDepartmentTypeListPresenter
    /**
     * Null when the screen was launched without an input department.
     */
    private var department: DepartMentBean? = null

    //region 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance assigns the activity's extras directly, so arguments are null when no
        // department was passed.
        if (arguments != null) {
            department = requireArguments().getParcelable(BUNDLE_CHOOSED_DATA)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        val fragment = this
        // Inject on a background thread, then load the data on the main thread
        Observable.create<Any>(
                ({ emitter: Emitter<Any> ->
                    DaggerChooseDepartmentTypeListComponent.builder()
                            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                            .chooseDepartmentTypePresenterModule(ChooseDepartmentTypePresenterModule(fragment))
                            .build()
                            .inject(fragment)
                    // Completes without emitting, so only onCompleted, not onNext, drives the next
                    // step.
                    emitter.onCompleted()
                }),
                Emitter.BackpressureMode.LATEST
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                        try {
                            // view!! throws if the fragment's view is gone by the time injection
                            // finishes. That exception is caught and dropped, so initData is
                            // simply skipped.
                            view!!.post({ initData() })
                        } catch (e: NullPointerException) {
                        }
                    }

                    // An injection failure is only logged, and initData is never posted.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(o: Any) {}
                })
    }

    open fun onEmptyHook() = Unit

    override fun initData() {
        super.initData()
        department?.let {
            // The title changes only for a non-empty name; otherwise the existing center text
            // stays.
            if (!it.name.isNullOrEmpty()) {
                setCenterText(it.name)
            }
        }
    }
    //endregion

    //region adapter


    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val intent = Intent()
        val bundle = Bundle()
        // The position indexes mListDatas directly, and the bean goes back under the key that the
        // activity's parseResult reads.
        bundle.putParcelable(BUNDLE_CHOOSED_DATA, mListDatas[position])
        intent.putExtras(bundle)
        // If the fragment has no activity, nothing is returned and nothing closes.
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()
    }

    /**
     * Returning true consumes a long press without doing anything.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean  = true

    override fun autoLoadInitData(): Boolean = false

    /**
     * With no department passed, requests use "0"; otherwise they use the passed department's id.
     */
    override val parentDepartmentId: String
        get() = department?.department_id ?: "0"

    /**
     * Only clears the held rows.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun setEmptViewErrorMsg(): String = getString(R.string.no_department)

    override fun setEmptView(): Int = -1

    override fun getAdapter(): MultiItemTypeAdapter<DepartMentBean> {
        // The adapter shares mListDatas, so changes to that list are what the rows display.
        val adapter = ChooseDepartmentTypeListAdapter(requireContext(), mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    //endregion

    companion object {
        const val BUNDLE_CHOOSED_DATA = "bundle_choosed_data"

        fun newInstance(bundle: Bundle?): ChooseDepartmentTypeListFragment {
            val fragment = ChooseDepartmentTypeListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}

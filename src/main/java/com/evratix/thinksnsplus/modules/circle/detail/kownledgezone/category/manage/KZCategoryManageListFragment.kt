/*
 * List screen for managing the categories of one circle, using MVP. The circle id comes from the
 * arguments in onCreate. initView builds the Dagger component on an io thread, then posts initData
 * to the main thread so that loading starts after injection. Two adapter delegates split rows by
 * id: positive ids are saved categories that can be edited or deleted, and id 0 marks a new-entry
 * row that the toolbar add button appends. Every save, add and delete goes to the presenter with
 * the row's text or position.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class KZCategoryManageListFragment : TSListFragment<KZCategoryManageListContract.Presenter, UserTagBean>(), KZCategoryManageListContract.View {

    /**
     * Filled in by the inject call in initView, not at construction time.
     */
    @Inject
    lateinit var presenter: KZCategoryManageListPresenter

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private var mCircleId: Long = 0

    override val circleId: Long
        get() = mCircleId

    /**
     * Skips the base loading while mPresenter is null. initView calls initData again once
     * injection completes.
     */
    override fun initData() {
        if (mPresenter != null) {
            super.initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mCircleId = requireArguments().getLong(CATEGORY_ID_KEY)
        }
    }

    override fun initView(rootView: android.view.View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        mToolbarLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back, Color.BLACK), null, null, null)
        // The component is built and injected off the main thread. Completion is observed on the
        // main thread, and only then is initData posted.
        Observable.create<Any>({
                DaggerKZCategoryManageListComponent //如找不到该类,请编译一下项目
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .kZCategoryManagePresenterModule(KZCategoryManagePresenterModule(this))
                        .build()
                        .inject(this)
            it.onCompleted()
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                        try {
                            // If the view is already gone, view!! throws; the exception is
                            // swallowed and no initial load happens.
                            view!!.post { this@KZCategoryManageListFragment.initData() }
                        } catch (e: NullPointerException) {

                        }

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(o: Any) {

                    }
                })

    }

    /**
     * Clears the list instead of showing an empty-state tip.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun setRightClick() {
        // The count includes unsaved placeholder rows. With 4 saved categories, one tap adds a
        // fifth row, and the next tap shows the limit message.
        if (mListDatas.size == 5) {
            showSnackErrorMessage(getString(R.string.category_manage_max, 5))
        } else {
            val bean = UserTagBean()
            // Id 0 makes the add delegate render this bean. refreshRangeData then refreshes just
            // that one item at the last index.
            bean.id = KZCategoryManageListAddDelegate.NEW_ITEM_ID
            mListDatas.add(bean)
            refreshRangeData(mListDatas.size - 1, 1)
        }
    }

    /**
     * The whole list comes from a single request, with no paging.
     */
    override fun isLoadingMoreEnable(): Boolean {
        return false
    }


    override fun setRightImg(): Int {
        return R.mipmap.ico_top_add
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.category_manage)
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * The delegate for each row is chosen by the sign of the bean's id.
     */
    override fun getAdapter(): MultiItemTypeAdapter<UserTagBean> {
        val adapter = MultiItemTypeAdapter<UserTagBean>(context, mListDatas)
        adapter.addItemViewDelegate(object : KZCategoryManageListAdapter() {
            override fun showDeleteConfirm(holder: ViewHolder, position: Int) {
                super.showDeleteConfirm(holder, position)
                // Deletion runs only after the popup is confirmed, using the position captured
                // when the row was bound.
                showDeleteTipPopupWindow(getString(R.string.sure_delete_category), ActionPopupWindow.ItemClickListener { mPresenter.delete(position) }, true)
            }

            override fun showEditMode(holder: ViewHolder, position: Int) {
                super.showEditMode(holder, position)
                // This changes only the views and leaves the data alone. A later full rebind shows
                // view mode again, because the bean's id is still positive.
                holder.setVisible(com.wanhua.lulu.R.id.tv_name, View.GONE)
                holder.setVisible(R.id.et_name, View.VISIBLE)
                holder.setVisible(R.id.bt_eidt, View.GONE)
                holder.setVisible(R.id.bt_delete, View.GONE)
                holder.setVisible(R.id.bt_save, View.VISIBLE)
            }

            override fun saveEdit(holder: ViewHolder, position: Int) {
                super.saveEdit(holder, position)
                val editText = holder.getView<EditText>(R.id.et_name)
                // The raw text, which may be empty, goes to the presenter unchanged.
                mPresenter.saveUpdate(position, editText.text.toString())
                DeviceUtils.hideSoftKeyboard(this@KZCategoryManageListFragment.context, editText)
            }

        })
        adapter.addItemViewDelegate(object : KZCategoryManageListAddDelegate() {
            override fun onAdd(holder: ViewHolder, position: Int) {
                // Reads the name from the placeholder row's own input field.
                val editText = holder.getView<EditText>(R.id.et_name)
                mPresenter.add(editText.text.toString())
                DeviceUtils.hideSoftKeyboard(this@KZCategoryManageListFragment.context, editText)
            }
        })
        return adapter
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setItemCacheSize(): Int {
        return 100
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    companion object {

        const val CATEGORY_ID_KEY = "bundle_categores_id"

        /**
         * A null bundle leaves arguments null, so circleId stays 0.
         */
        fun newInstance(bundle: Bundle?): KZCategoryManageListFragment {
            val fragment = KZCategoryManageListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}

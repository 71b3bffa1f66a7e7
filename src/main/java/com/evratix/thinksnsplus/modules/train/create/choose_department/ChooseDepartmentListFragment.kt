/*
 * Lets the user pick people from a searchable list filtered by department and returns the picks to
 * the calling screen. Picks are kept in two places that must stay in step: choosedUsersMap, keyed
 * by user_id and saved when the user confirms, and the companion's sharedChoosedUsers list, which
 * feeds the horizontal strip of chosen users. Row clicks, the select-all toggle, network results
 * and onResume each update the rows' isChoosed flags, the map and the list, then redraw the strip
 * and the bottom bar. Search text, after a one-second pause, and each department choice both
 * reload the first page through the presenter. Confirming saves the map to shared preferences and
 * finishes the activity with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ColorPhrase
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.evratix.thinksnsplus.data.beans.department.DepartMentUserSaveBean
import com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type.ChooseDepartmentTypeActivity
import com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users.ChooseDepartmentUsersActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_choose_department.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers

/**
 * Acts as the click listener for its own list rows and for the four views wired in
 * bindClickListeners.
 */
class ChooseDepartmentListFragment : TSListFragment<ChooseDepartmentListContract.Presenter, UserInfoBean>(), ChooseDepartmentListContract.View, MultiItemTypeAdapter.OnItemClickListener, View.OnClickListener {
    @Inject
    lateinit var presenter: ChooseDepartmentListPresenter
    /**
     * Created in setupChoosedUserList from initView, so the redraw calls in onResume,
     * onNetResponseSuccess and the click handlers need the view to exist.
     */
    private lateinit var choosedUserAdapter: CommonAdapter<UserInfoBean>
    /**
     * Created in onCreate; each launch passes the current parentDepartments, and the callback
     * replaces them and reloads the list.
     */
    private var departChooseLauncher:ActivityResultLauncher<ArrayList<DepartMentBean>?>?=null

    // 输入搜索关键字
    private var keyWord: String? = null
    // 是否全选
    private var allChoosed: Boolean = false
    // 培训 id，不为 0 时表示编辑
    private var trainId: Long = 0

    // 已选部门
    private var parentDepartments:ArrayList<DepartMentBean> = arrayListOf()
    /**
     * Works only on the rows loaded now, not on every user that matches. Selecting skips rows
     * already chosen, so nothing is added twice: with 3 rows and 1 already chosen, the map and the
     * list each gain 2 entries. Unlike a row click, these picks go to the end of the list.
     */
    private fun toggleChooseAll() {
        if (allChoosed) {
            allChoosed = false
            for (user in mListDatas) {
                if (user.isChoosed) {
                    user.isChoosed = false
                    choosedUsersMap.remove(user.user_id)
                    // Matches by user_id rather than by object, so an entry left by an earlier
                    // search or page for the same user is removed too.
                    sharedChoosedUsers.removeAll { it.user_id == user.user_id }
                }
            }
        } else {
            allChoosed = true
            for (user in mListDatas) {
                if (!user.isChoosed) {
                    user.isChoosed = true
                    // Throws if a row has no user_id.
                    choosedUsersMap.put(user.user_id!!, user)
                    sharedChoosedUsers.add(user)
                }
            }
        }
        refreshChooseAllIcon()
        refreshBottomBar()
        choosedUserAdapter.notifyDataSetChanged()
        // Redraws the rows so the new isChoosed flags show.
        refreshData()
    }

    private fun setupChoosedUserList() {
        choosedUserAdapter = DepartChooseUserListAdapter(requireContext(), sharedChoosedUsers)
        rv_choosed.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv_choosed.adapter = choosedUserAdapter
        choosedUserAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Opens the chosen-users screen for any chip; the tapped position is not used.
                mActivity.startActivity(Intent(mActivity,ChooseDepartmentUsersActivity::class.java))
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    override fun getItemDecorationSpacing(): Float {
        return 1f
    }

    override fun getAdapter(): MultiItemTypeAdapter<UserInfoBean> {
        // The adapter is bound to mListDatas itself, so flags changed on those beans show after a
        // refresh.
        val mAdapter = ChooseDepartmentListAdapter(requireContext(), mListDatas)
        mAdapter.setOnItemClickListener(this)
        return mAdapter
    }

    public override fun setUseSatusbar(): Boolean {
        return false
    }

    public override fun setUseStatusView(): Boolean {
        return false
    }

    public override fun showToolbar(): Boolean {
        return false
    }

    public override fun showToolBarDivider(): Boolean {
        return false
    }


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_choose_department
    }
    /**
     * Keeps the picks by user_id across searches and pages, and decides whether the bottom bar is
     * visible.
     */
    private var choosedUsersMap =  HashMap<Long, UserInfoBean>()

    override fun setChoosedUsersMap(users: HashMap<Long, UserInfoBean>) {
        // Replaces the reference rather than copying, so later picks change the caller's map.
        choosedUsersMap = users
    }

    override fun getChoosedUsersMap(): HashMap<Long, UserInfoBean> {
        return choosedUsersMap

    }

    override fun getChoosedUsers(): ArrayList<UserInfoBean> {
        // Returns the shared companion list itself, not a copy.
        return sharedChoosedUsers
    }

    private fun injectDependencies() {
        DaggerChooseDepartmentListComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseDepartmentPresenterModule(ChooseDepartmentPresenterModule(this))
                .build()
                .inject(this)
    }

    private fun bindClickListeners() {
        tv_depart.setOnClickListener(this)
        tv_choose_all.setOnClickListener(this)
        tv_add.setOnClickListener(this)
        fragment_search_cancle.setOnClickListener(this)
        // A search starts once the text has rested for one second, so it uses the final keyword.
        RxTextView.afterTextChangeEvents(fragment_search_edittext).debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose<TextViewAfterTextChangeEvent>(bindToLifecycle())
                .subscribe({ textViewAfterTextChangeEvent ->
                    keyWord = textViewAfterTextChangeEvent.editable().toString()
                    // keyWord is set first, so the presenter's first-page request sees the new
                    // text through getKeyWord.
                    mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
                })
    }

    private fun refreshBottomBar() {
        // The count comes from the shared list and the visibility from the map; for example, 3
        // picks show the format string with 3.
        tv_add.text = getString(R.string.determine_num_format, sharedChoosedUsers.size)
        ll_bottom_handle.visibility = if (choosedUsersMap.size > 0) View.VISIBLE else View.GONE
    }

    private fun refreshChooseAllIcon() {
        if (allChoosed) {
            tv_choose_all.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_box_choose_on, 0, 0, 0)
        } else {
            tv_choose_all.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_box_choose, 0, 0, 0)
        }
    }

    override fun getKeyWord(): String? {
        return keyWord
    }

    override fun getTrainId(): Long {
        return trainId
    }

    override fun refreshNoDataShowTip() {
        // Clears the rows so none from an earlier search stay when the result is empty.
        mListDatas.clear()
    }

    override fun isEdit(): Boolean {
        // trainId is read from the arguments in onCreate, so edit mode is known only after that.
        return trainId!=0L
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        setupChoosedUserList()
        bindClickListeners()
    }

    override fun getParentDepartment(): String? {
        // Skips blank names and joins the rest with spaces: A, empty, B gives "A B"; no usable
        // names gives null.
        return parentDepartments.filter { !it.name.isNullOrEmpty() }.joinToString(" ") {
            it.name.orEmpty()
        }.ifEmpty { null }
    }

    override fun onClick(v: View?) {
        // The fast-click check and hiding the keyboard run before the view is matched, so a fast
        // repeat does nothing at all.
        if (UIUtils.isFastClick()) {
            return
        }
        DeviceUtils.hideSoftKeyboard(context, v)
        if (v == null) {
            return
        }
        when (v) {
            fragment_search_cancle -> mActivity.finish()
            tv_depart -> {//选部门
                departChooseLauncher?.launch(parentDepartments)
            }
            tv_choose_all -> {
                toggleChooseAll()
            }
            tv_add -> {
                // The picks go to shared preferences under choose_department_key; the intent
                // carries only CHOOSED_USER_DATA_KEY set to false.
                SharePreferenceUtils.saveObject(requireContext().applicationContext,choose_department_key, DepartMentUserSaveBean(choosedUsersMap) )
                val intent = Intent()
                val bundle = Bundle()
                bundle.putBoolean(CHOOSED_USER_DATA_KEY, false)
                intent.putExtras(bundle)
                mActivity?.apply {
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // The callback replaces the chosen departments, relabels tv_depart and reloads; a null or
        // empty result clears the choice and resets the label.
        departChooseLauncher = ChooseDepartmentTypeActivity.getResultLauncher(mActivity as TSActivity<*, *>) {
            if (it != null && it.isNotEmpty()) {
                parentDepartments.clear()
                parentDepartments.addAll(it)
                // Each named department adds a bracketed part: A and B build " [A] - [B] -", and
                // trimming the last character leaves " [A] - [B] ".
                var d_name = ""
                it.forEach {
                    if (it.name?.isNotEmpty() == true) {
                        d_name += " [${it.name}] -"
                    }
                }
                // Positive only if at least one department has a name; if none do, the default
                // label shows although parentDepartments is not empty.
                if ((d_name?.length ?: 0) > 0) {
                    d_name = d_name.substring(0, d_name.length - 1)
                    // The text is formatted with [] as the separator, themeColor as the inner
                    // colour and colorW5 as the outer colour.
                    val sequence = ColorPhrase.from(d_name).withSeparator("[]")
                            .innerColor(ContextCompat.getColor(requireContext(), R.color.themeColor))
                            .outerColor(ContextCompat.getColor(requireContext(), R.color.colorW5))
                            .format()
                    tv_depart.text = sequence
                } else {
                    tv_depart.text = getString(R.string.choose_department_with_arraw)
                }

            }else{
                parentDepartments.clear()
                tv_depart.text = getString(R.string.choose_department_with_arraw)
            }
            // Reloads from max id 0 whatever came back, including an empty or cancelled result.
            mPresenter.requestNetData(0, false)
        }
        if (arguments != null) {
            // Bundle.getLong gives 0 when the key is absent, so trainId stays 0 and the screen is
            // not in edit mode.
            trainId = arguments?.getLong(TRAIN_ID_KEY)?:0L
        }
    }

    override fun onResume() {
        super.onResume()
        // Users unpicked on the chosen-users screen leave the map and the rows too.
        choosedUsersMap.keys.retainAll(sharedChoosedUsers.map { it.user_id }.toSet())
        mListDatas.forEach { it.isChoosed = choosedUsersMap.containsKey(it.user_id) }
        refreshBottomBar()
        choosedUserAdapter.notifyDataSetChanged()
        refreshData()
    }

    override fun onDestroyView() {
        // The companion list outlives the fragment, so it is emptied here and the next instance
        // starts with no picks.
        sharedChoosedUsers.clear()
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Toggles the row in both stores; a new pick goes to the front of the shared list so the
        // strip shows it first, and unpicking removes the first entry with the same id. The
        // select-all state and its icon are not changed here.
        val bean = mListDatas[position]
        if (bean.isChoosed) {
            bean.isChoosed = false
            choosedUsersMap.remove(bean.user_id)
        } else {
            bean.isChoosed = true
            choosedUsersMap.put(bean.user_id!!, bean)
        }
        refreshData(position)
        if (bean.isChoosed.not()){
           val pre= sharedChoosedUsers.firstOrNull {
                it.user_id==bean.user_id
            }
            pre?.let { sharedChoosedUsers.remove(it) }
        }else{
            sharedChoosedUsers.add(0,bean)
        }
        choosedUserAdapter.notifyDataSetChanged()

        refreshBottomBar()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    override fun onNetResponseSuccess(data: MutableList<UserInfoBean>, isLoadMore: Boolean) {
        // Select-all starts true only for a first page and turns false if any row on the page is
        // not in the map: 10 rows all in the map show the checked icon, while a load-more page
        // always clears it. An empty first page leaves it true.
        allChoosed = !isLoadMore
        data.forEach {user ->
            if (choosedUsersMap.containsKey(user.user_id)) {//如果选中，则修改状态
                user.isChoosed = true
            } else {
                allChoosed = false
            }
        }
        refreshChooseAllIcon()
        refreshBottomBar()
        choosedUserAdapter.notifyDataSetChanged()
        // The flags are set before the base class adds the rows, so they show when the rows are
        // first drawn.
        super.onNetResponseSuccess(data, isLoadMore)
    }
    companion object {
         const val TRAIN_ID_KEY = "bundle_trian_id"
         const val CHOOSED_USER_DATA_KEY = "bundle_choosed_user_data"
        // 已选用户
        private var sharedChoosedUsers = ArrayList<UserInfoBean>()
        fun getSharedChoosedUsers(): ArrayList<UserInfoBean> {
            return sharedChoosedUsers
        }

        /**
         * Key under which tv_add saves the chosen users.
         */
        private var choose_department_key = "choose_department"
        fun newInstance(bundle: Bundle?): ChooseDepartmentListFragment {
            return ChooseDepartmentListFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Swaps the reference; the strip adapter keeps the list it was given in
         * setupChoosedUserList, so this must run before initView for the strip to show these
         * users.
         */
        fun setChoosedUsers(users: ArrayList<UserInfoBean>) {
            sharedChoosedUsers = users
        }
    }
}

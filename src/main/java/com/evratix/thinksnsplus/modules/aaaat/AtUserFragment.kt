/*
 * Lists users through the finger-heart chooser presenter and adapter and turns taps into an
 * activity result. mChoosedUsers is shared by the list rows, through each user's isChoosed flag,
 * and by the tag flow of ticked users, so both views are refreshed after each change. A search
 * action stores keyWord, which the contract exposes. keyWord also decides the empty image and
 * whether the follow tip shows.
 */
package com.evratix.thinksnsplus.modules.aaaat

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserAdapter
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserContract
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserListAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.concurrent.TimeUnit

/**
 * The users to mention, listed as the finger-heart chooser lists them: the users I follow, or with a keyword the
 * users found by name. A tap returns that user in single mode; otherwise it ticks the user (at most 10) and
 * "done" returns the ticked ones.
 */
class AtUserFragment : TSListFragment<FingerHeartChooseUserContract.Presenter, UserInfoBean>(), FingerHeartChooseUserContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Holds the ticked users in tick order. The same list backs the tag flow adapter and becomes
     * the result list, so an edit here shows in the tag flow after notifyDataChanged.
     */
    override val mChoosedUsers = ArrayList<UserInfoBean>()

    override var keyWord: String? = null
        private set

    /**
     * Backs the contract's refreshExtraData getter and setter. It starts false and is set to false
     * again when a search has an empty keyword.
     */
    private var refreshExtraData: Boolean = false

    private lateinit var choosedAdapter: FingerHeartChooseUserAdapter

    /**
     * True only when the activity was started through startForResult; a missing arguments bundle
     * or extra means multi-select.
     */
    private val isSingle: Boolean
        get() = arguments?.getBoolean(AtUserActivity.BUNDLE_SINGLE_USER) == true

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_at_user
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return FingerHeartChooseUserListAdapter(requireContext(), mListDatas).also { it.setOnItemClickListener(this) }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        choosedAdapter = FingerHeartChooseUserAdapter(mChoosedUsers)
        rootView.findViewById<TagFlowLayout>(R.id.fl_choosed_users).adapter = choosedAdapter
        // Single mode returns on the first tap, so the done button is hidden.
        rootView.findViewById<View>(R.id.tv_complete).visibility = if (isSingle) View.GONE else View.VISIBLE
        RxTextView.editorActionEvents(rootView.findViewById(R.id.fragment_info_search_edittext)).subscribe { event ->
            if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = rootView.findViewById<TextView>(R.id.fragment_info_search_edittext).text.toString()
                // An empty keyword resets refreshExtraData to false before the reload, while a
                // non-empty one leaves the flag as it was.
                if (TextUtils.isEmpty(keyWord)) {
                    refreshExtraData(false)
                }
                // Every search action reloads with DEFAULT_PAGE_MAX_ID and isLoadMore false, an
                // empty keyword included.
                mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false)
            }
        }
        // throttleFirst drops further taps within one second, so a double tap cannot finish the
        // activity or set the result twice.
        RxView.clicks(rootView.findViewById(R.id.fragment_search_back)).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { mActivity.finish() }
        RxView.clicks(rootView.findViewById(R.id.tv_complete)).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            mActivity.setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(BUNDLE_AT_USER, mChoosedUsers))
            mActivity.finish()
        }
    }

    override fun refreshExtraData(): Boolean {
        return refreshExtraData
    }

    override fun refreshExtraData(refresh: Boolean) {
        refreshExtraData = refresh
    }

    override fun setEmptView(): Int {
        return if (TextUtils.isEmpty(keyWord)) R.mipmap.img_default_nobody_follow else R.mipmap.img_default_notfound
    }

    override fun onNetResponseSuccess(data: List<UserInfoBean>, isLoadMore: Boolean) {
        // Rows are new objects, so the ticked users are matched by user_id.
        for (userInfoBean in data) {
            userInfoBean.isChoosed = mChoosedUsers.any { it.user_id == userInfoBean.user_id }
        }
        // The follow tip shows only for the list loaded without a keyword.
        requireView().findViewById<View>(R.id.tv_follow_tip).visibility = if (TextUtils.isEmpty(keyWord)) View.VISIBLE else View.GONE
        // isChoosed is set before the base class takes the rows, so they render with the right
        // tick.
        super.onNetResponseSuccess(data, isLoadMore)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val user = mListDatas[position]
        if (isSingle) {
            // In single mode the tapped user is returned alone as a Parcelable under at_user, not
            // as a list.
            mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_AT_USER, user as Parcelable))
            mActivity.finish()
            return
        }
        if (user.isChoosed) {
            // The user is removed by user_id rather than by identity, because the ticked entry may
            // be an object from an earlier load.
            mChoosedUsers.removeAll { it.user_id == user.user_id }
            user.isChoosed = false
        } else {
            // Ticking stops at MAX_AT_USERS: with 10 users ticked, an eleventh tap only shows a
            // snack, while unticking still works.
            if (mChoosedUsers.size >= MAX_AT_USERS) {
                showSnackErrorMessage(getString(R.string.max_onece_choose_at_user_tip))
                return
            }
            mChoosedUsers.add(user)
            user.isChoosed = true
        }
        // refreshData redraws the tapped row, and notifyDataChanged redraws the tag flow of ticked
        // users.
        refreshData(position)
        choosedAdapter.notifyDataChanged()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning false leaves long presses unhandled.
        return false
    }

    companion object {
        const val BUNDLE_AT_USER = "at_user"
        private const val MAX_AT_USERS = 10
    }
}

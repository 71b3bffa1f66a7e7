/*
 * Lists users who can be invited into a circle, with a search box and a cancel button in place of
 * a toolbar. The presenter reads getKeyWords on every request and uses getMaxId as the paging
 * value. Text changes trigger a fresh reload, and cancel closes the hosting activity.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class CircleInviteUserListFragment : TSListFragment<CircleInviteUserListContract.Presenter, UserInfoBean>(), CircleInviteUserListContract.View {

    /**
     * The paging value is the number of rows already loaded, so it acts as an offset. Example:
     * with 20 users shown, the next page is requested with maxId 20.
     */
    override fun getMaxId(data: List<UserInfoBean>): Long = mListDatas.size.toLong()

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        // rootView must be non-null here, because both views are looked up on it.
        RxView.clicks(rootView!!.findViewById<View>(R.id.tv_cancle_search_circle_invite_user))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    mActivity.finish()
                }
        // A search runs once the text has rested for 500 ms, and reloads from offset 0 as a fresh
        // list.
        RxTextView.afterTextChangeEvents(rootView.findViewById<TextView>(R.id.et_search_circle_invite_user)).debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    mPresenter.requestNetData(0, false)
                }
    }



    /**
     * Requires arguments to be set, as newInstance does with the activity's extras. The circle
     * info is read from them once, when the adapter is created.
     */
    override fun getAdapter(): CircleInviteUserListAdapter = CircleInviteUserListAdapter(context!!, mListDatas, arguments!!.getParcelable(BUNDLE_CIRCLE_INFO))

    override fun setEmptView(): Int = R.mipmap.img_default_nobody
    override fun getBodyLayoutId(): Int = R.layout.fragment_circle_invite_friends_list

    /**
     * Reads the live text of the search box on each call, so the view must already exist when the
     * presenter calls it.
     */
    override fun getKeyWords(): String = view!!.findViewById<DeleteEditText>(R.id.et_search_circle_invite_user).text.toString()

    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    override fun showToolbar(): Boolean = false

    override fun showToolBarDivider(): Boolean = false
    companion object {
        const val BUNDLE_CIRCLE_INFO = "bundle_circle_info"
        fun newInstance(bundle: Bundle?): CircleInviteUserListFragment {
            val fragment = CircleInviteUserListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

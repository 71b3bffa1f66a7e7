/*
 * Lets the user pick up to ten users from a list or a keyword search and returns them to the
 * caller. Users can arrive preselected through the BUNDLE_CHOOSE_USER argument and are kept in one
 * choosedUsers list. Every network page is marked against that list, so checks survive reloads and
 * searches. Tapping a row toggles it, then refreshChoosedUserDisplay rebuilds a line of clickable
 * names, each of which removes its user, and may show a one-time tip when the choices exceed the
 * owned finger heart cards. The complete button sends the chosen list back with RESULT_OK under
 * the same key.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkMetadata
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupType
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.widget.popwindow.FingerHeartTipPop
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_finger_heart_choose_userlist.*
import java.util.concurrent.TimeUnit

class FingerHeartChooseUserFragment : TSListFragment<FingerHeartChooseUserContract.Presenter, UserInfoBean>(), FingerHeartChooseUserContract.View, MultiItemTypeAdapter.OnItemClickListener {

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_finger_heart_choose_userlist
    }

    /**
     * Contract view of the backing choosedUsers list, so anything using the contract sees the same
     * instance this fragment changes.
     */
    override val mChoosedUsers: ArrayList<UserInfoBean>
        get() = choosedUsers

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // The adapter is given mListDatas itself, so setting isChoosed on those items and calling
        // refreshData is enough to redraw the check icons.
        return FingerHeartChooseUserListAdapter(requireContext(), mListDatas).also { it.setOnItemClickListener(this) }
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    private val choosedUsers = ArrayList<UserInfoBean>()

    override var keyWord: String? = null
        private set

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // The count is read once so the label and the layout branch agree; at zero the cards row
        // is hidden and the follow tip gets 15dp top padding instead of 5dp.
        val heartSum = heartSum
        tv_finger_heart_cards.text = heartSum.toString()
        if (heartSum == 0) {
            ll_finger_heart_cards.visibility = View.GONE
            tv_follow_tip.setPadding(tv_follow_tip.paddingLeft, ConvertUtils.dp2px(context, 15f), tv_follow_tip.paddingRight, tv_follow_tip.paddingBottom)
        } else {
            ll_finger_heart_cards.visibility = View.VISIBLE
            tv_follow_tip.setPadding(tv_follow_tip.paddingLeft, ConvertUtils.dp2px(context, 5f), tv_follow_tip.paddingRight, tv_follow_tip.paddingBottom)
        }
    }

    // Finger heart cards owned by the current user, 0 when unavailable
    private val heartSum: Int
        get() {
            return try {
                AppApplication.getAuthBean().user.heart.sum
            } catch (e: Exception) {
                0
            }
        }

    override fun initView(rootView: View) {
        super.initView(rootView)
        if (arguments != null) {
            // The complete button writes its result under this same key, so a caller can pass a
            // previous result straight back in to reopen the picker with those users chosen.
            val userInfoBeans = requireArguments().getParcelableArrayList<UserInfoBean>(BUNDLE_CHOOSE_USER)
            if (userInfoBeans != null) {
                mChoosedUsers.addAll(userInfoBeans)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_complete).isEnabled = true
        initExtras()


        setLefteTxtColortoBlcak()
        // Only the IME search action starts a query. The typed text becomes keyWord, an empty
        // search clears the refreshExtraData flag, and the list is requested again from 0 rather
        // than appended.
        RxTextView.editorActionEvents(requireView().findViewById(R.id.fragment_info_search_edittext)).subscribe { event: TextViewEditorActionEvent ->
            if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = requireView().findViewById<DeleteEditText>(R.id.fragment_info_search_edittext).text.toString()
                if (TextUtils.isEmpty(keyWord)) {
                    refreshExtraData(false)
                }
                mPresenter!!.requestNetData(0L, false)
            }
        }
        // Taps are throttled to one per second and bound to the fragment lifecycle, so a quick
        // double tap acts once.
        RxView.clicks(requireView().findViewById(R.id.fragment_search_back)).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { v: Void? -> onBackPressed() }
        // Returns the current choice, which may be empty, as a parcelable list with RESULT_OK and
        // closes the screen.
        RxView.clicks(requireView().findViewById(R.id.tv_complete)).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { v: Void? ->
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelableArrayList(BUNDLE_CHOOSE_USER, mChoosedUsers)
            intent.putExtras(bundle)
            mActivity.setResult(Activity.RESULT_OK, intent)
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

    /**
     * Finishes without setting a result, so leaving by back or the search back arrow drops the
     * changes; true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    /**
     * Each incoming user is marked only if its user_id matches a chosen one, so fresh objects from
     * a new page or search keep their check state; marking happens before
     * super.onNetResponseSuccess receives the data.
     */
    override fun onNetResponseSuccess(data: List<UserInfoBean>, isLoadMore: Boolean) {
        for (userInfoBean in data) {
            userInfoBean.isChoosed = false
            for (chooseUser in mChoosedUsers) {
                if (userInfoBean.user_id == chooseUser.user_id) {
                    userInfoBean.isChoosed = true
                }
            }
        }
        // The follow tip is shown only for the unfiltered list and hidden while a keyword is set.
        requireView().findViewById<TextView>(R.id.tv_follow_tip).visibility = if (TextUtils.isEmpty(keyWord)) View.VISIBLE else View.GONE
        super.onNetResponseSuccess(data, isLoadMore)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (mListDatas[position].isChoosed) {
            // Removal goes by user_id, so it also drops a chosen copy that is a different object,
            // such as one passed in through the arguments.
            mChoosedUsers.removeAll { it.user_id == mListDatas[position].user_id }
            mListDatas[position].isChoosed = false
        } else {
            // With ten already chosen, tapping an eleventh user shows the error and returns before
            // anything changes; unchoosing is never limited.
            if (mChoosedUsers.size >= 10) {
                showSnackErrorMessage(getString(R.string.max_onece_choose_at_user_tip))
                return
            }
            mChoosedUsers.add(mListDatas[position])
            mListDatas[position].isChoosed = true

        }
        // Redraws only the tapped row, then rebuilds the chosen-names line.
        refreshData(position)
        refreshChoosedUserDisplay()
    }

    private fun refreshChoosedUserDisplay() {
        enableCompleteButton()

        showFingerHeartTip()
        val choosedUser = StringBuilder()
        if (mChoosedUsers.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_choosed_user).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_choosed_user).visibility = View.VISIBLE
            for (mChoosedUser in mChoosedUsers) {
                choosedUser.append(mChoosedUser.name).append("，")
            }
            // Drops the trailing full-width comma: chosen A and B build "A，B，" and become "A，B".
            // The list is non-empty here, so the buffer is never empty.
            choosedUser.deleteCharAt(choosedUser.length - 1)
            requireView().findViewById<TextView>(R.id.tv_choosed_user).text = choosedUser.toString()

            val links = java.util.ArrayList<Link>()
            for (user in mChoosedUsers) {
                // Each chosen name becomes a link in the user colour with no underline, and
                // clicking it removes that user through onChoosedLinkClick.
                val link = Link(user.name).setTextColor(ContextCompat.getColor(requireContext(), R.color.finger_objecets_user_color)).setTextColorOfHighlightedLink(ContextCompat.getColor(requireContext(), R.color.finger_objecets_user_color)).setUnderlined(false).setOnClickListener { t, metadata, i -> onChoosedLinkClick(user, this@FingerHeartChooseUserFragment, t, metadata, i) }
                links.add(link)
            }
            if (links.size > 0) {
                ConvertUtils.stringLinkConvert(requireView().findViewById(R.id.tv_choosed_user), links, false)
            }
        }
    }

    private fun enableCompleteButton() {
        requireView().findViewById<TextView>(R.id.tv_complete).isEnabled = true
    }

    // Shows a one-time tip when more users are chosen than finger heart cards are owned
    private fun showFingerHeartTip() {
        val heartSum = heartSum
        // tipShown limits this to one popup per fragment instance. With three cards, choosing a
        // fourth user shows it, and later choices never show it again. With no cards there is no
        // tip, since the cards row it attaches to is hidden.
        if (!tipShown && heartSum > 0 && mChoosedUsers.size > heartSum) {
            tipShown = true
            tipPopup = XPopup.Builder(context).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation).hasShadowBg(false).popupType(PopupType.AttachView).offsetY(-32)
                    .offsetX(8).atView(mRootView.findViewById(com.wanhua.lulu.R.id.ll_finger_heart_cards)).asCustom(FingerHeartTipPop(requireContext(), getString(R.string.pop_finger_heart_card_choose_tip), true))
            tipPopup?.show()
        }
    }

    /**
     * Removes the clicked user from the chosen users and unmarks it in the list.
     */
    private fun onChoosedLinkClick(user: UserInfoBean, fragment: FingerHeartChooseUserFragment, t: String?, metadata: LinkMetadata?, i: Int) {
        val user_id = user.user_id
        // Removes by equality with the object the link was built from, which is taken from
        // mChoosedUsers itself; the loop below then clears the list rows by user_id.
        fragment.mChoosedUsers.remove(user)
        for (userInfoBean in fragment.mListDatas) {
            if (userInfoBean.user_id == user_id) {
                userInfoBean.isChoosed = false
            }
        }
        // The row position is not known here, so the whole list is redrawn before the names line
        // is rebuilt.
        fragment.refreshData()
        fragment.refreshChoosedUserDisplay()
    }


    /**
     * Read and written only through the contract accessors; an empty search sets it to false.
     */
    private var refreshExtraData: Boolean = false
    private var tipPopup: BasePopupView? = null

    private var tipShown: Boolean = false

    private fun initExtras() {
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 3000
        const val BUNDLE_CHOOSE_USER = "bundle_choose_user"
        /**
         * With null args no arguments are set, so initView starts with no preselected users.
         */
        fun newInstance(args: Bundle?): FingerHeartChooseUserFragment {
            val fragment = FingerHeartChooseUserFragment()
            args?.let { fragment.arguments = it }
            return fragment
        }
    }
}

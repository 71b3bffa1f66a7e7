/*
 * Shows the current user's questions and answers as a two-tab pager, and marks the "adoption"
 * message count as read when its data is initialised. It is also the comment-click listener for
 * the answers tab. On each click it shows one DynamicCommentFragment in the comment_content
 * container, creating it once and reusing it after that. A BottomSheetCallback hides that fragment
 * again when its sheet is hidden. The commentFragment and lastDynamicId fields carry state from
 * one click to the next.
 */
package com.evratix.thinksnsplus.modules.qa.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract
import com.evratix.thinksnsplus.modules.qa.detail.QADynamicFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment

class QAMineViewPagerFragment : TSViewPagerFragment<FollowFansListContract.Presenter>(),DynamicFragment.OnCommentClickListener {

    /**
     * Null until the first showCommentView call, then reused for every later call; the bottom
     * sheet callback reads it to hide the fragment.
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic shown last, or 0 when none was shown or its id was null; used to skip
     * updateDynamic when the same item is opened again.
     */
    private var lastDynamicId: Long = 0;

    override fun initData() {
        super.initData()
        // The call is fire-and-forget: the success handler is empty, so the result is ignored.
        AppApplication.AppComponentHolder.getAppComponent().userInfoRepository().clearUserMessageCount("adoption")
            .subscribe(object : BaseSubscribeForV2<Any>() {
                override fun onSuccess(data: Any?) {
                }
            });
    }

    override fun initFragments(): MutableList<Fragment> {
        val fragmentList: MutableList<Fragment> = mutableListOf();
        // List order must match initTitles: index 0 is the questions tab, index 1 the answers tab.
        fragmentList.add(QAListFragment.newInstance(5, AppApplication.getMyUserId()));
        // Passing this as the listener routes comment taps in the answers list to showCommentView
        // below.
        fragmentList.add(QADynamicFragment.newInstance(0,"qa_list_mine",this));
        return fragmentList;
    }

    override fun initTitles(): MutableList<String> {
        val titleList: MutableList<String> = mutableListOf();
        titleList.add(getString(R.string.question));
        titleList.add(getString(R.string.answer_qa));
        return titleList;
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The status bar is used but no status view is (see the two overrides below), so the
        // container is padded down by the status bar height.
        view!!.findViewById<LinearLayout>(R.id.ll_mine_qa_tontainer).setPadding(0,
            DeviceUtils.getStatuBarHeight(context), 0, 0)
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun getOffsetPage(): Int {
        return 2
    }


    override fun setUseSatusbar(): Boolean {
        return true;
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_qa_mine_coantiner_viewpager
    }

    companion object {
        fun newInstance(): QAMineViewPagerFragment {
            val fragment = QAMineViewPagerFragment();
            return fragment;
        }
    }

    override fun showCommentView(
        dynamicDetailBean: DynamicDetailBean?,
        position: Int,
        onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener?
    ) {
        // A null bean shows nothing and leaves lastDynamicId unchanged.
        if (dynamicDetailBean == null) {
            return
        }
        // On the first call the bean travels in the fragment arguments; later calls set it on the
        // existing instance.
        if (commentFragment == null) {
            val bundle: Bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBean)
            commentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        // A new callback is attached on every call.
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())
        // Without a fragment manager the method returns here, so lastDynamicId is not updated.
        val fragmentManager = fragmentManager ?: return
        // Trace: opening id 7 first adds the fragment and stores 7; opening 7 again only shows it
        // and the sheet; opening 9 also calls updateDynamic.
        if (!commentFragment!!.isAdded) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.comment_content, commentFragment!!)
            fragmentTransaction.commit()
        } else {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.show(commentFragment!!)
            fragmentTransaction.commit()
            // A null id always forces the update, because it cannot be matched against the stored
            // id.
            if (null == dynamicDetailBean.id || lastDynamicId != dynamicDetailBean.id){
                // 更新 动态详情信息
                commentFragment!!.updateDynamic(dynamicDetailBean)
            }
            commentFragment!!.showBottomSheet()
        }
        // A null id is stored as 0.
        lastDynamicId = dynamicDetailBean.id ?: 0L

    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only STATE_HIDDEN hides the fragment. commitAllowingStateLoss lets the hide commit
            // even if state was already saved when the sheet closes.
            if (commentFragment != null
                && newState == BottomSheetBehavior.STATE_HIDDEN
            ) {
                val fragmentManager: FragmentManager = fragmentManager ?: return
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.hide(commentFragment!!)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offset 0 (collapsed) hides the shadow and 1 (expanded) shows it; offsets in between
            // leave it as it is.
            if (slideOffset == 0f) {
                if (commentFragment != null) {
                    commentFragment!!.hideShadow()
                }
            } else if (slideOffset == 1f) {
                if (commentFragment != null) {
                    commentFragment!!.showShadow()
                }
            }
        }
    }



}

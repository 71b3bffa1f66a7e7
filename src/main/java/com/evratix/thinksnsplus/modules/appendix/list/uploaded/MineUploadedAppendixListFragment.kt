/*
 * Shows the user's uploaded attachments as a list where items can be chosen, up to a limit, and
 * handed back to the caller. Both a row tap and toggleChoose go through toggleChoosed. It flips
 * the item's choosed flag, redraws that row and updates the confirm button with the chosen count.
 * confirmDelete puts the chosen items into the activity result and closes the screen. The search
 * bar filters on each text change, and the right toolbar button opens the attachment management
 * screen.
 */
package com.evratix.thinksnsplus.modules.appendix.list.uploaded

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.appendix.list.AppendixListFragment
import com.evratix.thinksnsplus.modules.appendix.mine.MIneAppendixActivity
import com.evratix.thinksnsplus.widget.TSSearchView

class MineUploadedAppendixListFragment : AppendixListFragment() {



    override fun initView(rootView: View) {
        super.initView(rootView)
        view!!.findViewById<TSSearchView>(R.id.top_seach).visibility = View.VISIBLE
        view!!.findViewById<TSSearchView>(R.id.top_seach).setOnSearchClickListener(object : TSSearchView.OnSearchClickListener{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change runs doSearch with the current text. The search-click callback
                // does nothing.
                doSearch(s.toString())
            }

            override fun onSearchClick(view: View?) {
            }

        })
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }


    override fun setRightClick() {
        // No extras are passed, so the management screen opens on its first tab.
        startActivity(Intent(mActivity, MIneAppendixActivity::class.java))
    }

    private fun toggleChoosed(position: Int) {
        // The limit only blocks adding. For example, with maxNum 3 and three items chosen, tapping
        // an unchosen row shows the error and changes nothing, while tapping a chosen row still
        // deselects it.
        if (!mListDatas[position].choosed&&getChooseData().size >= maxNum) {
            showSnackErrorMessage(getString(R.string.max_choose_count, maxNum))
            return
        }
        mListDatas[position].choosed = !mListDatas[position].choosed
        refreshData(position)
        val chooseData = getChooseData()
        // The button is hidden when nothing is chosen and shows the count otherwise, for example 2
        // after two picks.
        view!!.findViewById<TextView>(R.id.tv_sure_submit).visibility = if (chooseData.size <= 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_sure_submit).text = getString(R.string.sure_submit, chooseData.size)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        toggleChoosed(position)
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    /**
     * contentView 是否使用status
     *
     * @return
     */
    override fun setUseStatusView(): Boolean {
        return false
    }


    override fun isLoadingMoreEnable(): Boolean {
        return true
    }

    /**
     * 是否允许下拉刷新
     *
     * @return
     */
    override fun isRefreshEnable(): Boolean {
        return true
    }


    override fun showToolbar(): Boolean {
        return true
    }


    override fun toggleChoose(position: Int) {
        toggleChoosed(position)
    }

    /**
     * This does not delete anything. It returns the chosen items with RESULT_OK under
     * "bundle_appendix_bean", the key the launcher's parseResult reads.
     */
    override fun confirmDelete() {
        val b=Bundle()
        val chooseData = getChooseData()
        val it=Intent()
        b.putParcelableArrayList("bundle_appendix_bean",chooseData)
        it.putExtras(b)
        mActivity.setResult(Activity.RESULT_OK,it)
        mActivity.finish()
    }


    override fun setCenterTitle(): String {
        return getString(R.string.mine_uploaded_file)
    }

    override fun setRightImg(): Int {
        return R.mipmap.title_upload
    }


    companion object {
        fun newInstance(): MineUploadedAppendixListFragment {
            val fragment = MineUploadedAppendixListFragment()
            val bundle = Bundle()
            // Page type 4 is stored first. The hosting activity later merges its own intent extras
            // into this same bundle.
            bundle.putInt("bundle_page_type", 4)
            fragment.arguments = bundle
            return fragment
        }
    }
}

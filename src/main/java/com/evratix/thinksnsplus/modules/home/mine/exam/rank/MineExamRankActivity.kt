/*
 * Opens the exam ranking screen: start packs the exam id into the launch intent, and getFragment
 * passes those extras unchanged to the list fragment, which reads the id and loads the ranking.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import android.content.Context
import android.content.Intent

import com.evratix.baseproject.base.TSActivity

class MineExamRankActivity : TSActivity<MineExamRankListPresenter, MineExamRankListFragment>() {

    companion object {
        fun start(context: Context, examId: Long?) {
            val intent = Intent(context, MineExamRankActivity::class.java)
            intent.putExtra(MineExamRankListFragment.examIdKey, examId)
            context.startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun componentInject() {

    }

    override fun getFragment(): MineExamRankListFragment {
        return MineExamRankListFragment.newInstance(intent.extras)
    }
}

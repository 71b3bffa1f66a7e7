/*
 * Opens the study detail screen. start puts the study id into the intent's extras, and getFragment
 * passes those same extras to StudyDetailFragment, which reads the id back under STUDY_ID.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity

/**
 *
 * @Description:培训任务列表
 */
class StudyDetailActivity : TSActivity<StudyDetailPresenter, StudyDetailFragment>() {
    override fun getFragment(): StudyDetailFragment {
        return StudyDetailFragment.newInstance(intent.extras)
    }

    override fun componentInject() {

    }

    companion object {

        fun start(context: Context, id: Long) {
            val intent = Intent(context, StudyDetailActivity::class.java)
            val bundle = Bundle()
            // The key must match the one StudyDetailFragment.onCreate reads. Otherwise the
            // fragment keeps its default id of 0.
            bundle.putLong(StudyDetailFragment.STUDY_ID, id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}

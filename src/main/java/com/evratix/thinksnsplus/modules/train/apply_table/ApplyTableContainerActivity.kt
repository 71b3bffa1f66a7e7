/*
 * Opens the applicant list for one training. start packs the given TrainBean into the intent
 * extras under its class simple name, and getFragment passes those extras unchanged to the pager
 * fragment, which reads the training back under the same key.
 */
package com.evratix.thinksnsplus.modules.train.apply_table

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesContainerPresenter

class ApplyTableContainerActivity : TSActivity<ActivitiesContainerPresenter, ApplyTableViewPagerFragment>() {

    override fun getFragment(): ApplyTableViewPagerFragment = ApplyTableViewPagerFragment.newInstance(intent.extras)

    override fun initListeners() {}

    override fun componentInject() {}

    companion object {

        fun start(context: Context, data: TrainBean) {
            val intent = Intent(context, ApplyTableContainerActivity::class.java)
            val bundle = Bundle()
            // The key must match the one ApplyTableViewPagerFragment reads with getParcelable;
            // with any other key, the pages receive a null training.
            bundle.putParcelable(TrainBean::class.java.simpleName, data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}

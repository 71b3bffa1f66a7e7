/*
 * Hosts the screen for picking rules. start puts any rules picked earlier into the intent extras
 * and launches the screen for a result, and getFragment passes those extras on as the fragment's
 * arguments.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean

class FingerHeartChooseRuleActivity : TSActivity<FingerHeartChooseRulePresenter, FingerHeartChooseRuleFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): FingerHeartChooseRuleFragment {
        return FingerHeartChooseRuleFragment.newInstance(intent.extras)
    }

    fun initListener(){

    }

    companion object {
        /**
         * 启动
         */
        fun start(src: Activity,datas:ArrayList<DynamicPrincipleBean>?) {
            var intent = Intent(src, FingerHeartChooseRuleActivity::class.java)
            var bundle = Bundle()
            // With no list, no extras are added, so intent.extras is null and the fragment starts
            // with nothing preselected.
            if (datas!=null) {
                bundle.putParcelableArrayList(FingerHeartChooseRuleFragment.KEY_RULE_DATA, datas)
                intent.putExtras(bundle)
            }
            // The caller reads the returned list under KEY_RULE_DATA when this request code comes
            // back.
            src.startActivityForResult(intent, 1059)
        }
    }

}

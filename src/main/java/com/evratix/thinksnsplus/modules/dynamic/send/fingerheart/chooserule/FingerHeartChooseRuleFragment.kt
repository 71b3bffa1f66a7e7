/*
 * Shows the rule list that the presenter loads and lets the user toggle items. Rules picked
 * earlier arrive as arguments in onCreate, and the presenter uses them to pre-mark matching items
 * by id. Each tap flips isChoosed on the list bean. Only the confirm button turns those flags into
 * the returned list. Both toolbar buttons end the activity with RESULT_OK and put the list under
 * KEY_RULE_DATA.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

class FingerHeartChooseRuleFragment : TSListFragment<FingerHeartChooseRuleContract.Presenter, DynamicPrincipleBean>(), FingerHeartChooseRuleContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Starts as the rules passed in. setRightClick replaces its contents with the items checked at
     * confirm time.
     */
    private var choosedDatas:ArrayList<DynamicPrincipleBean>?= null

    @Inject
    lateinit var mRulePresenter: FingerHeartChooseRulePresenter

    override fun initView(rootView: android.view.View) {
        super.initView(rootView)
        setRightButtonStyle()
        mToolbarLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back, Color.BLACK), null, null, null)
    }

    fun initEvent() {

    }

    /**
     * 在视图刷新之后去刷新去初始化数据
     */
    private fun refreshAfterInit() {
        initData()
    }

    override fun getAdapter(): MultiItemTypeAdapter<DynamicPrincipleBean> {
        // A single delegate draws every row, and this fragment receives the clicks.
        return MultiItemTypeAdapter(context, mListDatas).apply{
            addItemViewDelegate(object : FingerHeartChooseRuleAdapter(){

            })
            setOnItemClickListener(this@FingerHeartChooseRuleFragment)
        }
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
        if (arguments != null) {
            // The presenter compares loaded ids against this list, so it has to be set before the
            // first network load succeeds.
            choosedDatas = arguments!!.getParcelableArrayList<DynamicPrincipleBean>(KEY_RULE_DATA)
        }
    }

    override fun onItemClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Only the bean's flag changes here, and choosedDatas stays as it is until confirm.
        // refreshData(position) redraws that row so the check icon follows the flag.
        mListDatas[position].isChoosed = !mListDatas[position].isChoosed
        refreshData(position)
    }

    override fun onItemLongClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    override fun getChoosedDatas(): ArrayList<DynamicPrincipleBean>? {
       return choosedDatas
    }

    override fun refreshNoDataShowTip() {
        // When no data comes back, the list is emptied.
        mListDatas.clear()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.finger_heart_rule_title)
    }

    override fun setRightTitle(): String {
        return getString(R.string.determine)
    }

    /**
     * Returns choosedDatas as it was passed in, so toggles made on screen are dropped. When it is
     * null, the result carries an empty bundle.
     */
    override fun setLeftClick() {
        var intent = Intent()
        var bundle = Bundle()
        if (choosedDatas!=null) {
            bundle.putParcelableArrayList(KEY_RULE_DATA, choosedDatas)
        }
        intent.putExtras(bundle)
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()

    }

    override fun setRightClick() {
        if (choosedDatas==null) {
            choosedDatas = arrayListOf()
        }
        // Clearing first means a rule passed in but missing from the loaded list is not returned.
        choosedDatas!!.clear()
        // Keeps list order. For example, with rows A picked, B not and C picked, the result is [A,
        // C].
        mListDatas.forEach {
            if (it.isChoosed) {
                choosedDatas!!.add(it)
            }
        }
        var intent = Intent()
        var bundle = Bundle()
        if (choosedDatas!=null) {
            bundle.putParcelableArrayList(KEY_RULE_DATA, choosedDatas)
        }
        intent.putExtras(bundle)
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    private fun injectComponent() {
        // Builds the component from the app component and a module that wraps this fragment as the
        // view, then fills mRulePresenter.
        DaggerFingerHeartChooseRuleComponent
                .builder()
                .appComponent((AppApplication.AppComponentHolder.getAppComponent()))
                .fingerHeartChooseRuleModule(FingerHeartChooseRuleModule(this))
                .build()
                .inject(this)
    }

    companion object {
        /**
         * The same key carries the preselected list in and the result list out.
         */
        const val KEY_RULE_DATA = "bundle_fingerheart_rule_data"

        /**
         * A null bundle leaves arguments null, so choosedDatas stays null.
         */
        fun newInstance(bundle: Bundle?): FingerHeartChooseRuleFragment {
            val list = FingerHeartChooseRuleFragment()
            list.arguments = bundle
            return list
        }
    }
}

/*
 * Loads the rule list from the dynamic repository. The cache path always reports empty, which
 * sends loading to the network request. On success, each loaded bean whose id matches a rule the
 * view already holds is marked picked before the list is handed to the view. Exceptions and
 * failures both go to onResponseError. An exception passes its throwable, while a failure passes
 * null.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class FingerHeartChooseRulePresenter @Inject constructor(rootInfoListView: FingerHeartChooseRuleContract.View): AppBasePresenter<FingerHeartChooseRuleContract.View>(rootInfoListView),
        FingerHeartChooseRuleContract.Presenter {

    /**
     * Each request overwrites this with its own subscription.
     */
    private var subscription:Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Nothing is cached, so rule items only ever come from requestNetData.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        subscription = baseDynamicRepository.getDynamicPrinciples().subscribe(object : BaseSubscribeForV2<List<DynamicPrincipleBean>>() {
            override fun onSuccess(data: List<DynamicPrincipleBean>) {
                var choosedDatas = mRootView.getChoosedDatas()
                // For example, with loaded ids 1, 2, 3 and picked ids [2], only bean 2 gets
                // isChoosed true. Flags are only ever set here, never cleared. The nested loop
                // costs loaded times picked comparisons.
                data.forEach{ dynamicPrincipleBean ->
                    choosedDatas?.forEach { choosedDatas ->
                        if (dynamicPrincipleBean.id == choosedDatas.id) {
                            dynamicPrincipleBean.isChoosed = true
                        }
                    }
                }
                mRootView.onNetResponseSuccess(data,isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable,isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // The failure's message and code are not passed to the view.
                mRootView.onResponseError(null,isLoadMore)
            }
        })
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<out DynamicPrincipleBean>, isLoadMore: Boolean): Boolean {
        // Returns false without storing anything.
        return false
    }

    override fun isCacheEnable(): Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}

/*
 * The address screen's presenter adds nothing to the shared base presenter. Dagger constructs it
 * with the view and, because it is scoped, makes one per component.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

@FragmentScoped
class ChooseActivitiesAddressPresenter @Inject constructor(rootView: ChooseActivitiesAddressContract.View)
    : AppBasePresenter<ChooseActivitiesAddressContract.View>(rootView), ChooseActivitiesAddressContract.Presenter

package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * 活动首页容器
 */
@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(ActivitiesContainerPresenterModule::class)])
interface ActivitiesContainerComponent : InjectComponent<ActivitiesContainerFragment>

/*
 * Dagger component that injects LookCertificateActivity. It takes app-wide bindings from
 * AppComponent and the contract view from LookCertificateModule.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(LookCertificateModule::class)])
interface LookCertificateComponent : InjectComponent<LookCertificateActivity>{}

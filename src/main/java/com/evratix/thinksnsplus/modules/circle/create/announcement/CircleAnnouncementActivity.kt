/*
 * Hosts the announcement form and hands the activity's own extras to the fragment as its
 * arguments, so the extra keys are the argument keys. componentInject passes mContanierFragment as
 * the view, so the fragment must already exist when injection runs.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 发布圈子公告。extras：bundle_circle_id（圈子 id）、bundle_circle_announce（当前公告）
 */
class CircleAnnouncementActivity : TSActivity<CircleAnnouncementPresenter, CircleAnnouncementFragment>() {

    override fun getFragment(): CircleAnnouncementFragment = CircleAnnouncementFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerCircleAnnouncementComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .circleAnnouncementModule(CircleAnnouncementModule(mContanierFragment))
                .build()
                .inject(this)
    }
}

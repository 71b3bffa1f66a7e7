package com.evratix.thinksnsplus.modules.activities.detail.users

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 想参加、感兴趣一个活动的人: opened with the activity's id. Its list (ActivitiesUserPresenter) is not joined yet.
 */
class ActivitiesUserActivity : AppCompatActivity() {
    companion object {
        const val BUNDLE_ACTIVITY_ID = "activity_id"

        @JvmStatic
        fun start(context: Activity, activityId: Int) {
            context.startActivity(Intent(context, ActivitiesUserActivity::class.java).putExtra(BUNDLE_ACTIVITY_ID, activityId))
        }
    }
}

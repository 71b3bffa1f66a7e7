package com.evratix.thinksnsplus.modules.circle.edit

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.data.beans.CircleListBean

/**
 * Edits a circle (extra "topic"); a change comes back with RESULT_OK and the circle under "topic".
 */
class EditCircleActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 1994

        @JvmStatic
        fun start(activity: Activity, circle: CircleListBean) {
            activity.startActivityForResult(Intent(activity, EditCircleActivity::class.java)
                    .putExtra("topic", circle as Parcelable), REQUEST_CODE)
        }
    }
}

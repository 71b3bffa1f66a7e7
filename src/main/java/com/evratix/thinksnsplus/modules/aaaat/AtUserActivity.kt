package com.evratix.thinksnsplus.modules.aaaat

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Choosing the users to mention (@); the commit holds no content for it.
 */
class AtUserActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE_AT_USER = 1995

        fun startForResult(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.context, AtUserActivity::class.java), REQUEST_CODE_AT_USER)
        }
    }
}

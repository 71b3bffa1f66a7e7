/*
 * Opens the chapter publishing screen for a course: start puts courseId under BUNDLE_COURSE_ID,
 * and a null context opens nothing.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class PublishChapterActivity : AppCompatActivity() {
    companion object {
        const val BUNDLE_COURSE_ID = "bundle_course_id"

        fun start(context: Context?, courseId: Long, chapter: Any?) {
            context?.startActivity(Intent(context, PublishChapterActivity::class.java).putExtra(BUNDLE_COURSE_ID, courseId))
        }
    }
}

/*
 * Gives Dagger the view passed in here, which becomes the presenter's constructor argument.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users

import dagger.Module
import dagger.Provides

@Module
class OnlineCourseJoinedUsersPresenterModule(var mContract: OnlineCourseJoinedUsersListContract.View) {

    @Provides
    fun provideContract(): OnlineCourseJoinedUsersListContract.View {
        return mContract
    }
}

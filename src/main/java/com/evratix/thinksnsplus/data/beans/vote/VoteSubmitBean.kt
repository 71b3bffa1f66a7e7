/*
 * Collects a vote submission; the index list reference is fixed, but its contents can change.
 */
package com.evratix.thinksnsplus.data.beans.vote

data class VoteSubmitBean(

        var anonymous: Int = 0,
        val index: ArrayList<Int> = ArrayList(),
        /**
         * 投票类型
         * @see TYPE_VOTE_FEED
         * @see TYPE_VOTE_COURSE
         */
        val type: String = TYPE_VOTE_FEED
) {

    /**
     * The two values that the type field is documented to take.
     */
    companion object {
        /**动态投票*/
        const val TYPE_VOTE_FEED = "feed"
        /**课程投票*/
        const val TYPE_VOTE_COURSE = "course"
    }
}

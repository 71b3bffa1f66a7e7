package com.evratix.thinksnsplus.data.beans

/**
 * The kinds of search; value is the kind saved with a search keyword.
 */
enum class SearchModel(val value: Int) {
    HISTORY_MODE_KOWNLEDGE(1),
    HISTORY_MODE_TRAIN(2),
    HISTORY_MODE_ACTIVITY(3)
}

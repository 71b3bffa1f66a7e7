package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * A video in the rich text editor: its local file, its cover and, once uploaded, its url.
 */
class EditorVideoBean(
        var filePath: String? = null,
        var coverPath: String? = null,
        var url: String? = null
) : EditorMediaRecordBean()

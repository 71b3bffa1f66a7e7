package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * A picture in the rich text editor: its local file and, once uploaded, its url.
 */
class EditorImageBean(
        var filePath: String? = null,
        var url: String? = null
) : EditorMediaRecordBean()

package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * A picture or video placed in the rich text editor; id is its id in the editor's page.
 */
open class EditorMediaRecordBean(var id: Long = 0)

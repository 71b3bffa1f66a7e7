package com.evratix.thinksnsplus.data.beans

/**
 * A finished upload: the file's storage id and its node (the name the API refers to it by).
 */
class UploadTaskResult(
        var id: Long = 0,
        var node: String = ""
)

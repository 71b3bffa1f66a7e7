/*
 * Describes a study map by its id, title, description, certificate and medal names, sort order,
 * timestamps and its list of StudyMapTaskBean tasks, as a BaseListBean that is also Serializable.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import com.evratix.baseproject.base.BaseListBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Only id must be given; the other fields default to null, sort to 0 and tasks to a new empty
 * list.
 */
@Parcelize
data class StudyMapBean(
        val id: Long,
        val title: String? = null,
        val desc: String? = null,
        val certificate_name: String? = null,
        val medal_name: String? = null,
        val sort: Int? = 0,
        val created_at: String? = null,
        val updated_at: String? = null,
        val tasks: List<StudyMapTaskBean> = mutableListOf()) : BaseListBean(), Serializable {
    private val serialVersionUID = -6644468875941863099L
}

package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An area (province, city, district) with the area it lies in.
 */
@Parcelize
data class LocationBean(
        val id: Long = 0,
        val name: String = "",
        val parent: LocationBean? = null
) : Parcelable {
    companion object {
        /**
         * The area's names from the largest to the smallest, joined with a full-width comma,
         * e.g. "江苏省，徐州市，云龙区"; "" for no area.
         */
        @JvmStatic
        fun getlocation(location: LocationBean?): String {
            val names = ArrayList<String>()
            var area = location
            while (area != null) {
                area.name?.let { names.add(0, it) }
                area = area.parent
            }
            return names.joinToString("，")
        }
    }
}

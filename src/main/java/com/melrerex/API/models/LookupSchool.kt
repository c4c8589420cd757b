/*
 * Parcelable school lookup result whose toString gives display text, e.g. "Oak High (in North)".
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookupSchool(val id: String, val name: String, val district: String): Parcelable {
    override fun toString(): String = "$name (in $district)"
}

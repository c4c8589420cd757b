/*
 * A parcelable autocomplete entry whose stableKey is computed from both id and name through
 * HashUtil.hashStrings.
 */
package com.melrerex.ui.dashboard.search.filters

import android.os.Parcelable
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class FiltersAutocompleteItem(
    val id: String,
    val name: String
) : Parcelable {

    fun stableKey(): Long = HashUtil.hashStrings(id, name)

    override fun toString(): String = "FiltersAutocompleteItem(id=$id, name=$name)"
}

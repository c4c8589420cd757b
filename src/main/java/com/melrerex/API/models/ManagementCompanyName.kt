package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The name of a management company.
 */
@Parcelize
data class ManagementCompanyName(
    // The name of the management company
    private val name: String
) : Parcelable {
    /**
     * Exposes the private name read-only; the constructor is its only setter.
     */
    fun name(): String = name
}

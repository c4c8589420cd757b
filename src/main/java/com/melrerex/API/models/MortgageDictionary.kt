/*
 * Parcelable dictionary term that pairs a name with its text; toMortgageDictionary returns a new
 * instance holding the current field values.
 */
package com.melrerex.API.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MortgageDictionary(
    var termName: String,
    var termText: String
) : Parcelable {
    fun toMortgageDictionary() = MortgageDictionary(termName, termText)
}

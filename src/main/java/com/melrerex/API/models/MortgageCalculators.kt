/*
 * Parcelable model of mortgage calculators, split into home and personal lists so it can be passed
 * between Android components.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MortgageCalculators(
    val calculators: Calculators
) : Parcelable {
    @Keep
    @Parcelize
    data class Calculators(
        val home: List<Calculator>,
        val personal: List<Calculator>
    ) : Parcelable

    /**
     * Only url is nullable; description, id and title are always non-null strings.
     */
    @Keep
    @Parcelize
    data class Calculator(
        val description: String,
        val id: String,
        val title: String,
        val url: Uri?
    ) : Parcelable
}

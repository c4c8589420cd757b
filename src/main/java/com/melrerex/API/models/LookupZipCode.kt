/*
 * Parcelable numeric region id and ZIP code, both mutable.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookupZipCode(
    var regionId: Int,
    var zipCode: Int
): Parcelable

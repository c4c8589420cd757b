/*
 * Office model made Parcelable so it can travel through Bundles and Intents.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Office(
    val officeId: Int,
    val officeKey: String,
    val officeName: String
) : Parcelable

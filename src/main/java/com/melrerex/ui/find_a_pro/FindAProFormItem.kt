/*
 * Holds one selectable form entry. Gson maps its snake_case JSON keys, and Parcelize lets it pass
 * through a Bundle.
 */
package com.melrerex.ui.find_a_pro

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FindAProFormItem(
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("image")
    val logoUrl: String,
) : Parcelable

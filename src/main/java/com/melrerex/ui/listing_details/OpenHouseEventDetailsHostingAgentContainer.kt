/*
 * Carries a hosting agent's nullable member number, name, photo and office name; Gson fills them
 * from the snake_case JSON keys, and Android passes them between components as a Parcelable.
 */
package com.melrerex.ui.listing_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpenHouseEventDetailsHostingAgentContainer(
    @SerializedName("member_number")
    val memberNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("office_name")
    val brokerName: String?,
) : Parcelable

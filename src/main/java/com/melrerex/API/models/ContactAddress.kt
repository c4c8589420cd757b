package com.melrerex.API.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One postal address of a contact, with its kind (home, work, ...); an address not yet saved has
 * uid -1.
 */
@Parcelize
data class ContactAddress(
    @SerializedName("uid") val uid: Int,
    @SerializedName("address") val address: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
) : Parcelable

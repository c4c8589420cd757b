package com.melrerex.API.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One phone number of a contact. beProvided tells the kind of number ("m" mobile, "o" other) and
 * status whether the contact accepts text messages on it. A number not yet saved has uid -1.
 */
@Parcelize
data class ContactPhone(
    @SerializedName("uid") val uid: Int,
    @SerializedName("number") val number: String?,
    @SerializedName("be_provided") val beProvided: String?,
    @SerializedName("status") val status: Boolean,
) : Parcelable

package com.melrerex.API.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One email address of a contact; an address not yet saved has uid -1. The screens read the
 * address as email, the builders name it contactEmail.
 */
@Parcelize
data class ContactEmail(
    @SerializedName("uid") val uid: Int,
    @SerializedName("email") val contactEmail: String?,
) : Parcelable {

    @IgnoredOnParcel
    val email: String?
        get() = contactEmail
}

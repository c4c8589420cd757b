package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The "userinfo" object of an invite or a notification: the user's fields as UserContainer reads
 * them, plus the account status ("Z" for an account that was never set up) and the token that
 * lets that user finish registration. It is parceled as its own JSON, so every field of the
 * container survives.
 */
class UserInfo(
    @SerializedName("status") val status: String?,
    @SerializedName(value = "authtoken", alternate = ["auth_token", "authToken"]) val authToken: String,
) : UserContainer(), Parcelable {

    constructor() : this(status = null, authToken = "")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo =
            Gson().fromJson(source.readString(), UserInfo::class.java)

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}

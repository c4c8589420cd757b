/*
 * Represents one team entry from the JSON response, keeping every field as a nullable string, and
 * lets it travel between Android components as a Parcelable. The private parcel constructor reads
 * the five strings in the same order that writeToParcel writes them. toTeam turns a record with a
 * digits-only id into a Team and returns null for any other record.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class RandomTeamContainer(
    @SerializedName("team_id")
    val teamId: String?,

    @SerializedName("team_name")
    val name: String?,

    @SerializedName("total")
    val membersCount: String?,

    @SerializedName("team_logo")
    val logoUrl: String?,

    @SerializedName("url")
    val url: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RandomTeamContainer> = object : Parcelable.Creator<RandomTeamContainer> {
            override fun createFromParcel(parcel: Parcel) = RandomTeamContainer(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RandomTeamContainer>(size)
        }
    }

    /**
     * The read order here must match writeToParcel exactly, because swapping two reads would
     * silently put one string into another field.
     */
    private constructor(parcel: Parcel) : this(
        teamId = parcel.readString(),
        name = parcel.readString(),
        membersCount = parcel.readString(),
        logoUrl = parcel.readString(),
        url = parcel.readString(),
    )

    override fun describeContents(): Int = 0

    fun toTeam(): Team? {
        // A digit string too long for an Int passes this check but becomes -1. A non-numeric count
        // such as "abc" becomes 0.
        return if (teamId != null && TextUtils.isDigitsOnly(teamId)) {
            val logoUri: Uri? = ViewUtils.toUri(logoUrl)
            val uri: Uri? = ViewUtils.toUri(url)
            Team(
                teamId.toIntOrNull() ?: -1,
                name ?: "",
                membersCount?.toIntOrNull() ?: 0,
                logoUri,
                uri,
                false,
                null,
                null,
                null,
                null,
                null,
            )
        } else {
            null
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.teamId)
        out.writeString(this.name)
        out.writeString(this.membersCount)
        out.writeString(this.logoUrl)
        out.writeString(this.url)
    }
}

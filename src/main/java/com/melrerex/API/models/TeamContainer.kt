/*
 * Holds a team record whose fields are deserialized by Gson as nullable strings. It parcels those
 * twelve strings in declaration order and reads them back in the same order. toTeam turns the raw
 * strings into a typed Team by parsing numbers, flags and coordinates, and it gives null when the
 * id is unusable.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.nullToEmpty
import com.melrerex.toUri

/**
 * Each field stays the raw nullable String from the JSON, and any typed parsing happens only in
 * toTeam.
 */
data class TeamContainer(
    @SerializedName("id")
    val teamId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("total_member")
    val membersCount: String?,
    @SerializedName("team_logo")
    val logoUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("team_leader")
    val isLeader: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zip")
    val zipCode: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TeamContainer> {
        override fun createFromParcel(parcel: Parcel): TeamContainer {
            // Reads twelve strings by position, so the order must match writeToParcel exactly;
            // because every field is String?, a swapped pair would still compile and would
            // silently move values into the wrong fields.
            return TeamContainer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TeamContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes in constructor order, so a field added here must go at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(teamId)
        out.writeString(name)
        out.writeString(membersCount)
        out.writeString(logoUrl)
        out.writeString(url)
        out.writeString(isLeader)
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeString(latitude)
        out.writeString(longitude)
    }

    /**
     * Gives null when teamId is null or contains a non-digit, for example "12a"; a digits-only id
     * too large for Int, such as "99999999999", passes the check but toIntOrNull fails, so the id
     * becomes -1.
     */
    fun toTeam(): Team? = teamId?.takeIf { TextUtils.isDigitsOnly(it) }?.let {
        // Lenient parsing gives defaults: membersCount "abc" becomes 0, and isLeader is true only
        // for a value that parses to exactly 1, so "true" gives false.
        Team(
            id = it.toIntOrNull() ?: -1,
            name = name.orEmpty(),
            membersCount = membersCount?.toIntOrNull() ?: 0,
            logoUrl = logoUrl.toUri(),
            url = url.toUri(),
            isLeader = isLeader?.toIntOrNull() == 1,
            address = address.nullToEmpty(),
            city = city.nullToEmpty(),
            state = state.nullToEmpty(),
            zipCode = zipCode.nullToEmpty(),
            latLng = latitude.takeIf { !it.isNullOrBlank() }
                .let { lat ->
                    longitude.takeIf { !it.isNullOrBlank() }
                        .let { lng ->
                            if (lat != null && lng != null && (lat.toDoubleOrNull() ?: 0.0) != 0.0 && (lng.toDoubleOrNull() ?: 0.0) != 0.0) {
                                // Built only when both coordinates are non-blank, parse as numbers
                                // and neither is exactly 0.0.
                                LatLng(lat.toDouble(), lng.toDouble())
                            } else {
                                null
                            }
                        }
                }
        )
    }
}

/*
 * Holds one school entry as mapped from JSON by Gson, with every field nullable and defaulting to
 * an empty string, empty list or null rating. toSchool turns it into a School by parsing the id,
 * the rating numbers and the coordinates from strings. It is also Parcelable: writeToParcel writes
 * the fields in declaration order with a presence flag before the rating, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

@Keep
data class FeatureSchool(
    @SerializedName("address") val address: String? = "",
    @SerializedName("city") val city: String? = "",
    @SerializedName("district") val district: String? = "",
    @SerializedName("district_name") val districtName: String? = "",
    @SerializedName("grade") val grade: String? = "",
    @SerializedName("grade_span") val grades: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("location") val location: List<String>? = listOf(),
    @SerializedName("name") val name: String? = "",
    @SerializedName("rating") val rating: SchoolContainer.SchoolRatingsContainer? = null,
    @SerializedName("state") val state: String? = "",
    @SerializedName("url") val url: String? = "",
    @SerializedName("zipcode") val zipcode: String? = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and createStringArrayList
     * pairs with writeStringList for the location.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        // The rating is preceded by a 0/1 presence flag
        if (parcel.readInt() == 0) null else SchoolContainer.SchoolRatingsContainer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Returns null when the name is null or blank, because the return inside let exits toSchool
     * itself. City, district name, state and zipcode are not carried into the School.
     */
    fun toSchool(type: String? = null): School? {
        // Rating numbers are parsed the same way as the id, so index "7" with indexMax "10" gives
        // 7 and 10. A missing rating or a non-numeric value gives 0, and a missing letter or text
        // gives an empty string.
        return name?.let {
            if (it.isBlank()) {
                return null
            }

            // Location holds longitude first, then latitude
            val latLng = location?.let { l ->
                if (l.size == 2) {
                    // An empty or non-numeric coordinate falls back to 0.0. For
                    // example, ["-95.36", "29.76"] gives LatLng(29.76, -95.36).
                    val lat = if (l[1].isNullOrEmpty()) 0.0 else l[1].toDoubleOrNull() ?: 0.0
                    val lng = if (l[0].isNullOrEmpty()) 0.0 else l[0].toDoubleOrNull() ?: 0.0
                    LatLng(lat, lng)
                } else {
                    // A location that is null, or that does not hold exactly two entries, gives a
                    // null latLng.
                    null
                }
            }

            // An id that is not a whole number becomes 0. The district fills the district field.
            School(
                id = id?.toLongOrNull() ?: 0L,
                name = name ?: "",
                district = district ?: "",
                grade = grade ?: "",
                grades = grades ?: "",
                address = address ?: "",
                url = url.toUri(),
                ratingLetter = rating?.ratingLetter ?: "",
                ratingText = rating?.ratingText ?: "",
                ratingIndex = rating?.index?.toIntOrNull() ?: 0,
                ratingIndexMax = rating?.indexMax?.toIntOrNull() ?: 0,
                ratingDistinctive = rating?.distinctive?.toIntOrNull() ?: 0,
                ratingDistinctiveMax = rating?.distinctiveMax?.toIntOrNull() ?: 0,
                latLng = latLng
            )
        }
    }

    /**
     * Writes 0 when there is no rating, or 1 followed by the rating's own fields, so the reader
     * knows whether to call the rating's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(districtName)
        parcel.writeString(grade)
        parcel.writeString(grades)
        parcel.writeString(id)
        parcel.writeStringList(location)
        parcel.writeString(name)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
        parcel.writeString(url)
        parcel.writeString(zipcode)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator the platform uses to rebuild instances, where newArray returns an array of nulls
     * for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<FeatureSchool> {
        override fun createFromParcel(parcel: Parcel): FeatureSchool {
            return FeatureSchool(parcel)
        }

        override fun newArray(size: Int): Array<FeatureSchool?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one school record as mapped by Gson from API JSON. toSchool turns it into a School with no
 * nulls. The nested SchoolRatingsContainer carries the rating details. Both types implement
 * Parcelable by hand, so each constructor must read fields in exactly the order its writeToParcel
 * writes them.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class SchoolContainer (
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("grade")
    val grade: String?,

    @SerializedName("grades")
    val grades: String?,

    @SerializedName("district_name")
    val district: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("rating_letter")
    val ratingLetter: String?,

    @SerializedName("rating_text")
    val ratingText: String?,

    @SerializedName("rating")
    val rating: SchoolRatingsContainer? = null,

    // Coordinates in X,Y format
    // longitude,latitude
    @SerializedName("location")
    val location: List<Double>?
) : Parcelable {
    /**
     * Returns null when the name is null or blank; otherwise every missing string becomes "" and
     * every missing or unparsable number becomes 0. grade uses this.grade, then gradeFallback,
     * then "". Top-level ratingLetter and ratingText take priority over the nested rating's
     * values.
     */
    fun toSchool(gradeFallback: String? = null): School? {
        if (this.name.isNullOrBlank())
            return null


        val coords = this.location
        val loc: LatLng? =
            if (coords != null && coords.size == 2)
                // location is [longitude, latitude] but LatLng takes (latitude, longitude), so the
                // indices are swapped; e.g. [-122.4, 37.7] gives LatLng(37.7, -122.4). A list of
                // any size other than 2 leaves latLng null.
                LatLng(coords[1], coords[0])
            else null
        return School(
            id = this.id?.toLongOrNull() ?: 0L,
            name = this.name ?: "",
            grade = this.grade ?: gradeFallback ?: "",
            grades = this.grades ?: "",
            district = this.district ?: "",
            address = this.address ?: "",
            url = ViewUtils.parseUri(this.url),
            ratingLetter = ratingLetter ?: rating?.ratingLetter ?: "",
            ratingText = ratingText ?: rating?.ratingText ?: "",
            ratingIndex = rating?.index?.toIntOrNull() ?: 0,
            ratingIndexMax = rating?.indexMax?.toIntOrNull() ?: 0,
            ratingDistinctive = rating?.distinctive?.toIntOrNull() ?: 0,
            ratingDistinctiveMax = rating?.distinctiveMax?.toIntOrNull() ?: 0,
            latLng = loc
        )
    }

    /**
     * Nested rating object whose numeric fields stay strings until toSchool parses them.
     */
    data class SchoolRatingsContainer(
        @SerializedName("rating_letter")
        val ratingLetter: String?,

        @SerializedName("rating_text")
        val ratingText: String?,

        @SerializedName("index")
        val index: String?,

        @SerializedName("indexmax")
        val indexMax: String?,

        @SerializedName("destinctive")
        val distinctive: String?,

        @SerializedName("destinctivemax")
        val distinctiveMax: String?,
    ) : Parcelable {
        /**
         * Reads the six strings in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ratingLetter)
            parcel.writeString(ratingText)
            parcel.writeString(index)
            parcel.writeString(indexMax)
            parcel.writeString(distinctive)
            parcel.writeString(distinctiveMax)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SchoolRatingsContainer> {
            override fun createFromParcel(parcel: Parcel): SchoolRatingsContainer {
                return SchoolRatingsContainer(parcel)
            }

            override fun newArray(size: Int): Array<SchoolRatingsContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads nine strings, then an int flag for rating. A flag of 0 means null; otherwise the
     * rating's six strings follow inline. Next comes a flag for location, which is followed by a
     * count and that many doubles.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SchoolRatingsContainer.createFromParcel(parcel) },
        parcel.readInt().let { flag ->
            if (flag == 0) null else {
                // The count written before the values tells how many doubles to read.
                val count = parcel.readInt()
                ArrayList<Double>(count).apply {
                    repeat(count) { add(parcel.readDouble()) }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(grade)
        parcel.writeString(grades)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeString(url)
        parcel.writeString(ratingLetter)
        parcel.writeString(ratingText)
        // The int flag lets the reader tell a null rating apart from a present one. The rating's
        // fields are written inline right after the flag, so the reader must call createFromParcel
        // at that point.
        if (rating == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        if (location == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size goes before the values so the constructor knows how many doubles follow.
            parcel.writeInt(location.size)
            location.forEach {
                parcel.writeDouble(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SchoolContainer> {
        override fun createFromParcel(parcel: Parcel): SchoolContainer {
            return SchoolContainer(parcel)
        }

        override fun newArray(size: Int): Array<SchoolContainer?> {
            return arrayOfNulls(size)
        }
    }
}

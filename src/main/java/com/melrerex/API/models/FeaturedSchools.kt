/*
 * Wraps a school listing response together with a status string, where Gson groups the results
 * under the keys E, M and S, each a list of FeatureSchool. toSchools flattens the three groups
 * into one list of School values. The class and its nested Results are Parcelable, writing a 0/1
 * flag before each nullable part and a size before each list. The Parcel constructors read that
 * same sequence back.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeaturedSchools(
    @SerializedName("results") val results: Results? = Results(),
    @SerializedName("status") val status: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // The results are preceded by a 0/1 presence flag
        if (parcel.readInt() == 0) null else Results.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    /**
     * Converts the groups in the order E, M, S and keeps that order in the result. Entries whose
     * toSchool returns null, such as those with a blank name, are dropped, and no duplicates are
     * removed. A null results or a null group adds nothing, so the list can be empty. For example,
     * two E entries (one with a blank name) and one S entry give two schools.
     */
    fun toSchools(): List<School> {
        val schools = ArrayList<School>()

        results?.e?.forEach {
            it.toSchool()?.let { school ->
                schools.add(school)
            }
        }

        results?.m?.forEach {
            it.toSchool()?.let { school ->
                schools.add(school)
            }
        }

        results?.s?.forEach {
            it.toSchool()?.let { school ->
                schools.add(school)
            }
        }

        return schools
    }

    /**
     * Writes results after its flag and then the status, matching the order in which the
     * constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            results.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the three groups, where each list may be null, and the parcel format records null
     * separately from an empty list.
     */
    @Keep
    data class Results(
        @SerializedName("E") val e: List<FeatureSchool>? = listOf(),
        @SerializedName("M") val m: List<FeatureSchool>? = listOf(),
        @SerializedName("S") val s: List<FeatureSchool>? = listOf()
    ) : Parcelable {
        // Each list is a 0/1 presence flag, then its size and its items
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { FeatureSchool.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { FeatureSchool.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { FeatureSchool.CREATOR.createFromParcel(parcel) }
        ) {
        }

        /**
         * Writes e, m and s in that order, each as a flag followed, when present, by its size and
         * then each FeatureSchool. An empty list therefore writes 1 and 0, while a null list
         * writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (e == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(e.size)
                e.forEach { it.writeToParcel(parcel, flags) }
            }
            if (m == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(m.size)
                m.forEach { it.writeToParcel(parcel, flags) }
            }
            if (s == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(s.size)
                s.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets the outer constructor rebuild Results through Results.CREATOR after it reads a 1
         * flag.
         */
        companion object CREATOR : Parcelable.Creator<Results> {
            override fun createFromParcel(parcel: Parcel): Results {
                return Results(parcel)
            }

            override fun newArray(size: Int): Array<Results?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FeaturedSchools> {
        override fun createFromParcel(parcel: Parcel): FeaturedSchools {
            return FeaturedSchools(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedSchools?> {
            return arrayOfNulls(size)
        }
    }
}

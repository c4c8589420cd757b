/*
 * Carries the user's chosen school search filters and turns them into request parameter values:
 * derived getters map display labels to short codes, or drop placeholder values such as "0" and
 * empty names, returning null when nothing applies. Because the class is Parcelable, writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class SchoolFiltersParams(
    val name: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val schoolDistrict: String? = null,
    val sat: String? = null,
    val grade: String? = null,
    val schoolType: String? = null,
    val charter: String? = null,
    val ratingList: ArrayList<String> = ArrayList(),
    val districtDesignation: ArrayList<String> = ArrayList(),
) : Parcelable {
    /**
     * Each designation getter yields its code only when that exact label is in
     * districtDesignation, and null otherwise.
     */
    val designation1
        get() = if (districtDesignation.contains("Reading / ELA")) "R" else null
    val designation2
        get() = if (districtDesignation.contains("Math")) "M" else null
    val designation3
        get() = if (districtDesignation.contains("Science")) "P" else null
    val designation4
        get() = if (districtDesignation.contains("Social Studies")) "S" else null
    val designation5
        get() = if (districtDesignation.contains("Comparative Academic Growth")) "S" else null
    val designation6
        get() = if (districtDesignation.contains("Comparative Closing the Gap")) "G" else null
    val designation7
        get() = if (districtDesignation.contains("Post-Secondary")) "P" else null

    /**
     * Matches the exact label text, including the en dash, so a label spelled with a hyphen falls
     * through to null; for example "< 900" gives "5".
     */
    val satParam
        get() = when (sat) {
            "All" -> "0"
            "> 1200" -> "1"
            "1000 – 1100" -> "3"
            "1100 – 1200" -> "2"
            "900 – 1000" -> "4"
            "< 900" -> "5"
            else -> null
        }

    /**
     * A value of "0" means no selection, so it is sent as null; schoolDistrictParam below follows
     * the same rule.
     */
    val charterParam: String?
        get() = if (charter == "0") null else charter

    val schoolDistrictParam: String?
        get() = if (schoolDistrict == "0") null else schoolDistrict

    val nameParam: String?
        get() = if (name.isNullOrEmpty()) null else name

    /**
     * Takes the first character of each entry and joins them with commas, so ["5 stars", "3
     * stars"] gives "5,3". An empty list gives null, and every entry must be non-empty or indexing
     * throws.
     */
    val rating: String?
        get() = ratingList.map { it[0].toString() }.let {
            if (it.isEmpty()) null else it.joinToString(",")
        }

    val gradeParam: String?
        get() = when (grade) {
            "Elementary School" -> "E"
            "Middle School" -> "M"
            "High School" -> "S"
            else -> null
        }


    override fun describeContents() = 0

    /**
     * Writes the eight strings and then the two lists; createFromParcel reads them back in this
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(zip)
        dest.writeString(city)
        dest.writeString(schoolDistrict)
        dest.writeString(sat)
        dest.writeString(grade)
        dest.writeString(schoolType)
        dest.writeString(charter)
        dest.writeStringList(ratingList)
        dest.writeStringList(districtDesignation)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SchoolFiltersParams> {
            override fun createFromParcel(source: Parcel) = SchoolFiltersParams(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.createStringArrayList()
            )

            override fun newArray(size: Int): Array<SchoolFiltersParams?> = arrayOfNulls(size)
        }
    }

}

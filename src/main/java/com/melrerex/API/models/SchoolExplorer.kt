/*
 * Holds school explorer content (articles plus school info for cities, counties and zipcodes) and
 * makes it Parcelable by hand. writeToParcel stores each list as its size followed by its
 * elements, in the order articles, cities, counties, zipcodes. The Creator reads them back in
 * exactly that order, so the two must change together. SchoolInfo repeats the same pattern for its
 * three fields.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * School explorer data.
 *
 * @param articles A list of [Article] objects
 * @param cities A list of [SchoolInfo] objects for cities
 * @param counties A list of [SchoolInfo] objects for counties
 * @param zipcodes A list of [SchoolInfo] objects for zipcodes
 */
@Keep
 data class SchoolExplorer(
    val articles: List<Article>,
    val cities: List<SchoolInfo>,
    val counties: List<SchoolInfo>,
    val zipcodes: List<SchoolInfo>
) : Parcelable {
    /**
     * Parcelable implementation.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many elements follow; an empty list writes 0
        // and reads back as empty.
        dest.writeInt(articles.size)
        // Elements are written inline without their class name, so the reader must call the
        // matching CREATOR directly.
        articles.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(cities.size)
        cities.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(counties.size)
        counties.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(zipcodes.size)
        zipcodes.forEach { it.writeToParcel(dest, flags) }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolExplorer> = Creator()
    }

    class Creator : Parcelable.Creator<SchoolExplorer> {
        override fun createFromParcel(parcel: Parcel): SchoolExplorer {
            // Reads mirror the writes, so a parcel holding 2 articles and then 0 cities reads 2
            // and two articles, then 0 and an empty city list.
            val articleCount = parcel.readInt()
            val articles = mutableListOf<Article>()
            for (i in 0 until articleCount)
                articles.add(Article.CREATOR.createFromParcel(parcel))

            val cityCount = parcel.readInt()
            val cities = mutableListOf<SchoolExplorer.SchoolInfo>()
            for (i in 0 until cityCount)
                cities.add(SchoolInfo.CREATOR.createFromParcel(parcel))

            val countyCount = parcel.readInt()
            val counties = mutableListOf<SchoolExplorer.SchoolInfo>()
            for (i in 0 until countyCount)
                counties.add(SchoolInfo.CREATOR.createFromParcel(parcel))

            val zipcodeCount = parcel.readInt()
            val zipcodes = mutableListOf<SchoolExplorer.SchoolInfo>()
            for (i in 0 until zipcodeCount)
                zipcodes.add(SchoolInfo.CREATOR.createFromParcel(parcel))

            return SchoolExplorer(articles, cities, counties, zipcodes)
        }
        override fun newArray(size: Int) = arrayOfNulls<SchoolExplorer>(size)
    }

    /**
     * Container for school info.
     *
     * @param heading Heading for a school.
     * @param subheading Subheading for a school.
     * @param url A Uri to the school information.
     */
    @Keep
    data class SchoolInfo(
        val heading: String,
        val subheading: Int,
        val url: Uri?
    ) : Parcelable {
        /**
         * Parcelable implementation.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(heading)
            dest.writeInt(subheading)
            // writeParcelable records the Uri's class along with its data and accepts null, so a
            // missing url survives the round trip.
            dest.writeParcelable(url, flags)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SchoolInfo> = Creator()
        }

        class Creator : Parcelable.Creator<SchoolInfo> {
            override fun createFromParcel(parcel: Parcel): SchoolInfo {
                // The !! relies on heading having been written from a non-null property;
                // readParcelable needs the class loader to rebuild the Uri.
                return SchoolInfo(
                    heading = parcel.readString()!!,
                    subheading = parcel.readInt(),
                    url = parcel.readParcelable(SchoolInfo::class.java.classLoader)
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<SchoolInfo>(size)
        }
    }
}

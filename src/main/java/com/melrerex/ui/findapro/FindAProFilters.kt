/*
 * Models three filter variants, Agents, Brokers and Affiliates, as Parcelable data classes so that
 * any filter can be written to a Parcel and rebuilt as the same subtype. Each subtype writes its
 * fields in a fixed order in writeToParcel, and its CREATOR reads them back in that same order.
 * The two must stay in step, because a Parcel carries no field names. Nullable zip codes travel
 * behind a presence flag, and booleans travel as 0 or 1 ints.
 */
package com.melrerex.ui.findapro

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * Because the class is sealed, a when over a filter can cover Agents, Brokers and Affiliates
 * without an else branch.
 */
sealed class FindAProFilters : Parcelable {

    /**
     * This is the widest variant: location fields, two boolean toggles, three free-text criteria,
     * and isTeam, which defaults to false when it is not given.
     */
    data class Agents(
        val name: String?,
        val city: String?,
        val zipCode: Int?,
        val latLng: LatLng?,
        val ratings: Boolean,
        val platinum: Boolean,
        val designations: String?,
        val cultures: String?,
        val languages: String?,
        val isTeam: Boolean = false
    ) : FindAProFilters() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(city)
            // presence flag, followed by the value when set
            if (zipCode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(zipCode)
            }
            // LatLng is itself Parcelable, so it is nested in the Parcel; a null latLng is allowed
            // and reads back as null.
            dest.writeParcelable(latLng, flags)
            // Booleans are written as 1 for true and 0 for false; the reader treats any nonzero
            // value as true.
            dest.writeInt(if (ratings) 1 else 0)
            dest.writeInt(if (platinum) 1 else 0)
            dest.writeString(designations)
            dest.writeString(cultures)
            dest.writeString(languages)
            dest.writeInt(if (isTeam) 1 else 0)
        }

        /**
         * Naming the companion object CREATOR gives the outer class the static CREATOR field that
         * Parcelable unpacking looks up.
         */
        companion object CREATOR : Parcelable.Creator<Agents> {

            /**
             * Kotlin evaluates these named arguments in the order they are written, so this list
             * is the read order and must match writeToParcel field for field; moving one line
             * shifts every later value.
             */
            override fun createFromParcel(parcel: Parcel) = Agents(
                name = parcel.readString(),
                city = parcel.readString(),
                zipCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                latLng = parcel.readParcelable(Agents::class.java.classLoader),
                ratings = parcel.readInt() != 0,
                platinum = parcel.readInt() != 0,
                designations = parcel.readString(),
                cultures = parcel.readString(),
                languages = parcel.readString(),
                isTeam = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Agents?> = arrayOfNulls(size)
        }
    }

    /**
     * This has the same layout as the first four Agents fields, without the toggles or the text
     * criteria.
     */
    data class Brokers(
        val name: String?,
        val city: String?,
        val zipCode: Int?,
        val latLng: LatLng?
    ) : FindAProFilters() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(city)
            // presence flag, followed by the value when set
            if (zipCode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(zipCode)
            }
            dest.writeParcelable(latLng, flags)
        }

        companion object CREATOR : Parcelable.Creator<Brokers> {

            override fun createFromParcel(parcel: Parcel) = Brokers(
                name = parcel.readString(),
                city = parcel.readString(),
                zipCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                latLng = parcel.readParcelable(Brokers::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Brokers?> = arrayOfNulls(size)
        }
    }

    /**
     * This replaces the coordinates with a category string, which is written last.
     */
    data class Affiliates(
        val name: String?,
        val city: String?,
        val zipCode: Int?,
        val category: String?
    ) : FindAProFilters() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(city)
            // presence flag, followed by the value when set
            if (zipCode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(zipCode)
            }
            dest.writeString(category)
        }

        companion object CREATOR : Parcelable.Creator<Affiliates> {

            override fun createFromParcel(parcel: Parcel) = Affiliates(
                name = parcel.readString(),
                city = parcel.readString(),
                zipCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                category = parcel.readString()
            )

            override fun newArray(size: Int): Array<Affiliates?> = arrayOfNulls(size)
        }
    }
}

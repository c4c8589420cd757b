/*
 * Models the three row kinds of the apartments list as a sealed Parcelable hierarchy. Each subtype
 * hashes a kind tag together with its content into stableId, so identical text under different
 * kinds goes into the hash differently. Each writeToParcel writes its fields in a fixed order that
 * the matching CREATOR reads back in the same order.
 */
package com.melrerex.ui.dashboard.explore.apartments

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.HashUtil
import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.API.models.AutocompletePlace

sealed class ApartmentsAdapterItem: Parcelable {
    /**
     * Drives both adapter item ids and DiffUtil identity.
     */
    abstract val stableId: Long

    data class Address(
        val autocompletePlace: AutocompletePlace,
        val query: String,
    ) : ApartmentsAdapterItem() {
        /**
         * The id follows autocompletePlace.toString(), so what that string contains decides which
         * places count as one row; query takes no part in it.
         */
        override val stableId: Long = HashUtil.hashStrings("address", autocompletePlace.toString())

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The place goes first and query second; createFromParcel must read them in this
            // order.
            autocompletePlace.writeToParcel(dest, flags)
            dest.writeString(query)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                override fun createFromParcel(parcel: Parcel) =
                    Address(AutocompletePlace.CREATOR.createFromParcel(parcel), parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Address>(size)
            }
        }
    }

    data class Community(
        val community: ApartmentCommunity,
    ) : ApartmentsAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("community", community.toString())

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            community.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Community> {
                override fun createFromParcel(parcel: Parcel) = Community(ApartmentCommunity.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<Community>(size)
            }
        }
    }

    data class ManagementCompany(
        val managementCompany: String,
    ) : ApartmentsAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("management-company", managementCompany)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(managementCompany)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ManagementCompany> {
                override fun createFromParcel(parcel: Parcel) = ManagementCompany(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ManagementCompany>(size)
            }
        }
    }
}

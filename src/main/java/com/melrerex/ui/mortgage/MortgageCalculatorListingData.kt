/*
 * Carries the listing details the mortgage calculator starts from, as a Parcelable so it can be
 * stored in a Bundle or SavedStateHandle. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order. Each nullable number is written as a 0/1 presence flag,
 * followed by the value only when it is present. Strings and the Uri use Parcel's own null
 * handling.
 */
package com.melrerex.ui.mortgage

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MortgageCalculatorListingData(
    val id: Int,
    val harId: Int?,
    val mlsNumber: String?,
    val address1: String?,
    val address2: String?,
    val agentPhoto: Uri?,
    val price: Int,
    val estimatedMortgage: Float?,
    val taxRate: Float?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A flag of 0 means null, and nothing follows it. A flag of 1 is followed by the int, so a
        // harId of 42 writes 1 and then 42.
        if (harId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(harId)
        }
        out.writeString(mlsNumber)
        out.writeString(address1)
        out.writeString(address2)
        // Uri is itself Parcelable, so reading it back needs a class loader (see
        // createFromParcel).
        out.writeParcelable(agentPhoto, flags)
        out.writeInt(price)
        if (estimatedMortgage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(estimatedMortgage)
        }
        if (taxRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(taxRate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageCalculatorListingData> = object : Parcelable.Creator<MortgageCalculatorListingData> {
            override fun createFromParcel(`in`: Parcel): MortgageCalculatorListingData {
                val id = `in`.readInt()
                // The flag is read first, and the value is read only when the flag is non-zero,
                // mirroring writeToParcel. Reordering either side would misread every later field.
                val harId = if (`in`.readInt() == 0) null else `in`.readInt()
                val mlsNumber = `in`.readString()
                val address1 = `in`.readString()
                val address2 = `in`.readString()
                val agentPhoto = `in`.readParcelable<Uri>(MortgageCalculatorListingData::class.java.classLoader)
                val price = `in`.readInt()
                val estimatedMortgage = if (`in`.readInt() == 0) null else `in`.readFloat()
                val taxRate = if (`in`.readInt() == 0) null else `in`.readFloat()
                return MortgageCalculatorListingData(id, harId, mlsNumber, address1, address2, agentPhoto, price, estimatedMortgage, taxRate)
            }

            // Called by the framework to make typed arrays when a list of these is unparcelled.
            override fun newArray(size: Int): Array<MortgageCalculatorListingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

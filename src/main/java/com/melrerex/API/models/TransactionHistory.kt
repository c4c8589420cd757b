/*
 * Carries one transaction's date, seller and buyer across Android Parcels. The parcel is read back
 * by position, so writeToParcel and createFromParcel must keep the same order: date, then seller,
 * then buyer.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class TransactionHistory(
    val date : String?,
    val seller : String?,
    val buyer : String?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TransactionHistory> {
        override fun createFromParcel(parcel: Parcel): TransactionHistory {
            return TransactionHistory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so an absent field is read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(seller)
        dest.writeString(buyer)
    }

}

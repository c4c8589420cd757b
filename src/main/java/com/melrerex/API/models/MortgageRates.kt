/*
 * Parcels a list of mortgage rate rows, each holding three rate strings and a trend string.
 * writeToParcel writes the row count and then each Rates in field order. The Parcel constructor
 * reads the count and rebuilds that many rows via Rates.CREATOR. There is no null flag, since
 * rates is non-nullable.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class MortgageRates(val rates: List<Rates>) : Parcelable {
  class Creator : Parcelable.Creator<MortgageRates> {
    override fun createFromParcel(parcel: Parcel): MortgageRates {
      return MortgageRates(parcel)
    }

    override fun newArray(size: Int): Array<MortgageRates?> {
      return arrayOfNulls(size)
    }
  }

  data class Rates(
    val mortgageRates15: String,
    val mortgageRates30: String,
    val mortgageRates5: String,
    val trend: String
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(mortgageRates15)
      dest.writeString(mortgageRates30)
      dest.writeString(mortgageRates5)
      dest.writeString(trend)
    }

    class Creator : Parcelable.Creator<Rates> {
      override fun createFromParcel(parcel: Parcel): Rates {
        return Rates(parcel)
      }

      override fun newArray(size: Int): Array<Rates?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Reads in the order writeToParcel wrote them (15, 30, 5, trend); a null string in the parcel
     * makes the !! throw.
     */
    internal constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
    ) {

    }

    companion object {
      @JvmField
      val CREATOR = Creator()
    }
  }

  internal constructor(parcel: Parcel) : this(
    mutableListOf<Rates>().apply {
      parcel.readInt().let { size ->
        repeat(size) {
          add(Rates.CREATOR.createFromParcel(parcel))
        }
      }
    }
  ) {

  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count must come before the rows, because the reading constructor uses it to know how
    // many Rates to create; an empty list writes only 0.
    dest.writeInt(rates.size)
    rates.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = Creator()
  }
}

/*
 * Sends a described integer adjustment across Android parcels: writeToParcel writes the
 * description and then the value, and the nested Creator, exposed as CREATOR, reads them back in
 * that same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Some sort of adjustment associated with a CMA.
 */
data class CmaCriteriaAdjustment(val description: String, val value: Int) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(description)
		out.writeInt(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<CmaCriteriaAdjustment> {
		override fun createFromParcel(parcel: Parcel): CmaCriteriaAdjustment {
			// The reads must follow the write order; the !! holds because description is non-null
			// when written.
			return CmaCriteriaAdjustment(parcel.readString()!!, parcel.readInt())
		}

		override fun newArray(size: Int): Array<CmaCriteriaAdjustment?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CmaCriteriaAdjustment> = Creator()
	}
}

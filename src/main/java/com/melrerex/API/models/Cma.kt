/*
 * Holds a Cma record and makes it Parcelable. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order. The JvmField CREATOR exposes
 * Creator to the Android framework so it can rebuild instances.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class Cma(
        var id: Int,
        var title: String,
        var clientName: String,
        var date: LocalDate? = null,
        var fileUrl: Uri?,
        var shortUrl: Uri?,
        var isEditable: Boolean

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cma> = Creator()
    }

    class Creator : Parcelable.Creator<Cma> {
        override fun createFromParcel(parcel: Parcel): Cma {
            // Reads must match writeToParcel field for field; changing only one side's order
            // misreads every later field.
            return Cma(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readParcelable(Cma::class.java.classLoader),
                    parcel.readParcelable(Cma::class.java.classLoader),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Cma?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(clientName)
        out.writeSerializable(date)
        out.writeParcelable(fileUrl, flags)
        out.writeParcelable(shortUrl, flags)
        // Stores the flag as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt((if (isEditable) 1 else 0))
    }

    override fun describeContents(): Int = 0
}

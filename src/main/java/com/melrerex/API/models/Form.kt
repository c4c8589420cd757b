/*
 * Packs a form's text fields and its document Uri into a Parcel and back, so it can pass between
 * Android components. The reads in createFromParcel mirror the write order in writeToParcel, so a
 * new field has to go in at the same position in both.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Form(
    val id: Int,
    val formNumber: String,
    val category: String,
    val subCategory: String,
    val formName: String,
    val formUrl: Uri,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Form> = Creator()
    }

    class Creator : Parcelable.Creator<Form> {
        override fun createFromParcel(parcel: Parcel): Form {
            return Form(
                id = parcel.readInt(),
                formNumber = parcel.readString()!!,
                category = parcel.readString()!!,
                subCategory = parcel.readString()!!,
                formName = parcel.readString()!!,
                formUrl = parcel.readParcelable<Uri>(Form::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<Form?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(formNumber)
        out.writeString(category)
        out.writeString(subCategory)
        out.writeString(formName)
        // The Uri is written as a nested Parcelable. The reader resolves it with Form's class
        // loader and throws if it comes back null.
        out.writeParcelable(formUrl, flags)
    }
}

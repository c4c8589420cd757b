/*
 * Holds a login-method response, made of a nested LoginMethodData plus message and status strings,
 * and moves it through an Android Parcel. Each class writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order. LoginMethod writes its data
 * first, so the two strings follow the five LoginMethodData strings in the parcel.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class LoginMethod(
    val data: LoginMethodData,
    val message: String,
    val status: String
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginMethod> = object : Parcelable.Creator<LoginMethod> {
            override fun createFromParcel(source: Parcel): LoginMethod {
                // This must come first, matching writeToParcel, which writes data before message
                // and status.
                val data = LoginMethodData.CREATOR.createFromParcel(source)
                // A null string here throws NullPointerException through !!; writeToParcel writes
                // only the non-null properties.
                val message = source.readString()!!
                val status = source.readString()!!
                return LoginMethod(
                    data, message, status)
            }

            override fun newArray(size: Int): Array<LoginMethod?> {
                return arrayOfNulls<LoginMethod>(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        dest.writeString(message)
        dest.writeString(status)
    }


    /**
     * Five strings are parcelled in declaration order: defaultAuth, emailMasked, key, phoneMasked,
     * username.
     */
    data class LoginMethodData(
        val defaultAuth: String,
        val emailMasked: String,
        val key: String,
        val phoneMasked: String,
        val username: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoginMethodData> = object : Parcelable.Creator<LoginMethodData> {
                override fun createFromParcel(source: Parcel): LoginMethodData {
                    // Arguments are read by position, so reordering the constructor parameters or
                    // the writes in writeToParcel silently swaps field values.
                    return LoginMethodData(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<LoginMethodData?> {
                    return arrayOfNulls<LoginMethodData>(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(defaultAuth)
            dest.writeString(emailMasked)
            dest.writeString(key)
            dest.writeString(phoneMasked)
            dest.writeString(username)
        }

    }
}

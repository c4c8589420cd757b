/*
 * Carries one customer activity record between Android components by flattening it into a Parcel
 * and rebuilding it. A Parcel is read back sequentially, without field names, so createFromParcel
 * must read fields in exactly the order writeToParcel writes them. CREATOR is the static field
 * Android looks up to unparcel.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class CustomerActivity(
    val uId: Int,
    val userId: Int,
    val identifierId: String,
    val date: LocalDateTime?,
    val name: String,
    val text: String,
    val type: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerActivity> = Creator()
    }

    class Creator : Parcelable.Creator<CustomerActivity> {
        override fun createFromParcel(parcel: Parcel): CustomerActivity {
            return CustomerActivity(
                uId = parcel.readInt(),
                userId = parcel.readInt(),
                identifierId = parcel.readString()!!,
                date = parcel.readSerializable() as LocalDateTime?,
                name = parcel.readString()!!,
                text = parcel.readString()!!,
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomerActivity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uId)
        out.writeInt(userId)
        out.writeString(identifierId)
        // The nullable date goes through Java serialization, so a null date survives the round
        // trip and is restored by the nullable cast in createFromParcel.
        out.writeSerializable(date)
        out.writeString(name)
        out.writeString(text)
        out.writeString(type)
    }
}

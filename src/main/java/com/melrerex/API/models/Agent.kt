/*
 * Holds one agent's profile and lets Android pass it as a Parcelable: writeToParcel writes the
 * fields in a fixed order, and Creator reads them back in that same order. The getters derive the
 * photo, name and membership test without storing extra state.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers

data class Agent(
        val memberNumber: Int?,
        val agentKey: String,
        val firstName: String?,
        val lastName: String?,
        val brokerName: String?,
        val rating: Float,
        val ratingsCount: Int,
        val isPlatinum: Boolean,
        val mlsOrgId: Int?,
        val designations: String?,
        val photo: Uri?,
        val photoLarge: Uri?,
        val phone: String?,
        val email: String?,
        val bioUrl: Uri?,
        val websiteUrl: Uri?
) : Parcelable {

    /**
     * Prefers the large photo and falls back to the small one, so it is null only when both are
     * missing.
     */
    val bestPhoto: Uri? get() = photoLarge ?: photo

    val fullName: String get() = AppHelpers.joinNames(firstName, lastName).orEmpty()

    /**
     * A null, zero or negative member number gives false; for example, 0 gives false and 7 gives
     * true.
     */
    val isHarMember: Boolean get() = memberNumber != null && memberNumber > 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A nullable int is written as a presence flag followed by the value. Null writes only
            // 0, and 42 writes 1 then 42, so the reader must check the flag before it reads a
            // value.
            if (memberNumber == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(memberNumber)
            }
            writeString(agentKey)
            writeString(firstName)
            writeString(lastName)
            writeString(brokerName)
            writeFloat(rating)
            writeInt(ratingsCount)
            writeInt(if (isPlatinum) 1 else 0)
            if (mlsOrgId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(mlsOrgId)
            }
            writeString(designations)
            writeParcelable(photo, flags)
            writeParcelable(photoLarge, flags)
            writeString(phone)
            writeString(email)
            writeParcelable(bioUrl, flags)
            writeParcelable(websiteUrl, flags)
        }
    }

    class Creator : Parcelable.Creator<Agent> {

        override fun createFromParcel(parcel: Parcel): Agent {
            // Arguments are evaluated left to right, so each read here must line up one-for-one
            // with the writes in writeToParcel. Adding or reordering a field on only one side
            // shifts every later read, and a null key is read back as an empty string.
            return Agent(if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(Agent::class.java.classLoader),
                    parcel.readParcelable(Agent::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(Agent::class.java.classLoader),
                    parcel.readParcelable(Agent::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Agent?> = arrayOfNulls(size)

    }

    companion object CREATOR : Parcelable.Creator<Agent> by Creator()
}

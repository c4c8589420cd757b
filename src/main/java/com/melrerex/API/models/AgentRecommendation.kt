/*
 * Holds one agent review, with the reviewer's details alongside those of the reviewed agent, and
 * lets it move between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order and Creator.createFromParcel reads them back in that same order, so any field
 * change must be made on both sides. Each nullable Int is written as a presence flag, followed by
 * the value only when present.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers
import org.threeten.bp.LocalDateTime

data class AgentRecommendation(
    val id: Int,
    val entryDate: LocalDateTime?,
    val reviewerUserId: Int,
    val reviewerFirstName: String?,
    val reviewerLastName: String?,
    val relationship: String?,
    val relationshipId: Int?,
    val reviewerUserType: String?,
    val photo: Uri?,
    val officeName: String?,
    val memberNumber: Int,
    val agentKey: String?,
    val reviewText: String,
    val reviewedAgentKey: String?,
    val reviewedPhoto: Uri?,
    val reviewedFirstName: String?,
    val reviewedLastName: String?,
    val reviewedMemberNumber: Int?,
) : Parcelable {
    /**
     * Both display names fall back to an empty string when joinNames gives null, so callers never
     * get null.
     */
    val reviewedName: String get() = AppHelpers.joinNames(reviewedFirstName, reviewedLastName).orEmpty()
    val reviewerName: String get() = AppHelpers.joinNames(reviewerFirstName, reviewerLastName).orEmpty()

    class Creator : Parcelable.Creator<AgentRecommendation> {
        // The reads mirror writeToParcel one for one. reviewText is non-null, so a missing string
        // there throws.
        override fun createFromParcel(parcel: Parcel) = AgentRecommendation(
            parcel.readInt(),
            parcel.readSerializable() as LocalDateTime?,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(AgentRecommendation::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readParcelable(AgentRecommendation::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AgentRecommendation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentRecommendation> = Creator()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeSerializable(entryDate)
        out.writeInt(reviewerUserId)
        out.writeString(reviewerFirstName)
        out.writeString(reviewerLastName)
        out.writeString(relationship)
        // For example, relationshipId = 7 writes 1 then 7, while null writes only 0, which the
        // reader turns back into null.
        if (relationshipId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(relationshipId)
        }
        out.writeString(reviewerUserType)
        // writeParcelable records the Uri's class, so readParcelable with a class loader can
        // rebuild it.
        out.writeParcelable(photo, flags)
        out.writeString(officeName)
        out.writeInt(memberNumber)
        out.writeString(agentKey)
        out.writeString(reviewText)
        out.writeString(reviewedAgentKey)
        out.writeParcelable(reviewedPhoto, flags)
        out.writeString(reviewedFirstName)
        out.writeString(reviewedLastName)
        if (reviewedMemberNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reviewedMemberNumber)
        }
    }
}

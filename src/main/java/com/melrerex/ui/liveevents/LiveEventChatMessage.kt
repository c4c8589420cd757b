/*
 * A chat message that Gson can fill from its serialized names and that can travel between Android
 * components inside a Parcel. writeToParcel and ParcelCreator.createFromParcel must keep the same
 * field order: name, message, photo, created date, then the new flag. Changing one without the
 * other would read the fields out of step.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class LiveEventChatMessage(
    @SerializedName("name") val name: String,
    @SerializedName("message") val message: String,
    @SerializedName("photo") val photo: Uri?,
    @SerializedName("created_time") val createdDate: LocalDateTime,
    @SerializedName("is_new") val isNew: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEventChatMessage> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(message)
        out.writeParcelable(photo, flags)
        out.writeSerializable(createdDate)
        // The flag is written as 1 or 0; reading it back treats any nonzero value as true.
        out.writeInt(if (isNew) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<LiveEventChatMessage> {

        override fun createFromParcel(parcel: Parcel): LiveEventChatMessage {
            return LiveEventChatMessage(
                name = parcel.readString()!!,
                message = parcel.readString()!!,
                photo = parcel.readParcelable(LiveEventChatMessage::class.java.classLoader),
                createdDate = parcel.readSerializable() as LocalDateTime,
                isNew = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveEventChatMessage?> {
            return Array(size) { null }
        }

    }


}

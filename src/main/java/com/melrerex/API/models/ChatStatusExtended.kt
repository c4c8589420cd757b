package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class ChatStatusExtended(
    val status: String,
    val isOnline: Boolean,
    val isOffline: Boolean,

    // If chat content can be loaded
    val isChatEnabled: Boolean,

    // if a schedule button should be showing
    val showScheduleShowing: Boolean,

    // whether or not a callback form can be submitted or not
    val isCallbackEnabled: Boolean,

    // The agentId to be used in the Callback Form
    val agentId: Int?,

    // Configured Text Phone number
    val textPhone: String?,
    val contactPhone: String?,
    val email: String?,
) : Parcelable {
    /**
     * Fields must be read in exactly the order writeToParcel writes them. A null status makes the
     * !! throw.
     */
    private constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        isOnline = parcel.readInt() != 0,
        isOffline = parcel.readInt() != 0,
        isChatEnabled = parcel.readInt() != 0,
        showScheduleShowing = parcel.readInt() != 0,
        isCallbackEnabled = parcel.readInt() != 0,
        agentId = if (parcel.readInt() != 0) parcel.readInt() else null,
        textPhone = parcel.readString(),
        contactPhone = parcel.readString(),
        email = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.apply {
            writeString(status)
            // Booleans are stored as ints, 1 for true and 0 for false. Any nonzero int reads back
            // as true.
            writeInt(if (isOnline) 1 else 0)
            writeInt(if (isOffline) 1 else 0)
            writeInt(if (isChatEnabled) 1 else 0)
            writeInt(if (showScheduleShowing) 1 else 0)
            writeInt(if (isCallbackEnabled) 1 else 0)
            // A null agentId is written as a single 0 marker
            if (agentId == null) {
                writeInt(0)
            } else {
                // The 1 marker tells the reader that a second int holding the id follows.
                writeInt(1)
                writeInt(agentId)
            }
            // These may be null, and the constructor reads them back as null.
            writeString(textPhone)
            writeString(contactPhone)
            writeString(email)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatStatusExtended> {
            override fun createFromParcel(parcel: Parcel) = ChatStatusExtended(parcel)

            override fun newArray(size: Int): Array<ChatStatusExtended?> = arrayOfNulls(size)
        }
    }
}

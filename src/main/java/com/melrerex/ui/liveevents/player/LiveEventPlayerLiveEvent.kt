/*
 * Defines the events a live event player can emit as a sealed hierarchy whose cases are all
 * Parcelable. Writing happens in one place, the base writeToParcel, which switches on the concrete
 * case. Each case reads itself back through its own CREATOR. The fields and their order written in
 * a branch must exactly match what that case's createFromParcel reads.
 */
package com.melrerex.ui.liveevents.player

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEventStatus

sealed class LiveEventPlayerLiveEvent : Parcelable {
    data class StartSession(
        val tokBoxApiKey: String,
        val tokBoxSessionId: String,
        val tokBoxToken: String
    ) : LiveEventPlayerLiveEvent() {
        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
         * the Parcelable framework looks for the reader. The strings are read in the order they
         * are written: API key, session id, token.
         */
        companion object CREATOR : Parcelable.Creator<StartSession> {
            override fun createFromParcel(parcel: Parcel): StartSession {
                return StartSession(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StartSession?> = arrayOfNulls(size)
        }
    }

    object StopSession : LiveEventPlayerLiveEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<StopSession> = object : Parcelable.Creator<StopSession> {
            override fun createFromParcel(parcel: Parcel): StopSession {
                // Consumes the placeholder int written for this case so that later reads stay
                // aligned. Returning the singleton keeps equality and is-checks working after
                // unparceling.
                parcel.readInt()
                return StopSession
            }

            override fun newArray(size: Int): Array<StopSession?> = arrayOfNulls(size)
        }
    }

    object FetchingTokenFailed : LiveEventPlayerLiveEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<FetchingTokenFailed> = object : Parcelable.Creator<FetchingTokenFailed> {
            override fun createFromParcel(parcel: Parcel): FetchingTokenFailed {
                parcel.readInt()
                return FetchingTokenFailed
            }

            override fun newArray(size: Int): Array<FetchingTokenFailed?> = arrayOfNulls(size)
        }
    }

    object OnChatMessageSentSuccessfully : LiveEventPlayerLiveEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<OnChatMessageSentSuccessfully> =
            object : Parcelable.Creator<OnChatMessageSentSuccessfully> {
                override fun createFromParcel(parcel: Parcel): OnChatMessageSentSuccessfully {
                    parcel.readInt()
                    return OnChatMessageSentSuccessfully
                }

                override fun newArray(size: Int): Array<OnChatMessageSentSuccessfully?> = arrayOfNulls(size)
            }
    }

    data class LiveEventEnded(val status: LiveEventStatus) : LiveEventPlayerLiveEvent() {
        companion object CREATOR : Parcelable.Creator<LiveEventEnded> {
            override fun createFromParcel(parcel: Parcel): LiveEventEnded {
                // The status is sent as its enum constant name. valueOf throws
                // IllegalArgumentException if that name is not a constant of LiveEventStatus.
                return LiveEventEnded(LiveEventStatus.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<LiveEventEnded?> = arrayOfNulls(size)
        }
    }

    object Null : LiveEventPlayerLiveEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<Null> = object : Parcelable.Creator<Null> {
            override fun createFromParcel(parcel: Parcel): Null {
                parcel.readInt()
                return Null
            }

            override fun newArray(size: Int): Array<Null?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each branch must mirror its case's createFromParcel. A new subclass needs both a branch
        // here and its own CREATOR.
        when (this) {
            is StartSession -> {
                dest.writeString(tokBoxApiKey)
                dest.writeString(tokBoxSessionId)
                dest.writeString(tokBoxToken)
            }
            
            is LiveEventEnded -> {
                dest.writeString(status.name)
            }
            
            is FetchingTokenFailed -> {
                // Placeholder value that the matching CREATOR reads and discards.
                dest.writeInt(1)
            }

            is OnChatMessageSentSuccessfully -> {
                dest.writeInt(1)
            }
            
            is StopSession -> {
                dest.writeInt(1)
            }

            is Null -> {
                dest.writeInt(1)
            }
        }
    }

    override fun describeContents(): Int {
        return 0 // No special flags
    }
}

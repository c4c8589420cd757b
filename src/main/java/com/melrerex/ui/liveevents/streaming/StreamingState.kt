/*
 * Models the states of a live stream, from idle through a pre-stream countdown, live streaming
 * with chat, failure and end, as a sealed set of Parcelable classes that can be parcelled and
 * rebuilt. Each state writes its fields in a fixed order in writeToParcel, and its Parcel
 * constructor reads them back in exactly that order. Each CREATOR companion passes
 * createFromParcel on to that constructor.
 */
package com.melrerex.ui.liveevents.streaming

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEventChatMessage

/**
 * Each subclass has its own CREATOR. A state is rebuilt through readParcelable from the concrete
 * class name that writeParcelable records, not through this base type.
 */
sealed class StreamingState : Parcelable {
    data class Idle(
        val isTestMode: Boolean,
        val isResuming: Boolean,
        val viewersCount: StreamingViewersCount = StreamingViewersCount.Null,
        val isConnected: Boolean? = false,
    ) : StreamingState() {
        /**
         * Reads the values in writeToParcel's order. viewersCount becomes Null, Attendees or
         * Participants according to the class name that writeParcelable stored.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(Idle::class.java.classLoader),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isTestMode) 1 else 0)
            parcel.writeInt(if (isResuming) 1 else 0)
            parcel.writeParcelable(viewersCount, flags)
            // The nullable Boolean is written as a presence marker plus a value: null writes only
            // 0, and true writes 1 then 1. The reader therefore consumes one or two ints.
            if (isConnected == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isConnected) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                return Idle(parcel)
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Failed(val ex: Throwable, val viewersCount: StreamingViewersCount) :
        StreamingState() {
        /**
         * The Throwable is stored with Java serialization, so writeSerializable succeeds only if
         * the exception and everything it references are serializable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Throwable,
            parcel.readParcelable(Failed::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(ex)
            parcel.writeParcelable(viewersCount, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(parcel)
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PreStreaming(
        val timeLeft: Int,
        val notificationsCount: Int,
        val progress: Int,
        val viewersCount: StreamingViewersCount,
    ) : StreamingState() {
        /**
         * Three plain ints come before the viewers count. Reordering any two writes would swap
         * timeLeft, notificationsCount and progress without any error.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(PreStreaming::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(timeLeft)
            parcel.writeInt(notificationsCount)
            parcel.writeInt(progress)
            parcel.writeParcelable(viewersCount, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PreStreaming> {
            override fun createFromParcel(parcel: Parcel): PreStreaming {
                return PreStreaming(parcel)
            }

            override fun newArray(size: Int): Array<PreStreaming?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Streaming(
        val publisherQuality: Int?,
        val showEndWarning: Boolean,
        val timeLeft: Int,
        val viewersCount: StreamingViewersCount,
        val chatEnabled: Boolean,
        val chatShown: Boolean,
        val chatMessages: List<LiveEventChatMessage>
    ) : StreamingState() {
        constructor(parcel: Parcel) : this(
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readParcelable(Streaming::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let { size ->
                ArrayList<LiveEventChatMessage>(size).apply {
                    repeat(size) {
                        add(LiveEventChatMessage.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (publisherQuality == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(publisherQuality)
            }
            parcel.writeInt(if (showEndWarning) 1 else 0)
            parcel.writeInt(timeLeft)
            parcel.writeParcelable(viewersCount, flags)
            parcel.writeInt(if (chatEnabled) 1 else 0)
            parcel.writeInt(if (chatShown) 1 else 0)
            // Messages are written with writeToParcel rather than writeParcelable. For two
            // messages the parcel holds 2, then the two message bodies, with no class names
            // between them.
            parcel.writeInt(chatMessages.size)
            repeat(chatMessages.size) {
                chatMessages[it].writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Streaming> {
            override fun createFromParcel(parcel: Parcel): Streaming {
                return Streaming(parcel)
            }

            override fun newArray(size: Int): Array<Streaming?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Ended(val videoShareUrl: Uri?, val streamUrl: Uri?) : StreamingState() {
        /**
         * Either Uri may be null. readParcelable returns null for an entry that writeParcelable
         * wrote as null, so both values come back as they were written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<Uri>(Ended::class.java.classLoader),
            parcel.readParcelable<Uri>(Ended::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(videoShareUrl, flags)
            parcel.writeParcelable(streamUrl, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Ended> {
            override fun createFromParcel(parcel: Parcel): Ended {
                return Ended(parcel)
            }

            override fun newArray(size: Int): Array<Ended?> {
                return arrayOfNulls(size)
            }
        }
    }
}

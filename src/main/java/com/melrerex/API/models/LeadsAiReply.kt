/*
 * Carries an AI-generated lead reply across Android Parcels. The outer LeadsAiReply writes nothing
 * of its own and delegates to the nested data on both sides, so the parcel layout is just content,
 * subject and prompt as three strings in that order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class LeadsAiReply(
    val data: LeadsAiReplyData
) : Parcelable {

    override fun describeContents(): Int {
        return 0 // No special objects included
    }

    /**
     * No header or marker is written, so only the nested data's three strings end up in the
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    data class LeadsAiReplyData(
        val content: String,
        val subject: String,
        val prompt: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0 // No special objects included
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(content)
            dest.writeString(subject)
            dest.writeString(prompt)
        }

        class Creator : Parcelable.Creator<LeadsAiReplyData> {
            /**
             * Reads in the same order writeToParcel wrote them; a null string read here throws at
             * the non-null assertion.
             */
            override fun createFromParcel(parcel: Parcel): LeadsAiReplyData {
                return LeadsAiReplyData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LeadsAiReplyData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LeadsAiReplyData> = Creator()
        }
    }

    class Creator : Parcelable.Creator<LeadsAiReply> {
        override fun createFromParcel(parcel: Parcel): LeadsAiReply {
            return LeadsAiReply(
                LeadsAiReplyData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LeadsAiReply?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadsAiReply> = Creator()
    }
}

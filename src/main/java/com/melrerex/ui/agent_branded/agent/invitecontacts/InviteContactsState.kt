/*
 * Describes the three screen states (loading, failed, or a list of rows) and makes each one
 * parcelable by hand. Each subclass writes its fields in an order that its CREATOR reads back in
 * the same order.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class InviteContactsState : Parcelable {

    object Loading : InviteContactsState() {
        @JvmField
        val CREATOR: Creator<Loading?> = object : Creator<Loading?> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // The placeholder int from writeToParcel is read and discarded so the parcel
                // position stays aligned with what was written.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Error(
            val error: Throwable
    ) : InviteContactsState() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Relies on Throwable being Serializable. The exception is read back with
            // readSerializable and cast.
            dest.writeSerializable(error)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Content(
            val isEmpty: Boolean,
            val adapterItems: List<InviteContactsAdapterItem>
    ) : InviteContactsState() {
        /**
         * Layout is the isEmpty flag, then a row count, then each row written inline with no null
         * marker or class name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isEmpty) 1 else 0)
            dest.writeInt(adapterItems.size)
            for (row in adapterItems) {
                row.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                val isEmpty = parcel.readInt() != 0
                val count = parcel.readInt()
                // Reads exactly count rows through the item CREATOR, so the count must match the
                // rows written. For example, a count of 2 reads two contact-and-flag pairs in
                // sequence.
                val list = MutableList(count) {
                    InviteContactsAdapterItem.CREATOR.createFromParcel(parcel)
                }
                return Content(isEmpty, list)
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one page of notifications with its total, start, end and page size. The class writes these
 * values to a Parcel, followed by the item count and each item, and rebuilds them in the same
 * order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class Notifications(
    val total: Int,
    val start: Int,
    val end: Int,
    val perPage: Int,
    val notifications: List<NotificationItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(perPage)
        // The count is written before the items so that createFromParcel knows how many
        // NotificationItem records follow.
        parcel.writeInt(notifications.size)
        notifications.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel) = Notifications(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<NotificationItem>().apply{
                // The loop reads exactly the count written earlier, so a count of 0 yields an
                // empty list. Reading more or fewer items would shift every value that follows in
                // the parcel.
                repeat(parcel.readInt()) {
                    add(NotificationItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }
}

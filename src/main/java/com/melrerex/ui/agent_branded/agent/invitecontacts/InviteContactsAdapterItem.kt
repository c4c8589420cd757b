/*
 * Pairs a contact with its checked flag for one list row, and lets that row be written to a Parcel
 * and rebuilt from one. writeToParcel and ItemCreator must both handle the contact first and the
 * flag second.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Contact

data class InviteContactsAdapterItem(
        val contact: Contact,
        val isSelected: Boolean
) : Parcelable {

    /**
     * A userid of "42" gives 42, while a non-numeric or blank userid gives RecyclerView.NO_ID.
     */
    val userIdNumber: Long
        get() = contact.userid.toLongOrNull() ?: RecyclerView.NO_ID

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contact, flags)
        // Any non-zero int reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    class ItemCreator : Parcelable.Creator<InviteContactsAdapterItem> {
        override fun createFromParcel(parcel: Parcel): InviteContactsAdapterItem {
            return InviteContactsAdapterItem(
                    parcel.readParcelable<Contact>(InviteContactsAdapterItem::class.java.classLoader)!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InviteContactsAdapterItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ItemCreator()
    }
}

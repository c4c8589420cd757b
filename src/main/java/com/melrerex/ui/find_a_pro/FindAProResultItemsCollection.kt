/*
 * Turns agent or broker search responses into one parcelable list of result items together with a
 * total count, and rebuilds that list from a Parcel. The two factory methods map each API record
 * to an Agent or Broker item, filling defaults for missing values. writeToParcel stores the count,
 * the list size and then each item with its concrete class, which lets CREATOR recreate the right
 * subclasses. count and items.size are kept separately and need not match.
 */
package com.melrerex.ui.find_a_pro

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.API.models.AgentsSearchResults
import com.melrerex.API.models.FindAProBrokersSearchResults
import com.melrerex.toPhotoUri

/** A list of items shown after querying "Find a Pro" along with their overall count */
data class FindAProResultItemsCollection(val count: Int, val items: List<FindAProResultItem>) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(count)
        // The list size is written in addition to count because the two can differ. CREATOR needs
        // this size to know how many items follow.
        writeInt(items.size)
        // writeParcelable tags each item with its class, Agent or Broker, so readParcelable can
        // choose the matching CREATOR.
        items.forEach { writeParcelable(it, flags) }
    }

    companion object {
        /**
         * If results.count is null, count falls back to the number of members. For example, 12
         * members with no count gives 12, and a null members list gives no items and 0.
         */
        @JvmStatic
        fun createFromAgents(results: AgentsSearchResults) = FindAProResultItemsCollection(
            count = results.count ?: results.members.orEmpty().size,
            items = results.members.orEmpty().map {
                // A rating that does not parse, such as "4.5x" or null, becomes 0f. isMlsPlatinum
                // is true only when mlsPlatinum starts with "1", so "1" or "10" gives true, while
                // "0", "" or null gives false.
                FindAProResultItem.Agent(
                    agentKey = it.agentKey,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    designations = it.designations,
                    brokerName = it.brokerName,
                    rating = it.rating?.toFloatOrNull() ?: 0f,
                    isMlsPlatinum = it.mlsPlatinum?.startsWith("1") == true,
                    photoUrl = toPhotoUri(it.photo)
                )
            }
        )

        /**
         * This uses the same count fallback as createFromAgents, but over brokers, and copies name
         * and city unchanged.
         */
        @JvmStatic
        fun createFromBrokers(results: FindAProBrokersSearchResults): FindAProResultItemsCollection {
            return FindAProResultItemsCollection(
                count = results.count ?: results.brokers.orEmpty().size,
                items = results.brokers.orEmpty().map {
                    FindAProResultItem.Broker(
                        officeKey = it.officeKey,
                        name = it.name,
                        city = it.city,
                        photoUrl = toPhotoUri(it.photo)
                    )
                }
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FindAProResultItemsCollection> = object
            : Parcelable.Creator<FindAProResultItemsCollection> {
            override fun createFromParcel(parcel: Parcel): FindAProResultItemsCollection {
                // The values are read in the order writeToParcel wrote them: count, then the item
                // count, then that many items.
                val count = parcel.readInt()
                val itemsCount = parcel.readInt()
                val items = ArrayList<FindAProResultItem>(itemsCount).also { items ->
                    repeat(itemsCount) {
                        // This class's loader is used to resolve the Agent or Broker class names
                        // that writeParcelable recorded.
                        items.add(
                            parcel.readParcelable(
                                FindAProResultItemsCollection::class.java.classLoader
                            )
                        )
                    }
                }
                // The restored count is passed through as written, even when it differs from
                // items.size.
                return FindAProResultItemsCollection(count, items)
            }

            override fun newArray(size: Int) = arrayOfNulls<FindAProResultItemsCollection>(size)
        }
    }
}

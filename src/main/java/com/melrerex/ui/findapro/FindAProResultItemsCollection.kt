/*
 * Turns agent, broker and affiliate search responses into one parcelable collection of
 * FindAProResultItem values plus a total count. Each factory treats a missing list as empty. It
 * takes count from the response when present, so count can differ from items.size. Parcelling
 * writes count, then the list size, then each item, and CREATOR reads them back in that same
 * order; changing one side without the other corrupts restored state.
 */
package com.melrerex.ui.findapro

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.API.models.AgentsSearchResults
import com.melrerex.API.models.FindAProAffiliatesSearchResults
import com.melrerex.API.models.FindAProBrokersSearchResults
import com.melrerex.toPhotoUri

data class FindAProResultItemsCollection(
    val count: Int,
    val items: List<FindAProResultItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindAProResultItemsCollection> = object : Parcelable.Creator<FindAProResultItemsCollection> {
            override fun newArray(size: Int) = arrayOfNulls<FindAProResultItemsCollection>(size)
            // Each read item is cast to FindAProResultItem, so a parcel holding any other
            // Parcelable type throws ClassCastException.
            override fun createFromParcel(source: Parcel): FindAProResultItemsCollection {
                val totalCount = source.readInt()
                val listSize = source.readInt()
                val list = mutableListOf<FindAProResultItem>()
                // This class's class loader is passed so the concrete item subclasses recorded by
                // writeParcelable can be resolved.
                for (i in 0 until listSize) { list += source.readParcelable<Parcelable>(FindAProResultItemsCollection::class.java.classLoader) as FindAProResultItem }

                return FindAProResultItemsCollection(totalCount, list)
            }
        }

        @JvmStatic
        fun fromAgents(results: AgentsSearchResults): FindAProResultItemsCollection {
            val members = results.members.orEmpty()
            // For example, a null count with three members gives 3.
            val count = results.count ?: members.size

            val itemList = mutableListOf<FindAProResultItem>()
            // Text fields that fail to parse fall back: memberNumber to -1, rating and
            // ratingsCount to 0, mlsOrgId to 0. For example, rating "4.5" becomes 4.5f and "n/a"
            // becomes 0f. isMlsPlatinum is true only for the exact string "1".
            members.forEach { member ->
                itemList += FindAProResultItem.Agent(
                    memberNumber = member.memberNumber?.toIntOrNull() ?: -1,
                    agentKey = member.agentKey,
                    firstName = member.firstName,
                    lastName = member.lastName,
                    designations = member.designations,
                    brokerName = member.brokerName,
                    rating = member.rating?.toFloatOrNull() ?: 0F,
                    ratingsCount = member.ratingsCount?.toIntOrNull() ?: 0,
                    isMlsPlatinum = member.mlsPlatinum == "1",
                    mlsOrgId = member.mlsOrgId?.toIntOrNull() ?: 0,
                    photoUrl = toPhotoUri(member.photo),
                    isAffiliate = false,
                    affiliationCategory = null
                )
            }

            return FindAProResultItemsCollection(count, itemList)
        }

        @JvmStatic
        fun fromBrokers(results: FindAProBrokersSearchResults): FindAProResultItemsCollection {
            val brokers = results.brokers.orEmpty()
            val count = results.count ?: brokers.size

            val itemList = mutableListOf<FindAProResultItem>()
            // Plain broker results are never affiliates, so affiliationCategory stays null.
            brokers.forEach { broker ->
                itemList += FindAProResultItem.Broker(
                    officeKey = broker.officeKey,
                    name = broker.name,
                    city = broker.city,
                    photoUrl = toPhotoUri(broker.photo),
                    isAffiliate = false,
                    affiliationCategory = null
                )
            }

            return FindAProResultItemsCollection(count, itemList)
        }

        @JvmStatic
        fun fromAffiliates(results: FindAProAffiliatesSearchResults): FindAProResultItemsCollection {
            val affiliates = results.affiliates.orEmpty()
            val count = results.count ?: affiliates.size

            // Nullable because any affiliate type other than "firm" or "agent" maps to null; those
            // entries are dropped at the end.
            val itemList = mutableListOf<FindAProResultItem?>()
            affiliates.forEach { affiliate ->
                itemList += when {
                    // The office key falls back from typeKey to typeNumber to an empty string;
                    // agents below use the same chain.
                    affiliate.type == "firm" -> FindAProResultItem.Broker(
                        officeKey = affiliate.typeKey ?: affiliate.typeNumber ?: "",
                        name = affiliate.name,
                        city = affiliate.city,
                        photoUrl = toPhotoUri(affiliate.photo),
                        isAffiliate = true,
                        affiliationCategory = affiliate.category
                    )
                    // The name is split at its first space, so "Ann Lee Smith" gives firstName
                    // "Ann" and lastName "Lee Smith". A name with no space puts the whole string
                    // into both fields. Rating, MLS and member-number data are not in the
                    // affiliate response, so they get fixed defaults.
                    affiliate.type == "agent" -> FindAProResultItem.Agent(
                        memberNumber = -1,
                        agentKey = affiliate.typeKey ?: affiliate.typeNumber ?: "",
                        firstName = affiliate.name?.substringBefore(' '),
                        lastName = affiliate.name?.substringAfter(' '),
                        designations = null,
                        brokerName = affiliate.officeName,
                        rating = 0f,
                        ratingsCount = 0,
                        isMlsPlatinum = false,
                        mlsOrgId = null,
                        photoUrl = toPhotoUri(affiliate.photo),
                        isAffiliate = true,
                        affiliationCategory = affiliate.category
                    )
                    else -> null
                }
            }

            // Count is not reduced for dropped entries. For example, a response count of 3 with
            // one unknown-type affiliate gives count 3 and two items.
            return FindAProResultItemsCollection(count, itemList.filterNotNull())
        }
    }

    override fun describeContents() = 0
    /**
     * writeParcelable records each item's class name, which lets createFromParcel rebuild the
     * right subclass.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)

        val listSize = items.size
        dest.writeInt(listSize)

        for (i in 0 until listSize) {
            dest.writeParcelable(items[i], flags)
        }
    }
}

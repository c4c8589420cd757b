/*
 * Holds a broker's contact, staff, coverage and market figures and flattens them into an Android
 * Parcel by hand. Each class writes its fields in a fixed order in writeToParcel, and its Parcel
 * constructor reads them back in exactly that order; each companion CREATOR just calls that
 * constructor. The outer class writes the nested types inline, without class names, and reads them
 * back by calling their CREATOR directly. Nullable nested objects are preceded by an int flag (0
 * for null, 1 for present), and lists are written as a count followed by each element.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.parcelableCreator

data class BrokerDetails(
    val brokerKey: String,
    val name: String,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latLng: LatLng?,
    val logo: Uri?,
    val backdropPhoto: Uri?,
    val phone: String?,
    val email: String?,
    val description: String?,
    val designatedAgent: Agent?,
    val agents: List<Agent>,
    val agentsTotalCount: Int,
    val designations: List<Designation>,
    val neighborhoods: Neighborhoods,
    val listingsCounts: ListingsCounts,
    val marketActivity: MarketActivity,
    val bioUrl: Uri?,
    val websiteUrl: Uri?,
    val blogPosts: List<BlogPost>
) : Parcelable {
    data class Neighborhoods(val forSale: List<String>, val sold: List<String>) : Parcelable {
        /**
         * Reads forSale then sold, matching writeToParcel; the !! throws only if the parcel holds
         * a null list, which writeToParcel cannot produce because both fields are non-null.
         */
        constructor(p : Parcel) : this(
            p.createStringArrayList()!!,
            p.createStringArrayList()!!
        )

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(forSale)
            dest.writeStringList(sold)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Neighborhoods> = object : Parcelable.Creator<Neighborhoods> {
                override fun createFromParcel(p : Parcel) = Neighborhoods(p)
                override fun newArray(size: Int) = arrayOfNulls<Neighborhoods>(size)
            }
        }
    }

    data class ListingsCounts(
        val saleListingsCount: Int,
        val leaseListingsCount: Int,
        val soldListingsCount: Int,
        val leasedListingsCount: Int,
        val showingsListingsCount: Int
    ) : Parcelable {
        /**
         * Only the sale, lease and sold counts are summed, so leased and showings are ignored:
         * with counts 0, 0, 0, 5, 2 this returns false.
         */
        fun hasAny(): Boolean = saleListingsCount + leaseListingsCount + soldListingsCount > 0

        /**
         * Five ints in declaration order, mirroring writeToParcel; swapping two would silently
         * exchange their values instead of failing.
         */
        constructor(p : Parcel) : this(
            p.readInt(),
            p.readInt(),
            p.readInt(),
            p.readInt(),
            p.readInt()
        )

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(saleListingsCount)
            dest.writeInt(leaseListingsCount)
            dest.writeInt(soldListingsCount)
            dest.writeInt(leasedListingsCount)
            dest.writeInt(showingsListingsCount)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ListingsCounts> = object : Parcelable.Creator<ListingsCounts> {
                override fun createFromParcel(p : Parcel) = ListingsCounts(p)
                override fun newArray(size: Int) = arrayOfNulls<ListingsCounts>(size)
            }
        }
    }

    data class MarketActivity(
        val sale: MarketActivitySection?,
        val lease: MarketActivitySection?,
        val sold: MarketActivitySection?,
        val leased: MarketActivitySection?,
        val showings: MarketActivitySection?
    ) : Parcelable {
        /**
         * Each section is preceded by a flag int: 0 means null and nothing else follows, while any
         * other value means a section body follows. For example, a null sale and a present lease
         * read as 0, then 1, int, int, float.
         */
        constructor(p: Parcel) : this(
            if (p.readInt() == 0) null else MarketActivitySection.CREATOR.createFromParcel(p),
            if (p.readInt() == 0) null else MarketActivitySection.CREATOR.createFromParcel(p),
            if (p.readInt() == 0) null else MarketActivitySection.CREATOR.createFromParcel(p),
            if (p.readInt() == 0) null else MarketActivitySection.CREATOR.createFromParcel(p),
            if (p.readInt() == 0) null else MarketActivitySection.CREATOR.createFromParcel(p)
        )

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is written before the body so the constructor knows whether to read a
            // section at all.
            if (sale == null) dest.writeInt(0) else {
                dest.writeInt(1)
                sale.writeToParcel(dest, flags)
            }
            if (lease == null) dest.writeInt(0) else {
                dest.writeInt(1)
                lease.writeToParcel(dest, flags)
            }
            if (sold == null) dest.writeInt(0) else {
                dest.writeInt(1)
                sold.writeToParcel(dest, flags)
            }
            if (leased == null) dest.writeInt(0) else {
                dest.writeInt(1)
                leased.writeToParcel(dest, flags)
            }
            if (showings == null) dest.writeInt(0) else {
                dest.writeInt(1)
                showings.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MarketActivity> = object : Parcelable.Creator<MarketActivity> {
                override fun createFromParcel(p : Parcel) = MarketActivity(p)
                override fun newArray(size : Int) = arrayOfNulls<MarketActivity>(size)
            }
        }
    }

    data class MarketActivitySection(
        val listingsCount: Int,
        val averagePrice: Int,
        val averagePriceSqFt: Float
    ) : Parcelable {
        /**
         * Reads int, int, float in the same order writeToParcel writes them.
         */
        constructor(p: Parcel) : this(
            p.readInt(),
            p.readInt(),
            p.readFloat()
        )

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(listingsCount)
            dest.writeInt(averagePrice)
            dest.writeFloat(averagePriceSqFt)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MarketActivitySection> = object : Parcelable.Creator<MarketActivitySection> {
                override fun createFromParcel(p : Parcel) = MarketActivitySection(p)
                override fun newArray(size: Int) = arrayOfNulls<MarketActivitySection>(size)
            }
        }
    }

    /**
     * The read order must mirror writeToParcel below exactly, because a parcel has no field names
     * and one misplaced read shifts every later value. brokerKey and name use !! because they are
     * written from non-null fields. LatLng and Uri values are read with readParcelable, which
     * returns null for values written as null.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString(),
        p.readString(),
        p.readString(),
        p.readString(),
        p.readParcelable(BrokerDetails::class.java.classLoader),
        p.readParcelable(BrokerDetails::class.java.classLoader),
        p.readParcelable(BrokerDetails::class.java.classLoader),
        p.readString(),
        p.readString(),
        p.readString(),
        if (p.readInt() == 0) null else Agent.CREATOR.createFromParcel(p),
        p.let {
            // The count comes first, then that many Agent bodies, read through Agent.CREATOR with
            // no class name, matching the agents loop in writeToParcel.
            val length = it.readInt()
            val agents = ArrayList<Agent>(length)

            for (i in 0 until length) {
                val agent = Agent.CREATOR.createFromParcel(p)
                agents.add(agent)
            }
            agents
        },
        p.readInt(),
        p.let {
            val length = it.readInt()
            val designations = ArrayList<Designation>(length)

            for (i in 0 until length) {
                // Obtains Designation's CREATOR through kotlinx.parcelize and reads each element's
                // body directly after the count.
                val designation = parcelableCreator<Designation>().createFromParcel(p)
                designations.add(designation)
            }
            designations
        },
        Neighborhoods.CREATOR.createFromParcel(p),
        ListingsCounts.CREATOR.createFromParcel(p),
        MarketActivity.CREATOR.createFromParcel(p),
        p.readParcelable(BrokerDetails::class.java.classLoader),
        p.readParcelable(BrokerDetails::class.java.classLoader),
        p.let {
            // Blog posts are read last, mirroring the final loop in writeToParcel.
            val length = it.readInt()
            val posts = ArrayList<BlogPost>(length)

            for (i in 0 until length) {
                val post = BlogPost.CREATOR.createFromParcel(p)
                posts.add(post)
            }
            posts
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brokerKey)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        // writeParcelable stores the class name with the body, or a null marker, which is why the
        // constructor reads these with a class loader.
        dest.writeParcelable(latLng, flags)
        dest.writeParcelable(logo, flags)
        dest.writeParcelable(backdropPhoto, flags)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(description)

        // Flag 0 for no designated agent; otherwise 1 followed by the agent's own fields.
        if (designatedAgent == null) dest.writeInt(0) else {
            dest.writeInt(1)
            designatedAgent.writeToParcel(dest, flags)
        }

        // The list size is written before the elements so the reader knows how many to create; an
        // empty list writes just 0.
        dest.writeInt(agents.size)
        for (agent in agents) {
            agent.writeToParcel(dest, flags)
        }

        // agentsTotalCount is written as its own field, separate from agents.size, so a list of 3
        // agents can carry a total of 40.
        dest.writeInt(agentsTotalCount)
        dest.writeInt(designations.size)
        for (d in designations) {
            d.writeToParcel(dest, flags)
        }

        // Nested objects are written inline, without a class name or null flag, and the
        // constructor reads them through their CREATOR in the same order.
        neighborhoods.writeToParcel(dest, flags)
        listingsCounts.writeToParcel(dest, flags)
        marketActivity.writeToParcel(dest, flags)
        dest.writeParcelable(bioUrl, flags)
        dest.writeParcelable(websiteUrl, flags)
        dest.writeInt(blogPosts.size)
        for (p in blogPosts) {
            p.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BrokerDetails> = object : Parcelable.Creator<BrokerDetails> {
            override fun createFromParcel(p : Parcel) = BrokerDetails(p)
            override fun newArray(size: Int) = arrayOfNulls<BrokerDetails>(size)
        }
    }
}

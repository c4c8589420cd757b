/*
 * Models an agent profile and copies it through an Android Parcel by hand, with the secondary
 * Parcel constructor reading fields back in exactly the order writeToParcel wrote them. Nullable
 * numbers and nullable nested objects written inline are preceded by a 0/1 presence flag. Lists of
 * nested objects are preceded by their size, and each element then writes itself. Uris and LatLng
 * go through writeParcelable, and dates go through Java serialization. Each nested type repeats
 * the same pattern with its own CREATOR companion, while the outer class adds a few derived
 * getters over the parsed fields.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.Utils.AppHelpers
import org.threeten.bp.LocalDate
import kotlinx.parcelize.parcelableCreator

/**
 * The order of these properties does not matter to parceling; only the order inside writeToParcel
 * and the Parcel constructor does. Both cultures, as plain strings, and cultures2, as Culture
 * objects, are carried side by side.
 */
data class AgentDetails(
        val memberNumber: Int?,
        val agentKey: String,
        val mlsOrgId: Int?,
        val firstName: String,
        val lastName: String,
        val rating: Float,
        val ratingsCount: Int,
        val photo: Uri?,
        val photoLarge: Uri?,
        val backdropPhoto: Uri?,
        val phone: String?,
        val email: String?,
        val isPlatinum: Boolean,
        val memberType: String,
        val tagline: String,
        val description: String?,
        val descriptionHtml: String?,
        val memberships: List<String>,
        val languages: List<String>,
        val cultures: List<String>,
        val cultures2: List<Culture>,
        val designations: List<Designation>,
        val listingsCounts: ListingsCounts,
        val listingsLinks: ListingsLinks,
        val bioUrl: Uri?,
        val videoUrl: Uri?,
        val websiteUrl: Uri?,
        val ratingUrl: Uri?,
        val homeValuationUrl: Uri?,
        val socialLinks: List<SocialLink>,
        val broker: Broker?,
        val team: Team?,
        val connection: AgentConnection?,
        val blogPosts: List<BlogPost>,
        val blogPostsUrl: Uri?,
        val reviews: List<Review>,
        val reviewsUrl: Uri?,
        val communityActivities: CommunityActivities?,
        val recommendations: AgentRecommendations?,
        val neighborhoodsServed: List<NeighborhoodServed>,
        val links: HashMap<String, Uri>
) : Parcelable {

    /**
     * Parceled by name and rebuilt with valueOf, so renaming a constant makes reading an older
     * parcel throw IllegalArgumentException.
     */
    enum class AgentConnectionStatus {
        INVITED,
        CONNECTED,
        INVALID
    }

    /**
     * Like AgentConnectionStatus, this is stored as its name string and rebuilt with valueOf, so
     * renaming a constant breaks reading of parcels written before the change.
     */
    enum class SocialLinkType {
        FACEBOOK, TWITTER, LINKEDIN, YOUTUBE, INSTAGRAM, HOUSING_MARKET_TRENDS
    }

    /**
     * Every read must line up with the matching write in writeToParcel, since a Parcel has no
     * field names. For memberNumber, a flag of 0 means null; otherwise the value follows, so 42 is
     * stored as 1 then 42. A non-null String that reads back as null throws at the !! instead of
     * producing a partial object.
     */
    constructor(parcel: Parcel) : this(
            memberNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
            agentKey = parcel.readString()!!,
            mlsOrgId = if (parcel.readInt() == 0) null else parcel.readInt(),
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            rating = parcel.readFloat(),
            ratingsCount = parcel.readInt(),
            photo = parcel.readParcelable(AgentDetails::class.java.classLoader),
            photoLarge = parcel.readParcelable(AgentDetails::class.java.classLoader),
            backdropPhoto = parcel.readParcelable(AgentDetails::class.java.classLoader),
            phone = parcel.readString(),
            email = parcel.readString(),
            isPlatinum = parcel.readInt() != 0,
            memberType = parcel.readString()!!,
            tagline = parcel.readString()!!,
            description = parcel.readString(),
            descriptionHtml = parcel.readString(),
            memberships = parcel.createStringArrayList()!!,
            languages = parcel.createStringArrayList()!!,
            cultures = parcel.createStringArrayList()!!,
            cultures2 = mutableListOf<Culture>().apply {
                // The element count comes first, then each Culture is read by the creator that
                // parcelableCreator looks up for the type. No per-element class name is stored, so
                // this must match the bare writeToParcel calls made for cultures2.
                repeat(parcel.readInt()) { i -> this.add(parcelableCreator<Culture>().createFromParcel(parcel)) }
            },
            designations = mutableListOf<Designation>().apply {
                // Same count-then-elements layout as cultures2, paired with the designations write
                // in writeToParcel.
                repeat(parcel.readInt()) { i -> this.add(parcelableCreator<Designation>().createFromParcel(parcel)) }
            },
            listingsCounts = ListingsCounts.CREATOR.createFromParcel(parcel),
            listingsLinks = ListingsLinks.CREATOR.createFromParcel(parcel),
            bioUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            videoUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            websiteUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            ratingUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            homeValuationUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            socialLinks = mutableListOf<SocialLink>().apply {
                // SocialLink elements are read through its own CREATOR, one per counted entry.
                repeat(parcel.readInt()) { i -> this.add(SocialLink.CREATOR.createFromParcel(parcel)) }
            },
            broker = if (parcel.readInt() == 0) null else Broker.CREATOR.createFromParcel(parcel),
            team = if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
            connection = if (parcel.readInt() == 0) null else AgentConnection.CREATOR.createFromParcel(parcel),
            blogPosts = mutableListOf<BlogPost>().apply {
                // Reads the number of posts, then that many BlogPost records in sequence.
                repeat(parcel.readInt()) { i -> this.add(BlogPost.CREATOR.createFromParcel(parcel)) }
            },
            blogPostsUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            reviews = mutableListOf<Review>().apply {
                // Each Review reads its serialized date first, so a size mismatch here would
                // misalign every field after it.
                repeat(parcel.readInt()) { i -> this.add(Review.CREATOR.createFromParcel(parcel)) }
            },
            reviewsUrl = parcel.readParcelable(AgentDetails::class.java.classLoader),
            communityActivities = if (parcel.readInt() == 0) null else CommunityActivities.CREATOR.createFromParcel(parcel),
            recommendations = if (parcel.readInt() == 0) null else parcelableCreator<AgentRecommendations>().createFromParcel(parcel),
            neighborhoodsServed = mutableListOf<NeighborhoodServed>().apply {
                // This is the last list before the links map, so it must stay in the same position
                // as its write.
                repeat(parcel.readInt()) { i -> this.add(NeighborhoodServed.CREATOR.createFromParcel(parcel)) }
            },
            links = hashMapOf<String, Uri>().apply {
                // Each entry is a key string followed by a Uri, and both are required non-null.
                // Because a new HashMap is filled, the iteration order used when writing has no
                // effect on the result.
                repeat(parcel.readInt()) { i -> put(parcel.readString()!!, parcel.readParcelable(AgentDetails::class.java.classLoader)!!) }
            }
    )

    /**
     * Writes in the exact sequence the Parcel constructor reads. A new field must be added at the
     * same position in both places, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the value; memberNumber = null writes only 0.
        if (memberNumber == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(memberNumber) }
        parcel.writeString(agentKey)
        if (mlsOrgId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(mlsOrgId) }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeFloat(rating)
        parcel.writeInt(ratingsCount)
        // writeParcelable records the class and handles null itself, so these Uris need no
        // separate presence flag.
        parcel.writeParcelable(photo, flags)
        parcel.writeParcelable(photoLarge, flags)
        parcel.writeParcelable(backdropPhoto, flags)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeInt(if (isPlatinum) 1 else 0)
        parcel.writeString(memberType)
        parcel.writeString(tagline)
        parcel.writeString(description)
        parcel.writeString(descriptionHtml)
        // Written as non-null lists, which is why the reader can apply !! to
        // createStringArrayList.
        parcel.writeStringList(memberships)
        parcel.writeStringList(languages)
        parcel.writeStringList(cultures)
        // Size first, then each element's fields without a class name, so the reader must know the
        // element type in advance.
        parcel.writeInt(cultures2.size); cultures2.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(designations.size); designations.forEach { it.writeToParcel(parcel, flags) }
        // Both are non-null and written inline, so no presence flag precedes them.
        listingsCounts.writeToParcel(parcel, flags)
        listingsLinks.writeToParcel(parcel, flags)
        parcel.writeParcelable(bioUrl, flags)
        parcel.writeParcelable(videoUrl, flags)
        parcel.writeParcelable(websiteUrl, flags)
        parcel.writeParcelable(ratingUrl, flags)
        parcel.writeParcelable(homeValuationUrl, flags)
        parcel.writeInt(socialLinks.size); socialLinks.forEach { it.writeToParcel(parcel, flags) }
        // Nested objects written directly with writeToParcel cannot encode null, so a 0/1 flag
        // carries that instead.
        if (broker == null) { parcel.writeInt(0) } else { parcel.writeInt(1); broker.writeToParcel(parcel, flags) }
        if (team == null) { parcel.writeInt(0) } else { parcel.writeInt(1); team.writeToParcel(parcel, flags) }
        if (connection == null) { parcel.writeInt(0) } else { parcel.writeInt(1); connection.writeToParcel(parcel, flags) }
        parcel.writeInt(blogPosts.size); blogPosts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeParcelable(blogPostsUrl, flags)
        parcel.writeInt(reviews.size); reviews.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeParcelable(reviewsUrl, flags)
        // Same flag convention as broker; recommendations on the next line also uses it, though
        // its reader goes through parcelableCreator.
        if (communityActivities == null) { parcel.writeInt(0) } else { parcel.writeInt(1); communityActivities.writeToParcel(parcel, flags) }
        if (recommendations == null) { parcel.writeInt(0) } else { parcel.writeInt(1); recommendations.writeToParcel(parcel, flags) }
        parcel.writeInt(neighborhoodsServed.size); neighborhoodsServed.forEach { it.writeToParcel(parcel, flags) }
        // The map is written as its size, followed by key and Uri pairs in whatever order the
        // HashMap iterates.
        parcel.writeInt(links.size)
        for ((key, uri) in links) {
            parcel.writeString(key)
            parcel.writeParcelable(uri, flags)
        }
    }

    /**
     * Returns 0 because none of the nested content carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prefers the large photo and falls back to photo; it returns null only when both are null.
     */
    fun getBestPhoto(): Uri? {
        return photoLarge ?: photo
    }

    /**
     * Falls back to an empty string when AppHelpers.joinNames returns null, so callers never
     * receive null.
     */
    val fullName: String
        get() = AppHelpers.joinNames(firstName, lastName) ?: ""

    /**
     * True only for a positive memberNumber; null, 0 and negative values such as -1 all give
     * false.
     */
    val isHarMember: Boolean
        get() = memberNumber != null && memberNumber > 0

    /**
     * Compares memberType with "AFF" ignoring case, so "aff" and "Aff" both count as affiliates.
     */
    val isAffiliate: Boolean
        get() = memberType.equals("AFF", ignoreCase = true)

    /**
     * Five counts parceled as plain ints in declaration order, with no null handling because none
     * can be null.
     */
    data class ListingsCounts(
            val saleListingsCount: Int,
            val leaseListingsCount: Int,
            val soldListingsCount: Int,
            val leasedListingsCount: Int,
            val showingsListingsCount: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                saleListingsCount = parcel.readInt(),
                leaseListingsCount = parcel.readInt(),
                soldListingsCount = parcel.readInt(),
                leasedListingsCount = parcel.readInt(),
                showingsListingsCount = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(saleListingsCount)
            parcel.writeInt(leaseListingsCount)
            parcel.writeInt(soldListingsCount)
            parcel.writeInt(leasedListingsCount)
            parcel.writeInt(showingsListingsCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        // True when the total across all five categories exceeds zero. For example, 0, 2, 0, 0, 0
        // sums to 2 and returns true.
        fun hasAny(): Boolean {
            return saleListingsCount + leaseListingsCount + soldListingsCount + leasedListingsCount + showingsListingsCount > 0
        }

        // The companion is named CREATOR, which the Android Parcelable mechanism requires; the
        // outer Parcel constructor also calls it directly.
        companion object CREATOR : Parcelable.Creator<ListingsCounts> {
            override fun createFromParcel(parcel: Parcel): ListingsCounts {
                return ListingsCounts(parcel)
            }

            override fun newArray(size: Int): Array<ListingsCounts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Five optional links, one per listing category, each written with writeParcelable so a null
     * needs no extra flag.
     */
    data class ListingsLinks(
            val saleListingsLink: Uri?,
            val leaseListingsLink: Uri?,
            val soldListingsLink: Uri?,
            val leasedListingsLink: Uri?,
            val showingsListingsLink: Uri?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                saleListingsLink = parcel.readParcelable(ListingsLinks::class.java.classLoader),
                leaseListingsLink = parcel.readParcelable(ListingsLinks::class.java.classLoader),
                soldListingsLink = parcel.readParcelable(ListingsLinks::class.java.classLoader),
                leasedListingsLink = parcel.readParcelable(ListingsLinks::class.java.classLoader),
                showingsListingsLink = parcel.readParcelable(ListingsLinks::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(saleListingsLink, flags)
            parcel.writeParcelable(leaseListingsLink, flags)
            parcel.writeParcelable(soldListingsLink, flags)
            parcel.writeParcelable(leasedListingsLink, flags)
            parcel.writeParcelable(showingsListingsLink, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ListingsLinks> {
            override fun createFromParcel(parcel: Parcel): ListingsLinks {
                return ListingsLinks(parcel)
            }

            override fun newArray(size: Int): Array<ListingsLinks?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both parts are required: the type travels as its enum name and the url as a non-null
     * Parcelable.
     */
    data class SocialLink(
            val type: SocialLinkType,
            val url: Uri
    ) : Parcelable {
        /**
         * The !! on the Uri throws if a null url was ever written, which keeps url non-null as its
         * type declares.
         */
        constructor(parcel: Parcel) : this(
                type = SocialLinkType.valueOf(parcel.readString()!!),
                url = parcel.readParcelable(SocialLink::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeParcelable(url, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SocialLink> {
            override fun createFromParcel(parcel: Parcel): SocialLink {
                return SocialLink(parcel)
            }

            override fun newArray(size: Int): Array<SocialLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only brokerKey and name are required. Address parts, the map position and the logo may each
     * be null.
     */
    data class Broker(
            val brokerKey: String,
            val name: String,
            val address: String?,
            val city: String?,
            val state: String?,
            val zipCode: String?,
            val latLng: LatLng?,
            val logo: Uri?
    ) : Parcelable {
        /**
         * The strings are read before latLng and logo, matching the write order; the two
         * parcelables carry their own null handling.
         */
        constructor(parcel: Parcel) : this(
                brokerKey = parcel.readString()!!,
                name = parcel.readString()!!,
                address = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zipCode = parcel.readString(),
                latLng = parcel.readParcelable(Broker::class.java.classLoader),
                logo = parcel.readParcelable(Broker::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brokerKey)
            parcel.writeString(name)
            parcel.writeString(address)
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(zipCode)
            parcel.writeParcelable(latLng, flags)
            parcel.writeParcelable(logo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Broker> {
            override fun createFromParcel(parcel: Parcel): Broker {
                return Broker(parcel)
            }

            override fun newArray(size: Int): Array<Broker?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Status is stored by name, and connectDate uses Serializable because threeten LocalDate is
     * not Parcelable but does implement Serializable.
     */
    data class AgentConnection(
            val status: AgentConnectionStatus,
            val connectDate: LocalDate?
    ) : Parcelable {
        /**
         * readSerializable returns null when null was written, so the cast to LocalDate? accepts a
         * missing date.
         */
        constructor(parcel: Parcel) : this(
                status = AgentConnectionStatus.valueOf(parcel.readString()!!),
                connectDate = parcel.readSerializable() as LocalDate?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status.name)
            parcel.writeSerializable(connectDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each of these three checks compares against one status, so exactly one of them is true
         * for any connection.
         */
        fun isConnected(): Boolean {
            return status == AgentConnectionStatus.CONNECTED
        }

        fun isInvited(): Boolean {
            return status == AgentConnectionStatus.INVITED
        }

        fun isInvalid(): Boolean {
            return status == AgentConnectionStatus.INVALID
        }

        companion object CREATOR : Parcelable.Creator<AgentConnection> {
            override fun createFromParcel(parcel: Parcel): AgentConnection {
                return AgentConnection(parcel)
            }

            override fun newArray(size: Int): Array<AgentConnection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The date is optional and serialized first. The type, title and comment strings are required
     * and read with !!.
     */
    data class Review(
            val date: LocalDate?,
            val rating: Float,
            val type: String,
            val title: String,
            val comment: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                date = parcel.readSerializable() as LocalDate?,
                rating = parcel.readFloat(),
                type = parcel.readString()!!,
                title = parcel.readString()!!,
                comment = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(date)
            parcel.writeFloat(rating)
            parcel.writeString(type)
            parcel.writeString(title)
            parcel.writeString(comment)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Review> {
            override fun createFromParcel(parcel: Parcel): Review {
                return Review(parcel)
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The points, level and label describe a user level, and detailUrl must be non-null because
     * its read uses !!.
     */
    data class CommunityActivities(
            val totalPoints: Int,
            val userLevel: Int,
            val userLevelLabel: String,
            val detailUrl: Uri
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                totalPoints = parcel.readInt(),
                userLevel = parcel.readInt(),
                userLevelLabel = parcel.readString()!!,
                detailUrl = parcel.readParcelable(CommunityActivities::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(totalPoints)
            parcel.writeInt(userLevel)
            parcel.writeString(userLevelLabel)
            parcel.writeParcelable(detailUrl, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommunityActivities> {
            override fun createFromParcel(parcel: Parcel): CommunityActivities {
                return CommunityActivities(parcel)
            }

            override fun newArray(size: Int): Array<CommunityActivities?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point the Android framework uses to rebuild an AgentDetails; it delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AgentDetails> {
        override fun createFromParcel(parcel: Parcel): AgentDetails {
            return AgentDetails(parcel)
        }

        override fun newArray(size: Int): Array<AgentDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds a Parcelable snapshot of an agent's contact details and, when one is known, of the
 * listing they are contacted about. Instances are made by one of two factories: fromAgentDetails
 * gives an agent-only model, and fromListingDetails picks the listing or buying agent and a
 * broker. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, because the parcel stores bare values with no field names.
 */
package com.melrerex.ui.details

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.UserSession

/**
 * Listing-related fields are null, and the listing flags are false, in any model built by
 * fromAgentDetails.
 */
data class ContactAgentModel(
    val memberNumber: Int?,
    val agentKey: String,
    val name: String,
    val photo: Uri?,
    val isPlatinum: Boolean,
    val rating: Float,
    val ratingsCount: Int,
    val claimProfileButtonAvailable: Boolean,
    val brokerKey: String?,
    val brokerName: String?,
    val teamId: Int?,
    val teamName: String?,
    val teamIsLeader: Boolean?,
    val phone: String?,
    val email: String?,
    val bioUrl: Uri?,
    val websiteUrl: Uri?,
    // -- fields below are available only when listing is set
    val listingId: Int?,
    val mlsNumber: String?,
    val mlsOrgId: Int?,
    val isLikeSold: Boolean?,
    val address: String?,
    val fullAddress: String?,
    val zipCode: String?,
    val listingPhoto: Uri?,
    val price: String?,
    val sqFt: Int?,
    val shareUrl: Uri?,
    val enableAgentClick: Boolean,
    val isPresentedBy: Boolean?,
    val showingAvailable: Boolean
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int or Boolean is written as a presence flag, then the value only when it is
     * present. For example, teamId = 42 writes 1 and then 42, while a null teamId writes only 0.
     * This is why createFromParcel reads the flag before deciding whether a second int follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (memberNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(memberNumber)
            }
            // Written without a null marker; createFromParcel asserts these two strings are
            // non-null when reading them back.
            writeString(agentKey)
            writeString(name)
            // A null Uri is still written, as a null entry, so readParcelable returns null on the
            // other side and the order stays aligned.
            writeParcelable(photo, flags)
            // A non-null Boolean is stored as a single int, 1 or 0, and read back as true for any
            // nonzero value.
            writeInt(if (isPlatinum) 1 else 0)
            writeFloat(rating)
            writeInt(ratingsCount)
            writeInt(if (claimProfileButtonAvailable) 1 else 0)
            writeString(brokerKey)
            writeString(brokerName)
            if (teamId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teamId)
            }
            writeString(teamName)
            // A nullable Boolean takes two ints: a presence flag, then 1 or 0. For example, null
            // gives 0, false gives 1, 0, and true gives 1, 1.
            if (teamIsLeader == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (teamIsLeader) 1 else 0)
            }
            writeString(phone)
            writeString(email)
            writeParcelable(bioUrl, flags)
            writeParcelable(websiteUrl, flags)
            if (listingId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(listingId)
            }
            writeString(mlsNumber)
            if (mlsOrgId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mlsOrgId)
            }
            if (isLikeSold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isLikeSold) 1 else 0)
            }
            writeString(address)
            writeString(fullAddress)
            writeString(zipCode)
            writeParcelable(listingPhoto, flags)
            writeString(price)
            if (sqFt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sqFt)
            }
            writeParcelable(shareUrl, flags)
            writeInt(if (enableAgentClick) 1 else 0)
            if (isPresentedBy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPresentedBy) 1 else 0)
            }
            // This is the last value written; any new field must be appended in the same position
            // here and in createFromParcel.
            writeInt(if (showingAvailable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactAgentModel> {
            override fun createFromParcel(source: Parcel): ContactAgentModel = source.run {
                // Kotlin evaluates the named arguments in the order they are written, so this list
                // must match the write order exactly. In each "readInt() == 0" check, the flag is
                // consumed first and the value is read only when the flag is nonzero.
                ContactAgentModel(
                    memberNumber = if (readInt() == 0) null else readInt(),
                    agentKey = readString()!!,
                    name = readString()!!,
                    photo = readParcelable(ContactAgentModel::class.java.classLoader),
                    isPlatinum = readInt() != 0,
                    rating = readFloat(),
                    ratingsCount = readInt(),
                    claimProfileButtonAvailable = readInt() != 0,
                    brokerKey = readString(),
                    brokerName = readString(),
                    teamId = if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    teamName = readString(),
                    teamIsLeader = if (readInt() == 0) null else readInt() != 0,
                    phone = readString(),
                    email = readString(),
                    bioUrl = readParcelable(ContactAgentModel::class.java.classLoader),
                    websiteUrl = readParcelable(ContactAgentModel::class.java.classLoader),
                    listingId = if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    mlsNumber = readString(),
                    mlsOrgId = if (readInt() == 0) null else readInt(),
                    isLikeSold = if (readInt() == 0) null else readInt() != 0,
                    address = readString(),
                    fullAddress = readString(),
                    zipCode = readString(),
                    listingPhoto = readParcelable(ContactAgentModel::class.java.classLoader),
                    price = readString(),
                    sqFt = if (readInt() == 0) null else readInt(),
                    shareUrl = readParcelable(ContactAgentModel::class.java.classLoader),
                    enableAgentClick = readInt() != 0,
                    isPresentedBy = if (readInt() == 0) null else readInt() != 0,
                    showingAvailable = readInt() != 0,
                )
            }

            // Used by the framework when unparceling arrays; entries start out null.
            override fun newArray(size: Int): Array<ContactAgentModel?> = arrayOfNulls(size)
        }

        /**
         * Makes an agent-only model: the broker and team fields come from the nested objects, or
         * are null when those are absent. enableAgentClick and showingAvailable are forced to
         * false.
         */
        fun fromAgentDetails(agentDetails: AgentDetails): ContactAgentModel = agentDetails.run {
            ContactAgentModel(
                memberNumber = memberNumber,
                agentKey = agentKey,
                name = fullName,
                photo = getBestPhoto(),
                isPlatinum = isPlatinum,
                rating = rating,
                ratingsCount = ratingsCount,
                claimProfileButtonAvailable = !isHarMember,
                brokerKey = broker?.brokerKey,
                brokerName = broker?.name,
                teamId = team?.id,
                teamName = team?.name,
                teamIsLeader = team?.isLeader,
                phone = phone,
                email = email,
                bioUrl = bioUrl,
                websiteUrl = websiteUrl,

                listingId = null,
                mlsNumber = null,
                mlsOrgId = null,
                isLikeSold = null,
                address = null,
                fullAddress = null,
                zipCode = null,
                listingPhoto = null,
                price = null,
                sqFt = null,
                shareUrl = null,
                enableAgentClick = false,
                isPresentedBy = null,
                showingAvailable = false,
            )
        }


        /**
         * Requires the chosen agent on listingDetails to be non-null; otherwise agent!! below
         * throws.
         */
        fun fromListingDetails(
            listingDetails: ListingDetails,
            isListingAgent: Boolean,
            isPresentedBy: Boolean?,
        ): ContactAgentModel {
            // isListingAgent chooses between the listing's agent and its buying agent. The same
            // flag also chooses the broker fallback and whether a team is attached.
            val agent = if (isListingAgent) {
                listingDetails.agent
            } else {
                listingDetails.buyAgent
            }
            // The first matching branch wins. A connected user's broker info is used even when it
            // is null, because the branch is still taken and the later cases are never tried.
            // Otherwise cidBroker is used, then the broker that matches the agent side.
            val broker = when {
                UserSession.isUserConnected() -> UserSession.getUser().brokerInfo
                    ?.let { ListingDetails.Broker.fromBrokerInfo(it) }

                listingDetails.cidBroker != null -> listingDetails.cidBroker

                isListingAgent -> listingDetails.broker
                else -> listingDetails.buyBroker
            }
            // Only the listing agent gets a team; for the buying agent, teamId, teamName and
            // teamIsLeader end up null.
            val team = if (isListingAgent) listingDetails.agentTeam
            else null

            // A showing is offered only when all of these hold: the status is neither HOME_VALUE
            // nor COMING_SOON and is not sold-like, an agent and a broker were found, and
            // showScheduleShowing is exactly true (a null value counts as false).
            val showingAvailable = listingDetails.status !in listOf(
                ListingStatus.HOME_VALUE,
                ListingStatus.COMING_SOON,
            )
                    && !listingDetails.status.isLikeSold()
                    && agent != null
                    && broker != null
                    && listingDetails.showScheduleShowing == true

            // listingPhoto is the first photo's URL, or null when the photo list is empty.
            // enableAgentClick is always true for listing-based models.
            return ContactAgentModel(
                memberNumber = agent!!.memberNumber,
                agentKey = agent.agentKey,
                name = agent.fullName,
                photo = agent.bestPhoto,
                isPlatinum = agent.isPlatinum,
                rating = agent.rating,
                ratingsCount = agent.ratingsCount,
                claimProfileButtonAvailable = !agent.isHarMember,
                brokerKey = broker?.brokerKey,
                brokerName = broker?.name,
                teamId = team?.id,
                teamName = team?.name,
                teamIsLeader = team?.isLeader,
                phone = agent.phone,
                email = agent.email,
                bioUrl = agent.bioUrl,
                websiteUrl = agent.websiteUrl,

                listingId = listingDetails.id,
                mlsNumber = listingDetails.mlsNumber,
                mlsOrgId = listingDetails.mlsOrgId,
                isLikeSold = listingDetails.status.isLikeSold(),
                address = listingDetails.address,
                fullAddress = listingDetails.fullAddress,
                zipCode = listingDetails.zipCode,
                listingPhoto = listingDetails.photos.firstOrNull()?.url,
                price = listingDetails.formattedPrice,
                sqFt = listingDetails.sqFt,
                shareUrl = listingDetails.shareUrl,
                enableAgentClick = true,
                isPresentedBy = isPresentedBy,
                showingAvailable = showingAvailable
            )
        }
    }
}

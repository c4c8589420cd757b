package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.ViewUtils
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ListingDetails(
    val id: Int,

    val harId: Int?,

    val mlsOrgId: Int?,

    val mlsNumber: String?,

    val regionId: Int,

    val ptId: Int?,

    val apn: String?,

    val alertMessage: String?,

    val alertUrl: Uri?,

    val address: String?,

    val city: String?,

    val state: String?,

    val zipCode: String?,

    val latLng: LatLng?,

    val description: String?,

    val relatedListing: RelatedListing?,

    val hasPhotos: Boolean,

    val photos: List<Photo>,

    val media: List<Media>,

    val price: Int?,

    val isPriceReduced: Boolean,

    val priceReduction: Int?,

    val originalPrice: Int?,

    val priceReductionPercentage: Float?,

    val priceLastReductionDateString: String?,

    val soldPrice: Int?,

    val soldPriceRange: String?,

    val soldDate: LocalDate?,

    val bookmarked: Boolean,

    val bookmarkNote: String?,

    val bookmarkFolders: List<FavoriteFolder>,

    val bookmarkAlert: FavoriteAlert?,

    val isNewConstruction: Boolean,

    val isForeclosure: Boolean,

    val isJustListed: Boolean,

    val isHighRise: Boolean,

    val isNotInterested: Boolean,

    val showScheduleShowing: Boolean,

    val bedCount: Int,

    val halfBathCount: Int,

    val fullBathCount: Int,

    val sqFt: Int,

    val sqFtMetric: Int,

    val pricePerSqFt: Float,

    val lotSize: String?,

    val lotSizeMetric: String?,

    val doh: Int,

    val status: ListingStatus,

    val statusLabel: String?,

    val stories: String?,

    val yearBuilt: Int?,

    val lastOpenHouse: LastOpenHouse?,

    val openHouses: List<OpenHouse>,

    val generalDetailsItemSection: ListingDetailsItemSection,

    val generalDetailsItemMetricSection: ListingDetailsItemSection,

    val roomsDetailsItemSection: ListingDetailsItemSection?,

    val roomsDetailsItemMetricSection: ListingDetailsItemSection?,

    val interiorDetailsItemSection: ListingDetailsItemSection?,

    val exteriorDetailsItemSection: ListingDetailsItemSection?,

    val extraDetailsItemSections: List<ListingDetailsItemSection>,

    val additionalInformationDisclaimer: String?,

    val schools: List<School>,

    val showNearbySchoolsButton: Boolean,

    val neighborhoodInfo: NeighborhoodInfo?,

    val gmaVideo: GmaVideo?,

    val virtualTours: List<VirtualTour>,

    val documents: List<Document>,

    val floorPlans: List<FloorPlan>,

    val recommendationStatus: RecommendationStatus?,

    val carMode: CarMode?,

    val similarListingsCounts: SimilarListingsCounts?,

    val mortgage: Mortgage?,

    val tax: ListingTax?,

    val avm: List<AvmData>,

    val sellYourHome: SellYourHome?,

    val printOptions: List<PrintOption>,

    val energyOgre: EnergyOgre?,

    val soundScore: SoundScore?,

    val source: Source?,

    val dataSourceLastUpdatedDate: LocalDateTime?,

    val lastUpdatedDate: LocalDateTime?,

    val shareUrl: Uri?,

    val photoGalleryUrl: Uri?,

    val websiteUrl: Uri?,

    val type: ListingType?,

    val propertyType: String?,

    val agentListId: String?,

    val agent: Agent?,

    val agentTeam: Team?,

    val broker: Broker?,

    val buyAgent: Agent?,

    val buyBroker: Broker?,

    val cidBroker: Broker?
) : Parcelable {

    data class Broker(
        val brokerNumber: Int?,

        val brokerKey: String?,

        val name: String,

        val address: String?,

        val logo: Uri?,

        val email: String?,

        val phone: String?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Broker> = Creator()

            /**
             * Returns null when officekey is null or blank, so a broker without a key is dropped
             * instead of being built half-empty.
             */
            fun fromBrokerInfo(brokerInfo: BrokerInfo): Broker? {
                return if (brokerInfo.officekey.isNullOrBlank()) {
                    null
                } else {
                    Broker(
                        brokerNumber = brokerInfo.office_number.toInt(),
                        brokerKey = brokerInfo.officekey,
                        name = brokerInfo.officename ?: "",
                        address = ViewUtils.orEmpty(brokerInfo.officeaddress),
                        logo = ViewUtils.parseUri(brokerInfo.officephoto),
                        email = ViewUtils.orEmpty(brokerInfo.officeemail),
                        phone = ViewUtils.orEmpty(brokerInfo.officephone)
                    )
                }
            }
        }

        /**
         * 0 means no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A nullable Int takes one or two ints. The inner writeInt(1) runs while the argument
            // is being evaluated, so the flag is written before the value. Null writes a single 0,
            // and a value writes 1 and then the value; for example, 42 becomes 1, 42. The reader
            // must check the flag before it reads a value.
            out.writeInt(
                if (brokerNumber == null) {
                    0
                } else {
                    out.writeInt(1)
                    brokerNumber
                }
            )
            out.writeString(brokerKey)
            out.writeString(name)
            out.writeString(address)
            out.writeParcelable(logo, flags)
            out.writeString(email)
            out.writeString(phone)
        }

        class Creator : Parcelable.Creator<Broker> {

            override fun createFromParcel(source: Parcel): Broker {
                // The reads mirror writeToParcel step for step; the 0/1 flag decides whether a
                // second int follows for brokerNumber.
                return Broker(
                    brokerNumber = if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    brokerKey = source.readString(),
                    name = source.readString()!!,
                    address = source.readString(),
                    logo = source.readParcelable(
                        Broker::class.java.classLoader
                    ),
                    email = source.readString(),
                    phone = source.readString()
                )
            }

            /**
             * Arrays are created empty with null slots and filled in later.
             */
            override fun newArray(size: Int): Array<Broker?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListingDetails> = Creator()
    }

    // 0 means no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Each field is written in a fixed order with no tags, so the reader must read the same
        // fields in the same order. Adding, removing or reordering a field on only one side shifts
        // every later read.
        out.writeInt(
            if (harId == null) {
                0
            } else {
                out.writeInt(1)
                harId
            }
        )
        out.writeInt(
            if (mlsOrgId == null) {
                0
            } else {
                out.writeInt(1)
                mlsOrgId
            }
        )
        out.writeString(mlsNumber)
        out.writeInt(regionId)
        out.writeInt(
            if (ptId == null) {
                0
            } else {
                out.writeInt(1)
                ptId
            }
        )
        out.writeString(apn)
        out.writeString(alertMessage)
        out.writeParcelable(alertUrl, flags)
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeParcelable(latLng, flags)
        out.writeString(description)
        // A nested object that may be null gets a 0/1 presence flag. The object's own fields
        // follow only after a 1.
        if (relatedListing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            relatedListing.writeToParcel(out, flags)
        }
        out.writeInt(if (hasPhotos) 1 else 0)
        // A list is written as its size and then each element in turn. There is no per-element
        // null flag or type tag, so elements must be non-null and of the expected concrete type.
        // An empty list writes only 0.
        out.writeInt(photos.size)
        photos.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(media.size)
        media.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(
            if (price == null) {
                0
            } else {
                out.writeInt(1)
                price
            }
        )
        out.writeInt(if (isPriceReduced) 1 else 0)
        out.writeInt(
            if (priceReduction == null) {
                0
            } else {
                out.writeInt(1)
                priceReduction
            }
        )
        out.writeInt(
            if (originalPrice == null) {
                0
            } else {
                out.writeInt(1)
                originalPrice
            }
        )
        // A Float gets the same 0/1 flag as a nullable Int, but it is written as a float.
        if (priceReductionPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(priceReductionPercentage)
        }
        out.writeString(priceLastReductionDateString)
        out.writeInt(
            if (soldPrice == null) {
                0
            } else {
                out.writeInt(1)
                soldPrice
            }
        )
        out.writeString(soldPriceRange)
        // writeSerializable also accepts null, so the date needs no flag of its own.
        out.writeSerializable(soldDate)
        out.writeInt(if (bookmarked) 1 else 0)
        out.writeString(bookmarkNote)
        out.writeInt(bookmarkFolders.size)
        bookmarkFolders.forEach {
            it.writeToParcel(out, flags)
        }
        if (bookmarkAlert == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Only the alert's name is written, so it must be turned back into a value from that
            // name.
            out.writeString(bookmarkAlert.name)
        }
        out.writeInt(if (isNewConstruction) 1 else 0)
        out.writeInt(if (isForeclosure) 1 else 0)
        out.writeInt(if (isJustListed) 1 else 0)
        out.writeInt(if (isHighRise) 1 else 0)
        out.writeInt(if (isNotInterested) 1 else 0)
        out.writeInt(if (showScheduleShowing) 1 else 0)
        out.writeInt(bedCount)
        out.writeInt(halfBathCount)
        out.writeInt(fullBathCount)
        out.writeInt(sqFt)
        out.writeInt(sqFtMetric)
        out.writeFloat(pricePerSqFt)
        out.writeString(lotSize)
        out.writeString(lotSizeMetric)
        out.writeInt(doh)
        // The status goes in by name, so the reader has to map it back by name. Renaming a
        // constant changes what is written.
        out.writeString(status.name)
        out.writeString(statusLabel)
        out.writeString(stories)
        out.writeInt(
            if (yearBuilt == null) {
                0
            } else {
                out.writeInt(1)
                yearBuilt
            }
        )
        if (lastOpenHouse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastOpenHouse.writeToParcel(out, flags)
        }
        out.writeInt(openHouses.size)
        openHouses.forEach {
            it.writeToParcel(out, flags)
        }
        // The general sections are non-null, so they are written with no presence flag. Giving
        // them a flag would break the read order.
        generalDetailsItemSection.writeToParcel(out, flags)
        generalDetailsItemMetricSection.writeToParcel(out, flags)
        if (roomsDetailsItemSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            roomsDetailsItemSection.writeToParcel(out, flags)
        }
        if (roomsDetailsItemMetricSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            roomsDetailsItemMetricSection.writeToParcel(out, flags)
        }
        if (interiorDetailsItemSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            interiorDetailsItemSection.writeToParcel(out, flags)
        }
        if (exteriorDetailsItemSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            exteriorDetailsItemSection.writeToParcel(out, flags)
        }
        out.writeInt(extraDetailsItemSections.size)
        extraDetailsItemSections.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(additionalInformationDisclaimer)
        out.writeInt(schools.size)
        schools.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if (showNearbySchoolsButton) 1 else 0)
        if (neighborhoodInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            neighborhoodInfo.writeToParcel(out, flags)
        }
        if (gmaVideo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gmaVideo.writeToParcel(out, flags)
        }
        out.writeInt(virtualTours.size)
        virtualTours.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(documents.size)
        documents.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(floorPlans.size)
        floorPlans.forEach {
            it.writeToParcel(out, flags)
        }
        if (recommendationStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recommendationStatus.writeToParcel(out, flags)
        }
        if (carMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            carMode.writeToParcel(out, flags)
        }
        if (similarListingsCounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            similarListingsCounts.writeToParcel(out, flags)
        }
        if (mortgage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mortgage.writeToParcel(out, flags)
        }
        if (tax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tax.writeToParcel(out, flags)
        }
        out.writeInt(avm.size)
        avm.forEach {
            it.writeToParcel(out, flags)
        }
        if (sellYourHome == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sellYourHome.writeToParcel(out, flags)
        }
        out.writeInt(printOptions.size)
        printOptions.forEach {
            it.writeToParcel(out, flags)
        }
        if (energyOgre == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            energyOgre.writeToParcel(out, flags)
        }
        if (soundScore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            soundScore.writeToParcel(out, flags)
        }
        if (source == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            source.writeToParcel(out, flags)
        }
        out.writeSerializable(dataSourceLastUpdatedDate)
        out.writeSerializable(lastUpdatedDate)
        // writeParcelable accepts null Uris and records that on its own, so no extra flag is
        // written.
        out.writeParcelable(shareUrl, flags)
        out.writeParcelable(photoGalleryUrl, flags)
        out.writeParcelable(websiteUrl, flags)
        // A nullable enum is written as a 0/1 flag followed by the name.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(propertyType)
        out.writeString(agentListId)
        if (agent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            agent.writeToParcel(out, flags)
        }
        if (agentTeam == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            agentTeam.writeToParcel(out, flags)
        }
        if (broker == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            broker.writeToParcel(out, flags)
        }
        if (buyAgent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            buyAgent.writeToParcel(out, flags)
        }
        if (buyBroker == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            buyBroker.writeToParcel(out, flags)
        }
        if (cidBroker == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cidBroker.writeToParcel(out, flags)
        }
    }
}

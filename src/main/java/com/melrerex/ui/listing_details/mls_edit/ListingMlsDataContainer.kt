/*
 * Holds the MLS fields of a listing as raw strings that Gson fills through the SerializedName
 * keys. It turns them into a typed ListingMlsData and carries them across Android Parcels.
 * toListingMlsData converts numbers to Long, the status code to ListingStatus2, dates to LocalDate
 * and option codes to enum entries. Any value it cannot read falls back to zero, an empty string,
 * a Blank entry or null. writeToParcel and CREATOR.createFromParcel handle the same 26 strings in
 * the constructor's parameter order, so the three must change together.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppHelpers
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Every field is a nullable String and nothing is checked on construction, so missing or malformed
 * server values only surface as fallbacks in toListingMlsData.
 */
data class ListingMlsDataContainer(
    @SerializedName("ListPrice") val listPrice: String?,
    @SerializedName("Status") val status: String?,
    @SerializedName("PublicRemarks") val publicRemarks: String?,
    @SerializedName("RealtorRemarks") val realtorRemarks: String?,
    @SerializedName("PhoneApptDesk") val phoneApptDesk: String?,
    @SerializedName("ExpirationDate") val expirationDate: String?,
    @SerializedName("ClosePrice") val closePrice: String?,
    @SerializedName("PendingDate") val pendingDate: String?,
    @SerializedName("CloseDate") val closeDate: String?,
    @SerializedName("CoopSale") val coopSale: String?,
    @SerializedName("SellerToClosingCosts") val sellerToBuyerClosingCosts: String?,
    @SerializedName("RepairSeller") val repairSeller: String?,
    @SerializedName("TitlePaidBy") val titlePaidBy: String?,
    @SerializedName("DidSellAgentRepBuyer") val sellingAgentRepresentBuyer: String?,
    @SerializedName("RentalTermsClosed") val leasedTerms: String?,
    @SerializedName("BuyersEmail") val buyerEmail: String?,
    @SerializedName("SellersEmail") val sellerEmail: String?,
    @SerializedName("SellingAgentMLSID") val sellingAgentMLSID: String?,
    @SerializedName("BuyerRep_YN") val buyerRepresentedNonMls: String?,
    @SerializedName("TRECLicenseNumber") val trecLicenseNumber: String?,
    @SerializedName("BuyerContingent") val buyerContingent: String?,
    @SerializedName("RemovalOptDate") val removalOptDate: String?,
    @SerializedName("EstClosedDate") val estClosedDate: String?,
    @SerializedName("ListingContractDate") val listingContractDate: String?,
    @SerializedName("WithdrawnDate") val withdrawnDate: String?,
    @SerializedName("CancelledDate") val cancelledDate: String?
) : Parcelable {

    // Lowercasing with Locale.US keeps the match independent of the device locale, so "PEND"
    // becomes "pend" and gives Pending. A null or unlisted code gives Unknown rather than failing.
    private fun parseStatus(): ListingStatus2 = when (status?.lowercase(Locale.US)) {
        "act" -> ListingStatus2.Active
        "pend" -> ListingStatus2.Pending
        "with" -> ListingStatus2.Withdrawn
        "term" -> ListingStatus2.Terminated
        "closd" -> ListingStatus2.Sold
        "psho" -> ListingStatus2.PendingContinueToShow
        "op" -> ListingStatus2.OptionPending
        "cs" -> ListingStatus2.ComingSoon
        else -> ListingStatus2.Unknown
    }

    // Tries the first format, then the second; null when there is no date or neither matches.
    private fun parseDate(date: String?): LocalDate? =
        if (date == null) null else try {
            // A value with a time part parses here and keeps only its date part. A date-only value
            // has no time part, so it fails this format and is handled by the fallback below.
            LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } catch (e: DateTimeParseException) {
            try {
                // Accepts a bare date with no time part.
                LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (e2: DateTimeParseException) {
                // A value that fits neither format gives null, the same as a missing field, and
                // this includes a blank string.
                null
            }
        }

    // JvmOverloads lets Java callers omit isRental, which then passes null. Amounts go through
    // Double before Long, so "250000.75" becomes 250000.75 and is truncated to 250000. A null or
    // non-numeric amount becomes 0. Each option field is compared exactly, case-sensitively,
    // against the entries' value, with null compared as "". A code with no matching entry becomes
    // that enum's Blank. Text fields become empty strings when null, and the TREC license number
    // is also trimmed.
    @JvmOverloads
    fun toListingMlsData(isRental: Boolean? = null) = ListingMlsData(
        isRental,
        listPrice = listPrice?.toDoubleOrNull()?.toLong() ?: 0,
        status = parseStatus(),
        publicRemarks = publicRemarks.orEmpty(),
        privateRemarks = realtorRemarks.orEmpty(),
        appointmentNumber = AppHelpers.parseLongDigits(phoneApptDesk),
        expirationDate = parseDate(expirationDate),
        listingDate = parseDate(listingContractDate),
        closePrice = closePrice?.toDoubleOrNull()?.toLong() ?: 0,
        closeDate = parseDate(closeDate),
        coopSaleOption = YesNoUnsetChoice.entries.find { it.value == (coopSale ?: "") }
            ?: YesNoUnsetChoice.Blank,
        sellerToBuyerClosingCosts =
            sellerToBuyerClosingCosts?.toDoubleOrNull()?.toLong() ?: 0,
        repairPaidSeller = repairSeller?.toDoubleOrNull()?.toLong() ?: 0,
        titlePaidByOption = TitleType.entries.find { it.value == (titlePaidBy ?: "") }
            ?: TitleType.Blank,
        sellingAgentRepresentBuyerOption =
            ResponseOption.entries.find { it.value == (sellingAgentRepresentBuyer ?: "") }
                ?: ResponseOption.Blank,
        leasedTermsOption = LeaseType.entries.find { it.value == (leasedTerms ?: "") }
            ?: LeaseType.Blank,
        buyerEmail = buyerEmail.orEmpty(),
        sellerEmail = sellerEmail.orEmpty(),
        sellingAgent = sellingAgentMLSID.orEmpty(),
        pendingDate = parseDate(pendingDate),
        optionEndDate = parseDate(removalOptDate),
        estClosedDate = parseDate(estClosedDate),
        buyerRepresentedNonMlsOption =
            YesNoChoice.entries.find { it.value == (buyerRepresentedNonMls ?: "") }
                ?: YesNoChoice.Blank,
        trecLicenseNumber = (trecLicenseNumber ?: "").trim(),
        buyerContingent = YesNoBlankChoice.entries.find { it.value == (buyerContingent ?: "") }
            ?: YesNoBlankChoice.Blank,
        withdrawnDate = parseDate(withdrawnDate),
        cancelledDate = parseDate(cancelledDate)
    )

    // Zero declares that the parcel holds no file descriptors, which holds because only strings
    // are written.
    override fun describeContents() = 0

    // Writes the fields in constructor order. createFromParcel reads positionally, so adding,
    // removing or reordering a field here without the same change there shifts every later value
    // into the wrong property.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(listPrice)
        out.writeString(status)
        out.writeString(publicRemarks)
        out.writeString(realtorRemarks)
        out.writeString(phoneApptDesk)
        out.writeString(expirationDate)
        out.writeString(closePrice)
        out.writeString(pendingDate)
        out.writeString(closeDate)
        out.writeString(coopSale)
        out.writeString(sellerToBuyerClosingCosts)
        out.writeString(repairSeller)
        out.writeString(titlePaidBy)
        out.writeString(sellingAgentRepresentBuyer)
        out.writeString(leasedTerms)
        out.writeString(buyerEmail)
        out.writeString(sellerEmail)
        out.writeString(sellingAgentMLSID)
        out.writeString(buyerRepresentedNonMls)
        out.writeString(trecLicenseNumber)
        out.writeString(buyerContingent)
        out.writeString(removalOptDate)
        out.writeString(estClosedDate)
        out.writeString(listingContractDate)
        out.writeString(withdrawnDate)
        out.writeString(cancelledDate)
    }

    // The companion object is named CREATOR so that it appears as the static CREATOR field that
    // Android looks up when it rebuilds a Parcelable. readString returns null where a null was
    // written, so null fields survive the round trip.
    companion object CREATOR : Parcelable.Creator<ListingMlsDataContainer> {
        override fun createFromParcel(parcel: Parcel): ListingMlsDataContainer {
            // The arguments are read positionally, and their order must mirror the writes in
            // writeToParcel exactly.
            return ListingMlsDataContainer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a sized array of nulls for the Parcelable framework when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<ListingMlsDataContainer?> {
            return arrayOfNulls(size)
        }
    }
}

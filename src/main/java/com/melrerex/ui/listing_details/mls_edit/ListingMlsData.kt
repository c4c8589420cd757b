/*
 * Holds the editable MLS fields of a listing and converts them to and from an Android Parcel, so
 * the value can pass between Android components. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order, because a Parcel stores no field names. Adding,
 * removing or reordering a property means changing both sides together. Enum values travel as
 * their names, dates as serializable objects, and the nullable isRental as a presence flag
 * followed by its value.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two instances
 * are equal only when all fields, dates included, match.
 */
data class ListingMlsData(
    val isRental: Boolean?,
    val listPrice: Long,
    val status: ListingStatus2,
    val publicRemarks: String,
    val privateRemarks: String,
    val appointmentNumber: Long,
    val expirationDate: LocalDate?,
    val listingDate: LocalDate?,
    val closePrice: Long,
    val closeDate: LocalDate?,
    val coopSaleOption: YesNoUnsetChoice,
    val sellerToBuyerClosingCosts: Long,
    val repairPaidSeller: Long,
    val titlePaidByOption: TitleType,
    val leasedTermsOption: LeaseType,
    val buyerEmail: String,
    val sellerEmail: String,
    val sellingAgent: String,
    val sellingAgentRepresentBuyerOption: ResponseOption,
    val buyerContingent: YesNoBlankChoice,
    val pendingDate: LocalDate?,
    val optionEndDate: LocalDate?,
    val estClosedDate: LocalDate?,
    val buyerRepresentedNonMlsOption: YesNoChoice,
    val trecLicenseNumber: String,
    val withdrawnDate: LocalDate?,
    val cancelledDate: LocalDate?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int records whether isRental has a value. Null writes just 0, true writes 1
        // then 1, and false writes 1 then 0.
        out.writeInt(if (isRental == null) 0 else 1)
        if (isRental != null) {
            out.writeInt(if (isRental) 1 else 0)
        }
        out.writeLong(listPrice)
        // Enums are written by name. enumValueOf on the read side throws IllegalArgumentException
        // if the name matches no constant, so renaming a constant breaks reading parcels written
        // with the old name.
        out.writeString(status.name)
        // These properties are non-null Strings, which is what lets the reader apply !! to each
        // readString result.
        out.writeString(publicRemarks)
        out.writeString(privateRemarks)
        out.writeLong(appointmentNumber)
        // writeSerializable accepts null, which is why the nullable LocalDate dates need no presence
        // flag of their own.
        out.writeSerializable(expirationDate)
        out.writeSerializable(listingDate)
        out.writeLong(closePrice)
        out.writeSerializable(closeDate)
        out.writeString(coopSaleOption.name)
        out.writeLong(sellerToBuyerClosingCosts)
        out.writeLong(repairPaidSeller)
        out.writeString(titlePaidByOption.name)
        out.writeString(leasedTermsOption.name)
        out.writeString(buyerEmail)
        out.writeString(sellerEmail)
        out.writeString(sellingAgent)
        out.writeString(sellingAgentRepresentBuyerOption.name)
        out.writeString(buyerContingent.name)
        out.writeSerializable(pendingDate)
        out.writeSerializable(optionEndDate)
        out.writeSerializable(estClosedDate)
        out.writeString(buyerRepresentedNonMlsOption.name)
        out.writeString(trecLicenseNumber)
        out.writeSerializable(withdrawnDate)
        out.writeSerializable(cancelledDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingMlsData> {
            // Reads values in the order writeToParcel wrote them. For isRental, the first readInt
            // is the presence flag, and a second int is read only when that flag is nonzero.
            override fun createFromParcel(`in`: Parcel): ListingMlsData {
                return ListingMlsData(
                    isRental = if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    listPrice = `in`.readLong(),
                    status = enumValueOf(`in`.readString()!!),
                    publicRemarks = `in`.readString()!!,
                    privateRemarks = `in`.readString()!!,
                    appointmentNumber = `in`.readLong(),
                    expirationDate = `in`.readSerializable() as LocalDate?,
                    listingDate = `in`.readSerializable() as LocalDate?,
                    closePrice = `in`.readLong(),
                    closeDate = `in`.readSerializable() as LocalDate?,
                    coopSaleOption = enumValueOf(`in`.readString()!!),
                    sellerToBuyerClosingCosts = `in`.readLong(),
                    repairPaidSeller = `in`.readLong(),
                    titlePaidByOption = enumValueOf(`in`.readString()!!),
                    leasedTermsOption = enumValueOf(`in`.readString()!!),
                    buyerEmail = `in`.readString()!!,
                    sellerEmail = `in`.readString()!!,
                    sellingAgent = `in`.readString()!!,
                    sellingAgentRepresentBuyerOption = enumValueOf(`in`.readString()!!),
                    buyerContingent = enumValueOf(`in`.readString()!!),
                    pendingDate = `in`.readSerializable() as LocalDate?,
                    optionEndDate = `in`.readSerializable() as LocalDate?,
                    estClosedDate = `in`.readSerializable() as LocalDate?,
                    buyerRepresentedNonMlsOption = enumValueOf(`in`.readString()!!),
                    trecLicenseNumber = `in`.readString()!!,
                    withdrawnDate = `in`.readSerializable() as LocalDate?,
                    cancelledDate = `in`.readSerializable() as LocalDate?
                )
            }

            // Called by the framework when it needs an array of this type; every slot starts as
            // null.
            override fun newArray(size: Int): Array<ListingMlsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

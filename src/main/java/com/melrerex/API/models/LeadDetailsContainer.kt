/*
 * Models a lead's detail record as Gson parses it from JSON, where the payload wraps the fields in
 * a "detail" object that becomes InnerContainer, with an optional nested ShowingDataContainer.
 * toLeadDetails on the outer container delegates to InnerContainer, which trims each optional text
 * field and passes it through ViewUtils.sanitize, turns the realtor and showing-type strings into
 * booleans and converts the nested showing data, building a LeadDetails. All three classes are
 * Parcelable; the outer one writes nothing of its own, so its parcel holds the inner fields
 * followed by the nested block, and each reading constructor must consume values in the order its
 * writeToParcel emits them.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class LeadDetailsContainer(
        @SerializedName("detail") val innerContainer: InnerContainer
) : Parcelable {

    /**
     * Raw server fields are kept as received, mostly as strings; mlsNumber is filled from either
     * the "mlnum" or the "mlsnum" key.
     */
    data class InnerContainer(
            @SerializedName("leadid") val id: Int,
            @SerializedName(value = "mlnum", alternate = ["mlsnum"]) val mlsNumber: String,
            @SerializedName("harid") val harId: Int,
            @SerializedName("subject") val subject: String,
            @SerializedName("date") val date: String,
            @SerializedName("from") val from: String?,
            @SerializedName("email") val email: String?,
            @SerializedName("phone") val phone: String?,
            @SerializedName("message") val message: String?,
            @SerializedName("showtime") val showTime: String?,
            @SerializedName("showtime2") val showTime2: String?,
            @SerializedName("preferredcontact") val preferredContact: String?,
            @SerializedName("besttime") val bestTime: String?,
            @SerializedName("haverealtor") val hasRealtor: String?,
            @SerializedName("agent_name") val hasRealtorName: String?,
            @SerializedName("showing_type") val showingType: String?,
            @SerializedName("property") val property: String?,
            @SerializedName("itemid") val itemId: String?,
            @SerializedName("showing_data") val showingDataContainer: ShowingDataContainer?
    ) : Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes; the !! reads match fields that
         * writeToParcel writes from non-null properties. The last value is a presence flag: 0
         * means no showing data, and any other value means a ShowingDataContainer follows in the
         * same parcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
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
                if (parcel.readInt() == 0) null else ShowingDataContainer.CREATOR.createFromParcel(parcel))

        /**
         * id, mlsNumber, harId, subject, date, property and itemId pass through unchanged, while
         * every other text field is trimmed (null stays null) before ViewUtils.sanitize.
         */
        fun toLeadDetails(): LeadDetails {
            val sanitizedFrom = ViewUtils.sanitize(from?.trim())
            val sanitizedEmail = ViewUtils.sanitize(email?.trim())
            val sanitizedPhone = ViewUtils.sanitize(phone?.trim())
            val sanitizedMessage = ViewUtils.sanitize(message?.trim())
            val sanitizedShowTime = ViewUtils.sanitize(showTime?.trim())
            val sanitizedShowTime2 = ViewUtils.sanitize(showTime2?.trim())
            val sanitizedPreferredContact = ViewUtils.sanitize(preferredContact?.trim())
            val sanitizedBestTime = ViewUtils.sanitize(bestTime?.trim())
            // Only the exact string "1" counts as having a realtor; "0", " 1", "yes" or null all
            // give false.
            val sanitizedHaveRealtor = ("1" == hasRealtor)
            val sanitizedHaveRealtorName = ViewUtils.sanitize(hasRealtorName?.trim())
            // null when the showing type is missing or not a number
            val sanitizedShowingType = showingType?.toIntOrNull()?.equals(1)
            val sanitizedShowingData = showingDataContainer?.toShowingData()
            return LeadDetails(id, mlsNumber, harId, subject, date, sanitizedFrom, sanitizedEmail, sanitizedPhone, sanitizedMessage, sanitizedShowTime, sanitizedShowTime2, sanitizedPreferredContact, sanitizedBestTime, sanitizedHaveRealtor, sanitizedHaveRealtorName, sanitizedShowingType, property, itemId, sanitizedShowingData)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(mlsNumber)
            parcel.writeInt(harId)
            parcel.writeString(subject)
            parcel.writeString(date)
            parcel.writeString(from)
            parcel.writeString(email)
            parcel.writeString(phone)
            parcel.writeString(message)
            parcel.writeString(showTime)
            parcel.writeString(showTime2)
            parcel.writeString(preferredContact)
            parcel.writeString(bestTime)
            parcel.writeString(hasRealtor)
            parcel.writeString(hasRealtorName)
            parcel.writeString(showingType)
            parcel.writeString(property)
            parcel.writeString(itemId)
            // Writes a 0/1 presence marker ahead of the nested fields so the reading constructor
            // knows whether to parse a ShowingDataContainer.
            if (showingDataContainer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                showingDataContainer.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<InnerContainer> {
            override fun createFromParcel(parcel: Parcel): InnerContainer = InnerContainer(parcel)

            override fun newArray(size: Int): Array<InnerContainer?> = arrayOfNulls(size)
        }
    }

    /**
     * Optional showing instructions in which every field may be null, carried through the parcel
     * as three strings in the order phone, instruction, instructionSource.
     */
    data class ShowingDataContainer(
            @SerializedName("phone") val phone: String?,
            @SerializedName("instruction") val instruction: String?,
            @SerializedName("instruction_src") val instructionSource: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

        /**
         * Each field is trimmed and sanitized the same way as the optional fields of
         * InnerContainer.
         */
        fun toShowingData(): LeadDetails.ShowingData = LeadDetails.ShowingData(
                phone = ViewUtils.sanitize(phone?.trim()),
                instruction = ViewUtils.sanitize(instruction?.trim()),
                instructionSource = ViewUtils.sanitize(instructionSource?.trim())
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
            parcel.writeString(instruction)
            parcel.writeString(instructionSource)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ShowingDataContainer> {
            override fun createFromParcel(parcel: Parcel): ShowingDataContainer = ShowingDataContainer(parcel)

            override fun newArray(size: Int): Array<ShowingDataContainer?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the inner container directly because writeToParcel for this class writes only the
     * inner fields, with no marker of its own.
     */
    constructor(parcel: Parcel) : this(InnerContainer.CREATOR.createFromParcel(parcel))

    /**
     * Conversion is entirely delegated; the wrapper adds no fields to the result.
     */
    fun toLeadDetails(): LeadDetails = innerContainer.toLeadDetails()

    override fun writeToParcel(parcel: Parcel, flags: Int) = innerContainer.writeToParcel(parcel, flags)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeadDetailsContainer> {
        override fun createFromParcel(parcel: Parcel): LeadDetailsContainer = LeadDetailsContainer(parcel)

        override fun newArray(size: Int): Array<LeadDetailsContainer?> = arrayOfNulls(size)
    }
}

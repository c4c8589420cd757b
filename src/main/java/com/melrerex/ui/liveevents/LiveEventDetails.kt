/*
 * Holds every field of a live event and carries it between Android components as a Parcelable. The
 * companion's factory builds a test-stream instance with placeholder values. The nested creator
 * rebuilds an instance by reading fields in exactly the order writeToParcel writes them. Nullable
 * nested objects and the confirmed status are written as a 0/1 presence flag, followed by the
 * value only when the flag is 1. The video asset list is written as a count followed by that many
 * assets. Any field added, removed or reordered on one side must be mirrored on the other, or
 * every later read lands on the wrong bytes.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

/**
 * Immutable event record; equality, hashing and copy come from the data class, while Parcel
 * support and toString are written by hand below.
 */
data class LiveEventDetails(
    val id: Int,
    val isTestStream: Boolean,
    val listingId: Int,
    val mlsNumber: String,
    val name: String,
    val description: String,
    val locationName: String,
    val address1: String,
    val address2: String,
    val photoUrl: Uri?,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val type: LiveEventType,
    val status: LiveEventStatus,
    val confirmedStatus: ConfirmedStatus?,
    val isHosted: Boolean,
    val hostedData: LiveEventHostedData?,
    val participantsCount: Int,
    val notificationsCount: Int,
    val videoRequestsCount: Int,
    val registeredCount: Int,
    val questionsCount: Int,
    val feedbackCount: Int,
    val tags: List<String>,
    val registrationFee: Double,
    val maxAttendees: Int,
    val signUpRequired: Boolean,
    val foodProvided: Boolean,
    val trecCourseNumber: Int,
    val instructorLicenseNumber: Int,
    val ceCreditHour: Int,
    val shareUrl: Uri?,
    val videoShareUrl: Uri?,
    val linksData: LiveEventLinksData?,
    val agentData: LiveEventAgentData?,
    val liveEventId: String?,
    val hlsUrl: Uri?,
    val tokBoxApiKey: String?,
    val tokBoxSessionId: String?,
    val tokBoxToken: String?,
    val videoAssets: List<LiveEventVideoAsset>,
    val totalDuration: Float,
) : Parcelable {

    /**
     * The factory fills every non-nullable field with a fixed placeholder, such as listingId -1,
     * mlsNumber "-1", empty strings and zero counts, and copies shareUrl into videoShareUrl. It
     * calls ZonedDateTime.now() twice, so the end time is ten minutes after an instant a moment
     * later than the start.
     */
    companion object {

        // Builds a test-stream event that starts now and ends ten minutes later.
        fun create(
            id: Int,
            name: String,
            shareUrl: Uri?,
            liveEventId: String,
            hlsUrl: Uri?,
            tokBoxApiKey: String?,
            tokBoxSessionId: String?,
            tokBoxToken: String?,
        ): LiveEventDetails = LiveEventDetails(
            id = id,
            isTestStream = true,
            listingId = -1,
            mlsNumber = "-1",
            name = name,
            description = "",
            locationName = "",
            address1 = "",
            address2 = "",
            photoUrl = null,
            startDateTime = ZonedDateTime.now(),
            endDateTime = ZonedDateTime.now().plusMinutes(10),
            type = LiveEventType.OpenHouse,
            status = LiveEventStatus.Pending,
            confirmedStatus = null,
            isHosted = false,
            hostedData = null,
            participantsCount = 0,
            notificationsCount = 0,
            videoRequestsCount = 0,
            registeredCount = 0,
            questionsCount = 0,
            feedbackCount = 0,
            tags = emptyList(),
            registrationFee = 0.0,
            maxAttendees = 0,
            signUpRequired = false,
            foodProvided = false,
            trecCourseNumber = 0,
            instructorLicenseNumber = 0,
            ceCreditHour = 0,
            shareUrl = shareUrl,
            videoShareUrl = shareUrl,
            linksData = null,
            agentData = null,
            liveEventId = liveEventId,
            hlsUrl = hlsUrl,
            tokBoxApiKey = tokBoxApiKey,
            tokBoxSessionId = tokBoxSessionId,
            tokBoxToken = tokBoxToken,
            videoAssets = emptyList(),
            totalDuration = 0f,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<LiveEventDetails> = LiveEventDetailsCreator()
    }

    /**
     * Reader half of the parcel format, which consumes the parcel strictly from its current
     * position.
     */
    class LiveEventDetailsCreator : Parcelable.Creator<LiveEventDetails> {
        /**
         * Named arguments are evaluated in source order, so this list must stay in writeToParcel
         * order. The !! on readString makes a null where a non-null string is expected throw
         * NullPointerException. valueOf throws IllegalArgumentException for an enum name it does
         * not know.
         */
        override fun createFromParcel(parcel: Parcel): LiveEventDetails = LiveEventDetails(
            id = parcel.readInt(),
            isTestStream = parcel.readInt() != 0,
            listingId = parcel.readInt(),
            mlsNumber = parcel.readString()!!,
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            locationName = parcel.readString()!!,
            address1 = parcel.readString()!!,
            address2 = parcel.readString()!!,
            photoUrl = parcel.readParcelable(LiveEventDetails::class.java.classLoader),
            startDateTime = parcel.readSerializable() as ZonedDateTime,
            endDateTime = parcel.readSerializable() as ZonedDateTime,
            type = LiveEventType.valueOf(parcel.readString()!!),
            status = LiveEventStatus.valueOf(parcel.readString()!!),
            confirmedStatus = if (parcel.readInt() == 0) {
                // A flag of 0 means writeToParcel skipped the name, so nothing more is read for
                // this field.
                null
            } else {
                ConfirmedStatus.valueOf(parcel.readString()!!)
            },
            isHosted = parcel.readInt() != 0,
            hostedData = if (parcel.readInt() == 0) {
                null
            } else {
                // The nested creator reads its own fields from the same parcel and leaves the
                // position just after them for participantsCount.
                LiveEventHostedData.CREATOR.createFromParcel(parcel)
            },
            participantsCount = parcel.readInt(),
            notificationsCount = parcel.readInt(),
            videoRequestsCount = parcel.readInt(),
            registeredCount = parcel.readInt(),
            questionsCount = parcel.readInt(),
            feedbackCount = parcel.readInt(),
            tags = parcel.createStringArrayList()!!,
            registrationFee = parcel.readDouble(),
            maxAttendees = parcel.readInt(),
            signUpRequired = parcel.readInt() != 0,
            foodProvided = parcel.readInt() != 0,
            trecCourseNumber = parcel.readInt(),
            instructorLicenseNumber = parcel.readInt(),
            ceCreditHour = parcel.readInt(),
            shareUrl = parcel.readParcelable(LiveEventDetails::class.java.classLoader),
            videoShareUrl = parcel.readParcelable(LiveEventDetails::class.java.classLoader),
            linksData = if (parcel.readInt() == 0) {
                null
            } else {
                LiveEventLinksData.CREATOR.createFromParcel(parcel)
            },
            agentData = if (parcel.readInt() == 0) {
                null
            } else {
                LiveEventAgentData.CREATOR.createFromParcel(parcel)
            },
            liveEventId = parcel.readString(),
            hlsUrl = parcel.readParcelable(LiveEventDetails::class.java.classLoader),
            tokBoxApiKey = parcel.readString(),
            tokBoxSessionId = parcel.readString(),
            tokBoxToken = parcel.readString(),
            videoAssets = parcel.readInt().let { count ->
                ArrayList<LiveEventVideoAsset>(count).apply {
                    // The count read just before also sizes the ArrayList; for example, a count of
                    // 2 reads two assets and a count of 0 yields an empty list.
                    repeat(count) {
                        add(LiveEventVideoAsset.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            totalDuration = parcel.readFloat(),
        )

        /**
         * Supplies an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LiveEventDetails?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writer half of the parcel format; each write below has a matching read at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Booleans travel as 1 or 0 because the reader treats any non-zero int as true.
        out.writeInt(if (isTestStream) 1 else 0)
        out.writeInt(listingId)
        out.writeString(mlsNumber)
        out.writeString(name)
        out.writeString(description)
        out.writeString(locationName)
        out.writeString(address1)
        out.writeString(address2)
        // A null Uri is written as a null marker, and readParcelable returns null for it.
        out.writeParcelable(photoUrl, flags)
        // These values use Java serialization, and the reader casts the result back to ZonedDateTime.
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        // Enums are stored by constant name, so renaming a constant breaks valueOf on the reading
        // side.
        out.writeString(type.name)
        out.writeString(status.name)
        // The presence flag comes first. A null status writes only 0, and a non-null one writes 1
        // followed by its name.
        out.writeInt(confirmedStatus?.let { 1 } ?: 0)
        confirmedStatus?.run { out.writeString(name) }
        out.writeInt(if (isHosted) 1 else 0)
        out.writeInt(hostedData?.let { 1 } ?: 0)
        // The nested object's fields are written inline right after its flag, with no length
        // prefix, so its own writer and reader must agree.
        hostedData?.writeToParcel(out, flags)
        out.writeInt(participantsCount)
        out.writeInt(notificationsCount)
        out.writeInt(videoRequestsCount)
        out.writeInt(registeredCount)
        out.writeInt(questionsCount)
        out.writeInt(feedbackCount)
        // Read back with createStringArrayList, which returns an ArrayList of the same strings.
        out.writeStringList(tags)
        out.writeDouble(registrationFee)
        out.writeInt(maxAttendees)
        out.writeInt(if (signUpRequired) 1 else 0)
        out.writeInt(if (foodProvided) 1 else 0)
        out.writeInt(trecCourseNumber)
        out.writeInt(instructorLicenseNumber)
        out.writeInt(ceCreditHour)
        out.writeParcelable(shareUrl, flags)
        out.writeParcelable(videoShareUrl, flags)
        // Uses the same flag-then-body layout as hostedData; the agentData block that follows
        // repeats it.
        out.writeInt(linksData?.let { 1 } ?: 0)
        linksData?.writeToParcel(out, flags)
        out.writeInt(agentData?.let { 1 } ?: 0)
        agentData?.writeToParcel(out, flags)
        // These nullable strings are written without a flag because writeString and readString
        // carry null themselves.
        out.writeString(liveEventId)
        out.writeParcelable(hlsUrl, flags)
        out.writeString(tokBoxApiKey)
        out.writeString(tokBoxSessionId)
        out.writeString(tokBoxToken)
        // The size must be written before the assets, since the reader loops that many times.
        out.writeInt(videoAssets.size)
        for (asset in videoAssets) {
            asset.writeToParcel(out, flags)
        }
        // Last field written and last field read; anything appended after it must be appended to
        // the reader too.
        out.writeFloat(totalDuration)
    }

    /**
     * Hand-written form listing every field in declaration order as name=value, including the
     * TokBox key, session and token strings.
     */
    override fun toString(): String = "LiveEventDetails(" +
        "id=$id, " +
        "isTestStream=$isTestStream, " +
        "listingId=$listingId, " +
        "mlsNumber=$mlsNumber, " +
        "name=$name, " +
        "description=$description, " +
        "locationName=$locationName, " +
        "address1=$address1, " +
        "address2=$address2, " +
        "photoUrl=$photoUrl, " +
        "startDateTime=$startDateTime, " +
        "endDateTime=$endDateTime, " +
        "type=$type, " +
        "status=$status, " +
        "confirmedStatus=$confirmedStatus, " +
        "isHosted=$isHosted, " +
        "hostedData=$hostedData, " +
        "participantsCount=$participantsCount, " +
        "notificationsCount=$notificationsCount, " +
        "videoRequestsCount=$videoRequestsCount, " +
        "registeredCount=$registeredCount, " +
        "questionsCount=$questionsCount, " +
        "feedbackCount=$feedbackCount, " +
        "tags=$tags, " +
        "registrationFee=$registrationFee, " +
        "maxAttendees=$maxAttendees, " +
        "signUpRequired=$signUpRequired, " +
        "foodProvided=$foodProvided, " +
        "trecCourseNumber=$trecCourseNumber, " +
        "instructorLicenseNumber=$instructorLicenseNumber, " +
        "ceCreditHour=$ceCreditHour, " +
        "shareUrl=$shareUrl, " +
        "videoShareUrl=$videoShareUrl, " +
        "linksData=$linksData, " +
        "agentData=$agentData, " +
        "liveEventId=$liveEventId, " +
        "hlsUrl=$hlsUrl, " +
        "tokBoxApiKey=$tokBoxApiKey, " +
        "tokBoxSessionId=$tokBoxSessionId, " +
        "tokBoxToken=$tokBoxToken, " +
        "videoAssets=$videoAssets, " +
        "totalDuration=$totalDuration)"
}

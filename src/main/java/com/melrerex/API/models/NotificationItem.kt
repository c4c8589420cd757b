/*
 * Defines a notification record and a closed set of per-type payloads, all of which can be
 * flattened into an Android Parcel and rebuilt from one. The outer item writes its scalar fields,
 * then the optional photo Uri, then the payload through writeParcelable, which records the
 * payload's concrete class so that reading picks the matching nested CREATOR. Each payload
 * subclass writes its own fields in a fixed order, and its CREATOR reads them back in exactly that
 * order. The write and read sides share nothing but the parcel's read position, so the two orders
 * must be changed together. Non-null fields are restored with !!, so a parcel whose layout does
 * not match throws or yields shifted values.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * User notification info
 *
 * @property id Notification id
 * @property timestamp Notification time
 * @property readTimestamp Time notification was marked read, 0 if unread
 * @property message Notification message
 * @property photo Notification photo uri (if present)
 * @property payload Notification payload
 */
data class NotificationItem(
    val id: Int,
    val timestamp: Long,
    val readTimestamp: Long,
    val message: String,
    val photo: Uri?,
    val payload: Payload,
) : Parcelable {

    /**
     * Computed once from the constructor argument, so copy() recomputes it. Because it is declared
     * in the body, it is left out of equals, hashCode, toString and the parcel, and
     * createFromParcel rebuilds it from readTimestamp. For example, readTimestamp 0 gives true,
     * while any other value, including a negative one, gives false.
     */
    val isUnread: Boolean = readTimestamp == 0L

    /**
     * A Parcel stores no field names, so createFromParcel below must read these in the same order
     * and with the same types; one mismatch shifts every later value. The flags are passed on to
     * the two nested writeParcelable calls.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeInt(id)
        writeLong(timestamp)
        writeLong(readTimestamp)
        writeString(message)
        // writeParcelable accepts null and writes a marker for it, so a missing photo comes back
        // as null; otherwise it records the Uri's class name before its contents.
        writeParcelable(photo, flags)
        // The concrete Payload subclass name is written here, which lets readParcelable on the
        // reading side choose that subclass's CREATOR instead of one for the abstract base.
        writeParcelable(payload, flags)
    }

    /**
     * Returning 0 declares that no file descriptors are written; every describeContents in this
     * file does the same.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationItem> =
            object : Parcelable.Creator<NotificationItem> {
                // with(parcel) makes each read call act on the parcel, and named arguments are
                // evaluated in the order they appear here, not in constructor order. Moving one of
                // these lines therefore changes which stored value lands in which field.
                override fun createFromParcel(parcel: Parcel): NotificationItem = with(parcel) {
                    // message and payload were written as non-null values, so !! only throws when
                    // the parcel was not produced by writeToParcel above, while photo keeps a
                    // stored null. This class's class loader is used so that the Uri and the
                    // nested Payload subclasses can be resolved from their recorded names.
                    NotificationItem(
                        id = readInt(),
                        timestamp = readLong(),
                        readTimestamp = readLong(),
                        message = readString()!!,
                        photo = readParcelable(NotificationItem::class.java.classLoader),
                        payload = readParcelable(NotificationItem::class.java.classLoader)!!,
                    )
                }

                // Required by Parcelable.Creator for typed arrays; it returns size nulls for the
                // caller to fill, and size 0 gives an empty array.
                override fun newArray(size: Int) = arrayOfNulls<NotificationItem>(size)
            }
    }

    /**
     * Notification payload which mostly contains type specific fields
     *
     * @property message Payload message
     */
    sealed class Payload : Parcelable {

        /**
         * Every subclass overrides this as a constructor property and writes it first in
         * writeToParcel and reads it first in its CREATOR. Because writeString stores a null
         * marker and readString returns null for it, a null message survives the round trip.
         */
        abstract val message: String?

        data class RecommendationStatus(
            override val message: String?,
            val mlsNumber: String,
            val recommendationId: Int,
        ) : Payload() {

            // Written as message, mlsNumber, recommendationId, and the CREATOR below reads String,
            // String, Int to match. mlsNumber is non-null, so its read uses !!, while message may
            // be null.
            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeString(mlsNumber)
                writeInt(recommendationId)
            }

            override fun describeContents(): Int = 0

            companion object {
                /**
                 * Each subclass needs its own static CREATOR because the outer readParcelable
                 * looks one up on the concrete class name that writeParcelable recorded; a
                 * subclass without one cannot be read back.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<RecommendationStatus> =
                    object : Parcelable.Creator<RecommendationStatus> {
                        // The read order here mirrors writeToParcel above; placing
                        // recommendationId before mlsNumber would read string data as an Int.
                        override fun createFromParcel(parcel: Parcel): RecommendationStatus =
                            with(parcel) {
                                RecommendationStatus(
                                    message = readString(),
                                    mlsNumber = readString()!!,
                                    recommendationId = readInt(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<RecommendationStatus>(size)
                    }
            }
        }

        /**
         * Written as message, savedSearchId, searchName, resultsCount, mlsNumbers, interleaving
         * two Ints with three Strings. searchName and message may be null, while mlsNumbers is a
         * single non-null String read back with !!. Swapping an Int and a String in only one of
         * the two methods misreads every later field.
         */
        data class SavedSearch(
            override val message: String?,
            val savedSearchId: Int,
            val searchName: String?,
            val resultsCount: Int,
            val mlsNumbers: String,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeInt(savedSearchId)
                writeString(searchName)
                writeInt(resultsCount)
                writeString(mlsNumbers)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SavedSearch> =
                    object : Parcelable.Creator<SavedSearch> {
                        override fun createFromParcel(parcel: Parcel): SavedSearch =
                            with(parcel) {
                                SavedSearch(
                                    message = readString(),
                                    savedSearchId = readInt(),
                                    searchName = readString(),
                                    resultsCount = readInt(),
                                    mlsNumbers = readString()!!,
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<SavedSearch>(size)
                    }
            }
        }

        /**
         * Carries the same two fields as RecommendedListing in the same order. The two are kept
         * apart only by the class name that the outer writeParcelable records, not by their
         * contents.
         */
        data class Bookmark(
            override val message: String?,
            val mlsNumber: String,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeString(mlsNumber)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Bookmark> =
                    object : Parcelable.Creator<Bookmark> {
                        override fun createFromParcel(parcel: Parcel): Bookmark =
                            with(parcel) {
                                Bookmark(
                                    message = readString(),
                                    mlsNumber = readString()!!,
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<Bookmark>(size)
                    }
            }
        }

        /**
         * Holds only the optional message, so its parcel body is a single string entry. Its type
         * alone distinguishes it from RecommendedListing.
         */
        data class RecommendedListings(
            override val message: String?,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RecommendedListings> =
                    object : Parcelable.Creator<RecommendedListings> {
                        override fun createFromParcel(parcel: Parcel): RecommendedListings =
                            with(parcel) {
                                RecommendedListings(
                                    message = readString(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<RecommendedListings>(size)
                    }
            }
        }

        /**
         * Parcel body is message then mlsNumber. A null mlsNumber cannot be written, so the !! in
         * its CREATOR only fails on a parcel with a different layout.
         */
        data class RecommendedListing(
            override val message: String?,
            val mlsNumber: String,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeString(mlsNumber)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RecommendedListing> =
                    object : Parcelable.Creator<RecommendedListing> {
                        override fun createFromParcel(parcel: Parcel): RecommendedListing =
                            with(parcel) {
                                RecommendedListing(
                                    message = readString(),
                                    mlsNumber = readString()!!,
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<RecommendedListing>(size)
                    }
            }
        }

        /**
         * Written as message, leadId, leadType. LeadShowing below starts with the same three
         * entries and adds mlsNumber, so a reader with the wrong CREATOR would not fail right
         * away.
         */
        data class LeadEmail(
            override val message: String?,
            val leadId: Int,
            val leadType: String,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeInt(leadId)
                writeString(leadType)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LeadEmail> =
                    object : Parcelable.Creator<LeadEmail> {
                        override fun createFromParcel(parcel: Parcel): LeadEmail =
                            with(parcel) {
                                LeadEmail(
                                    message = readString(),
                                    leadId = readInt(),
                                    leadType = readString()!!,
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<LeadEmail>(size)
                    }
            }
        }

        /**
         * leadType and mlsNumber are both non-null and read with !!, so a null at either position
         * means the parcel came from a different subclass or field order.
         */
        data class LeadShowing(
            override val message: String?,
            val leadId: Int,
            val leadType: String,
            val mlsNumber: String,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeInt(leadId)
                writeString(leadType)
                writeString(mlsNumber)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LeadShowing> =
                    object : Parcelable.Creator<LeadShowing> {
                        override fun createFromParcel(parcel: Parcel): LeadShowing =
                            with(parcel) {
                                LeadShowing(
                                    message = readString(),
                                    leadId = readInt(),
                                    leadType = readString()!!,
                                    mlsNumber = readString()!!,
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<LeadShowing>(size)
                    }
            }
        }

        /**
         * Two non-null keys are written before the Int memberNumber, and the CREATOR reads String,
         * String, Int to match. Because both keys are Strings, swapping inviteKey and agentKey in
         * only one method would silently exchange their values rather than throw.
         */
        data class ABAInvite(
            override val message: String?,
            val inviteKey: String,
            val agentKey: String,
            val memberNumber: Int,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeString(inviteKey)
                writeString(agentKey)
                writeInt(memberNumber)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAInvite> =
                    object : Parcelable.Creator<ABAInvite> {
                        override fun createFromParcel(parcel: Parcel): ABAInvite =
                            with(parcel) {
                                ABAInvite(
                                    message = readString(),
                                    inviteKey = readString()!!,
                                    agentKey = readString()!!,
                                    memberNumber = readInt(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAInvite>(size)
                    }
            }
        }

        /**
         * Has the same field list and order as ABAConsumerDisconnected: two Ints, two nullable
         * names, a non-null email and a nullable photo. photo here is a plain String, unlike the
         * outer item's Uri, so it goes through writeString rather than writeParcelable.
         */
        data class ABAInviteAccepted(
            override val message: String?,
            val contactId: Int,
            val userId: Int,
            val firstName: String?,
            val lastName: String?,
            val email: String,
            val photo: String?,
        ) : Payload() {

            /**
             * contactId and userId are both Ints written back to back, so exchanging them in only
             * one of the two methods swaps their values without any error.
             */
            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeInt(contactId)
                writeInt(userId)
                writeString(firstName)
                writeString(lastName)
                writeString(email)
                writeString(photo)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAInviteAccepted> =
                    object : Parcelable.Creator<ABAInviteAccepted> {
                        override fun createFromParcel(parcel: Parcel): ABAInviteAccepted =
                            with(parcel) {
                                ABAInviteAccepted(
                                    message = readString(),
                                    contactId = readInt(),
                                    userId = readInt(),
                                    firstName = readString(),
                                    lastName = readString(),
                                    email = readString()!!,
                                    photo = readString(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAInviteAccepted>(size)
                    }
            }
        }

        /**
         * Shares agentKey and memberNumber with ABAInvite but has no inviteKey. Its parcel body is
         * therefore the nullable message, agentKey, then memberNumber.
         */
        data class ABAAgentDisconnected(
            override val message: String?,
            val agentKey: String,
            val memberNumber: Int,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeString(agentKey)
                writeInt(memberNumber)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAAgentDisconnected> =
                    object : Parcelable.Creator<ABAAgentDisconnected> {
                        override fun createFromParcel(parcel: Parcel): ABAAgentDisconnected =
                            with(parcel) {
                                ABAAgentDisconnected(
                                    message = readString(),
                                    agentKey = readString()!!,
                                    memberNumber = readInt(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAAgentDisconnected>(size)
                    }
            }
        }

        /**
         * Only email is read with !!; firstName, lastName and photo may be null and come back as
         * null. The bytes match ABAInviteAccepted, so the recorded class name is what decides
         * which of the two is rebuilt.
         */
        data class ABAConsumerDisconnected(
            override val message: String?,
            val contactId: Int,
            val userId: Int,
            val firstName: String?,
            val lastName: String?,
            val email: String,
            val photo: String?,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeInt(contactId)
                writeInt(userId)
                writeString(firstName)
                writeString(lastName)
                writeString(email)
                writeString(photo)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAConsumerDisconnected> =
                    object : Parcelable.Creator<ABAConsumerDisconnected> {
                        override fun createFromParcel(parcel: Parcel): ABAConsumerDisconnected =
                            with(parcel) {
                                ABAConsumerDisconnected(
                                    message = readString(),
                                    contactId = readInt(),
                                    userId = readInt(),
                                    firstName = readString(),
                                    lastName = readString(),
                                    email = readString()!!,
                                    photo = readString(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAConsumerDisconnected>(size)
                    }
            }
        }

        /**
         * Parcel body is the nullable message followed by the Int requestId.
         */
        data class ABAConnectRequest(
            override val message: String?,
            val requestId: Int,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
                writeInt(requestId)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAConnectRequest> =
                    object : Parcelable.Creator<ABAConnectRequest> {
                        override fun createFromParcel(parcel: Parcel): ABAConnectRequest =
                            with(parcel) {
                                ABAConnectRequest(
                                    message = readString(),
                                    requestId = readInt(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAConnectRequest>(size)
                    }
            }
        }

        /**
         * Approved, Declined and Canceled carry only the message. Which one a notification is
         * depends entirely on the subclass type that the outer writeParcelable records, and a when
         * over the sealed Payload can tell them apart only by type.
         */
        data class ABAConnectApproved(
            override val message: String?,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAConnectApproved> =
                    object : Parcelable.Creator<ABAConnectApproved> {
                        override fun createFromParcel(parcel: Parcel): ABAConnectApproved =
                            with(parcel) {
                                ABAConnectApproved(
                                    message = readString(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAConnectApproved>(size)
                    }
            }
        }

        /**
         * Its parcel body is identical to ABAConnectApproved and ABAConnectCanceled: one nullable
         * string.
         */
        data class ABAConnectDeclined(
            override val message: String?,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAConnectDeclined> =
                    object : Parcelable.Creator<ABAConnectDeclined> {
                        override fun createFromParcel(parcel: Parcel): ABAConnectDeclined =
                            with(parcel) {
                                ABAConnectDeclined(
                                    message = readString(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAConnectDeclined>(size)
                    }
            }
        }

        data class ABAConnectCanceled(
            override val message: String?,
        ) : Payload() {

            override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
                writeString(message)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ABAConnectCanceled> =
                    object : Parcelable.Creator<ABAConnectCanceled> {
                        override fun createFromParcel(parcel: Parcel): ABAConnectCanceled =
                            with(parcel) {
                                ABAConnectCanceled(
                                    message = readString(),
                                )
                            }

                        override fun newArray(size: Int) =
                            arrayOfNulls<ABAConnectCanceled>(size)
                    }
            }
        }
    }
}

/*
 * Holds one signed-in user's profile, office, agent or broker connection state, association ids
 * and access list, plus getters and copy helpers derived from those fields. The two copy helpers
 * return new instances with the invited and connected flags and the agent and broker info set
 * together. The class parcels itself by hand: createFromParcel must read every field in exactly
 * the order writeToParcel writes it. Nullable nested objects and lists are preceded by a 1 or 0
 * presence flag, and lists also by their size.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers

/**
 * A data class, so equals, hashCode and copy cover every constructor field, including the lists
 * and nested info objects.
 */
data class User(
    val userId: Int,
    val userName: String?,
    val email: String?,
    val agentKey: String?,
    val memberNumber: String?,
    val screenName: String?,
    val firstName: String?,
    val lastName: String?,
    val photo: Uri?,
    val photoLarge: Uri?,
    val zipcode: String?,
    val phone: String?,
    val realInsightSubscribed: Boolean,
    val officeId: String?,
    val officeNumber: String?,
    val officeName: String?,
    val isUserInvited: Boolean,
    val isUserConnected: Boolean,
    val agentInfo: AgentInfo?,
    val brokerInfo: BrokerInfo?,
    val isMlsPlatinum: Boolean,
    val isAgentMax: Boolean,
    val association: AssociationInfo?,
    val associationsIds: List<Int>?,
    val aclList: List<UserAcl>?,
    val userKey: String,
    val ets: Long,
) : Parcelable {

    /**
     * Prefers the large photo and falls back to the small one, so it is null only when both are
     * null.
     */
    val bestPhoto: Uri?
        get() = photoLarge ?: photo

    /**
     * True only when officeId exactly equals this fixed id, so a null officeId gives false.
     */
    val isHarStaff: Boolean
        get() = officeId == "HMLS01"

    /**
     * A null result from joinNames becomes an empty string, so callers never get null.
     */
    val fullName: String
        get() = AppHelpers.joinNames(firstName, lastName).orEmpty()

    // First association id, or -1 when there is none.
    fun associationId(): Int {
        // An empty list also yields -1, not only a null one.
        return associationsIds?.firstOrNull() ?: -1
    }

    /**
     * The comparison with true turns a null list's null result into false.
     */
    fun belongsToAssociation(associationId: Int): Boolean =
        associationsIds?.contains(associationId) == true

    /**
     * A null list is treated as empty, so every check returns false.
     */
    fun hasAcl(acl: UserAcl): Boolean = aclList.orEmpty().contains(acl)

    /**
     * A null agentInfo means disconnect: both infos are cleared and a non-null brokerInfo argument
     * is ignored. Otherwise the user becomes connected with both values as given. In both branches
     * the invited flag is cleared.
     */
    fun copyForUserConnection(
        agentInfo: AgentInfo?,
        brokerInfo: BrokerInfo?,
    ) = if (agentInfo == null) {
        copy(
            isUserInvited = false, isUserConnected = false,
            agentInfo = null, brokerInfo = null
        )
    } else {
        copy(
            isUserInvited = false, isUserConnected = true,
            agentInfo = agentInfo, brokerInfo = brokerInfo
        )
    }

    /**
     * Marks the user invited but not connected, and drops any agent and broker info.
     */
    fun copyForUserInvited() =
        copy(
            isUserInvited = true, isUserConnected = false,
            agentInfo = null, brokerInfo = null
        )

    /**
     * Booleans are written as ints 1 or 0, and the field order here is the contract
     * createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(userName)
        out.writeString(email)
        out.writeString(agentKey)
        out.writeString(memberNumber)
        out.writeString(screenName)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeParcelable(photo, flags)
        out.writeParcelable(photoLarge, flags)
        out.writeString(zipcode)
        out.writeString(phone)
        out.writeInt(if (realInsightSubscribed) 1 else 0)
        out.writeString(officeId)
        out.writeString(officeNumber)
        out.writeString(officeName)
        out.writeInt(if (isUserInvited) 1 else 0)
        out.writeInt(if (isUserConnected) 1 else 0)
        out.writeParcelable(agentInfo, flags)
        out.writeParcelable(brokerInfo, flags)
        out.writeInt(if (isMlsPlatinum) 1 else 0)
        out.writeInt(if (isAgentMax) 1 else 0)
        // A missing association writes a single 0; otherwise 1 is followed by AssociationInfo's
        // own fields.
        association?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // For example, ids [7, 12] write 1, 2, 7, 12, and a null list writes just 0.
        associationsIds?.let { ids ->
            out.writeInt(1)
            out.writeInt(ids.size)
            ids.forEach { out.writeInt(it) }
        } ?: out.writeInt(0)
        aclList?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            // Stores each constant's name, not its value, and reading uses valueOf, so a name with
            // no matching constant throws.
            list.forEach { out.writeString(it.name) }
        } ?: out.writeInt(0)
        // userKey is non-null, and the reader uses !! on it.
        out.writeString(userKey)
        out.writeLong(ets)
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<User> {
        /**
         * Any non-zero int reads back as true. MutableList(n) { readInt() } consumes exactly n
         * ints in order, which keeps the following fields aligned.
         */
        override fun createFromParcel(input: Parcel): User {
            return with(input) {
                User(
                    userId = readInt(),
                    userName = readString(),
                    email = readString(),
                    agentKey = readString(),
                    memberNumber = readString(),
                    screenName = readString(),
                    firstName = readString(),
                    lastName = readString(),
                    photo = readParcelable(User::class.java.classLoader),
                    photoLarge = readParcelable(User::class.java.classLoader),
                    zipcode = readString(),
                    phone = readString(),
                    realInsightSubscribed = readInt() != 0,
                    officeId = readString(),
                    officeNumber = readString(),
                    officeName = readString(),
                    isUserInvited = readInt() != 0,
                    isUserConnected = readInt() != 0,
                    agentInfo = readParcelable(User::class.java.classLoader),
                    brokerInfo = readParcelable(User::class.java.classLoader),
                    isMlsPlatinum = readInt() != 0,
                    isAgentMax = readInt() != 0,
                    association = if (readInt() == 0) null
                    else AssociationInfo.CREATOR.createFromParcel(input),
                    associationsIds = if (readInt() == 0) null
                    else MutableList(readInt()) { readInt() },
                    aclList = if (readInt() == 0) null
                    else MutableList(readInt()) { UserAcl.valueOf(readString()!!) },
                    userKey = readString()!!,
                    ets = readLong()
                )
            }
        }

        /**
         * Android uses this to create typed arrays when unparceling User arrays.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}

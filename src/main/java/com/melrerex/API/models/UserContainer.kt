/*
 * Holds a user record as raw values named by Gson's SerializedName keys and converts it into the
 * app's User model. Nearly every field is a nullable string or a nested container. toUser is the
 * step that turns these raw values into typed ones: numeric strings are parsed with fallbacks,
 * flag strings are compared to "1", and zip code, phone and the RealInsight flag are read out of
 * the preferences map.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

/**
 * All properties are nullable, so toUser must supply a default or null-tolerant result for each
 * value it reads.
 */
open class UserContainer(
    @SerializedName("userid") val userId: String?,
    @SerializedName("username") val userName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("agentkey") val agentKey: String?,
    @SerializedName("member_number") val memberNumber: String?,
    @SerializedName("screenname") val screenName: String?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("photo_large") val photoLarge: String?,
    @SerializedName("officeid") val officeId: String?,
    @SerializedName("office_number") val officeNumber: String?,
    @SerializedName("officename") val officeName: String?,
    @SerializedName("hasinvite") val hasInvite: String?,
    @SerializedName("connected") val connected: String?,
    @SerializedName("agentinfo") val agentInfo: AgentInfo?,
    @SerializedName("brokerinfo") val brokerInfo: BrokerInfo?,
    @SerializedName("platinum_enabled") val mlsPlatinum: String?,
    @SerializedName("member_type") val memberTypeString: String?,
    @SerializedName("pref") val preferences: Map<String, String>?,
    @SerializedName("association") val association: AssociationInfoContainer?,
    @SerializedName("my_associations") val associationsIds: List<String?>?,
    @SerializedName("acl") val acl: List<String>?,
    @SerializedName("ukey") val userKey: String?,
    @SerializedName("ets") val ets: String?
) {
    /**
     * No-argument constructor that sets every property to null. Calling toUser on such an instance
     * yields userId 0, userKey "", ets 0, empty association and ACL lists, and false for every
     * flag.
     */
    constructor(): this(
        userId = null,
        userName = null,
        email = null,
        agentKey = null,
        memberNumber = null,
        screenName = null,
        firstName = null,
        lastName = null,
        photo = null,
        photoLarge = null,
        officeId = null,
        officeNumber = null,
        officeName = null,
        hasInvite = null,
        connected = null,
        agentInfo = null,
        brokerInfo = null,
        mlsPlatinum = null,
        memberTypeString = null,
        preferences = null,
        association = null,
        associationsIds = null,
        acl = null,
        userKey = null,
        ets = null
    )

    /**
     * Parsing falls back instead of throwing: userId "abc" or null becomes 0, and ets "x" becomes
     * 0L. Flags are true only for the exact string "1", so "true" or " 1" give false.
     * isMlsPlatinum instead accepts any positive integer: "2" is true, while "0" or "yes" is
     * false. Association ids drop nulls and non-numeric entries, so ["3", null, "x"] gives [3].
     */
    fun toUser() = User(
        userId = userId?.toIntOrNull() ?: 0,
        userName = userName,
        email = email,
        agentKey = agentKey,
        memberNumber = memberNumber,
        screenName = screenName,
        firstName = firstName,
        lastName = lastName,
        photo = ViewUtils.attachmentStoreLazy(photo),
        photoLarge = ViewUtils.attachmentStoreLazy(photoLarge),
        zipcode = preferences?.get("zip_code"),
        phone = preferences?.get("phone"),
        realInsightSubscribed = preferences?.get("realinsight_subscribed") == "1",
        officeId = officeId,
        officeNumber = officeNumber,
        officeName = officeName,
        isUserInvited = hasInvite == "1",
        isUserConnected = connected == "1",
        agentInfo = agentInfo,
        brokerInfo = brokerInfo,
        isMlsPlatinum = mlsPlatinum?.toIntOrNull()?.let { it > 0 } ?: false,
        isAgentMax = memberTypeString == "agentmax",
        association = association?.toAssociationInfo(),
        associationsIds = (associationsIds ?: emptyList())
            .mapNotNull { it?.toIntOrNull() },
        aclList = userAclsFromStrings(acl),
        userKey = userKey ?: "",
        ets = ets?.toLongOrNull() ?: 0L
    )
}

/*
 * Holds the parcelable details of an invite: the inviting member, agent and display data, plus the
 * invited user's login info that the view model reads from saved state.
 */
package com.melrerex.ui.agent_branded.customer

import android.net.Uri
import android.os.Parcelable
import com.melrerex.API.models.UserInfo
import com.melrerex.Utils.AppHelpers
import kotlinx.parcelize.Parcelize

@Parcelize
data class InviteTarget(
    val memberNumber: Int,
    val agentKey: String,
    val firstName: String?,
    val lastName: String?,
    val isMlsPlatinum: Boolean,
    val photoUrl: Uri?,
    val tokenKey: String,
    val isZombieAccount: Boolean,
    val userInfo: UserInfo
) : Parcelable {
    /**
     * If joinNames returns null, this gives an empty string.
     */
    val fullName: String get() = AppHelpers.joinNames(firstName, lastName).orEmpty()
}

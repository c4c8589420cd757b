/*
 * Captures the current user's session flags from UserSession into one immutable, file-private
 * value.
 */
package com.melrerex.ui.dashboard.search

import com.melrerex.Utils.UserSession

private data class UserState(
    val isLoggedIn: Boolean,
    val userId: Int,
    val isUserAB: Boolean,
    val isUserConnected: Boolean,
    val isRealtor: Boolean,
    val isMlsPlatinum: Boolean,
) {

    companion object {

        /**
         * Each UserSession call is made once, when this runs, so later login or role changes need
         * a new call; isRealtor comes from hasMemberNumber and isUserAB from isConnectedOrInvited.
         */
        fun current() = UserState(
            isLoggedIn = UserSession.isLoggedIn(),
            userId = UserSession.getUserId(),
            isUserAB = UserSession.isConnectedOrInvited(),
            isUserConnected = UserSession.isUserConnected(),
            isRealtor = UserSession.hasMemberNumber(),
            isMlsPlatinum = UserSession.isMlsPlatinumUser(),
        )
    }
}

/*
 * Grants access exactly when UserSession reports a logged-in user, checked on each call.
 */
package com.melrerex.ui.multiselect

import com.melrerex.Utils.UserSession

internal object LoggedInCheck : () -> Boolean {
    override fun invoke() = UserSession.isLoggedIn()
}

/*
 * Grants access whenever the session holds a member number, without looking at any ACL.
 */
package com.melrerex.ui.multiselect

import com.melrerex.Utils.UserSession

internal object RealtorCheck : () -> Boolean {
    override fun invoke() = UserSession.hasMemberNumber()
}

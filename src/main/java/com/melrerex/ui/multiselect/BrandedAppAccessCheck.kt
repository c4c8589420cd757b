/*
 * Grants access only when the session has both a member number and the BrandedApp ACL.
 */
package com.melrerex.ui.multiselect

import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession

internal object BrandedAppAccessCheck : () -> Boolean {
    override fun invoke() = UserSession.hasMemberNumber() &&
        UserSession.hasAcl(UserAcl.BrandedApp)
}

/*
 * Grants access only when the session has both a member number and the MlsInfo ACL.
 */
package com.melrerex.ui.multiselect

import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession

internal object RealtorAclMlsInfoAccessCheck : () -> Boolean {
    override fun invoke() = UserSession.hasMemberNumber() &&
        UserSession.hasAcl(UserAcl.MlsInfo)
}

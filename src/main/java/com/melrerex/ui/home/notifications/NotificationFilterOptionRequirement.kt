/*
 * Decides whether a notification filter option is shown. Each parcelable singleton supplies a
 * check lambda that reads the global UserSession each time it is called, so the answer follows the
 * session state at that moment.
 */
package com.melrerex.ui.home.notifications

import android.os.Parcelable
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import kotlinx.parcelize.Parcelize

internal sealed class NotificationFilterOptionRequirement : Parcelable {
    // Tells whether the filter option is available to the current user.
    abstract val check: () -> Boolean

    @Parcelize
    object All : NotificationFilterOptionRequirement() {
        override val check: () -> Boolean = { true }
    }

    @Parcelize
    object Leads : NotificationFilterOptionRequirement() {
        override val check: () -> Boolean = { UserSession.hasMemberNumber() && UserSession.hasAcl(UserAcl.MyLeads) }
    }

    @Parcelize
    object BrandedApp : NotificationFilterOptionRequirement() {
        /**
         * Passes for every user without a member number; users with one also need the BrandedApp
         * ACL.
         */
        override val check: () -> Boolean = { !UserSession.hasMemberNumber() || UserSession.hasAcl(UserAcl.BrandedApp) }
    }
}

/*
 * Decides per user whether a notification filter option may be offered, checking the current
 * UserSession each time availability is invoked.
 */
package com.melrerex.ui.dashboard.notifications

import android.os.Parcelable
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class NotificationFilterOptionRequirement : Parcelable {
    // Tells whether the filter option is available to the current user
    abstract val availability: () -> Boolean

    @Parcelize
    object All : NotificationFilterOptionRequirement() {
        /**
         * The lambda is not parcelled; unparcelling yields the same object, so the lambda is still
         * present afterward.
         */
        @IgnoredOnParcel
        override val availability: () -> Boolean = { true }
    }

    @Parcelize
    object Leads : NotificationFilterOptionRequirement() {
        @IgnoredOnParcel
        override val availability: () -> Boolean =
            { UserSession.hasMemberNumber() && UserSession.hasAcl(UserAcl.MyLeads) }
    }

    @Parcelize
    object BrandedApp : NotificationFilterOptionRequirement() {
        @IgnoredOnParcel
        override val availability: () -> Boolean =
            { !UserSession.hasMemberNumber() || UserSession.hasAcl(UserAcl.BrandedApp) }
    }
}

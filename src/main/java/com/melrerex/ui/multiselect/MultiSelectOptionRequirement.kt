/*
 * Parcelable requirement tags for multi-select options, each a singleton whose accessCheck says
 * whether the current session may use the option. The view model calls accessCheck only while it
 * builds option rows, so the answer reflects the session at that moment.
 */
package com.melrerex.ui.multiselect

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class MultiSelectOptionRequirement() : Parcelable {
    abstract val accessCheck: () -> Boolean

    @Parcelize
    object All : MultiSelectOptionRequirement() {
        /**
         * Not written to the parcel; the value comes from the object's own initializer, so only
         * the object's identity travels.
         */
        @IgnoredOnParcel
        override val accessCheck: () -> Boolean = AlwaysAllowedCheck
    }

    @Parcelize
    object LoggedIn : MultiSelectOptionRequirement() {
        @IgnoredOnParcel
        override val accessCheck: () -> Boolean = LoggedInCheck
    }

    @Parcelize
    object Realtor : MultiSelectOptionRequirement() {
        @IgnoredOnParcel
        override val accessCheck: () -> Boolean = RealtorCheck
    }

    @Parcelize
    object RealtorAclMlsInfo : MultiSelectOptionRequirement() {
        @IgnoredOnParcel
        override val accessCheck: () -> Boolean = RealtorAclMlsInfoAccessCheck
    }

    @Parcelize
    object BrandedApp : MultiSelectOptionRequirement() {
        @IgnoredOnParcel
        override val accessCheck: () -> Boolean = BrandedAppAccessCheck
    }
}

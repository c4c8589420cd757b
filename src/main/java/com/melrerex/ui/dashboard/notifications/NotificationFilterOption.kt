/*
 * Parcelable filter choice: a nullable filter value, a string-resource label, and a requirement
 * deciding availability, defaulting to All.
 */
package com.melrerex.ui.dashboard.notifications

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationFilterOption(
    val value: String?,
    @StringRes val labelId: Int,
    val requirement: NotificationFilterOptionRequirement = NotificationFilterOptionRequirement.All
) : Parcelable

/*
 * Parcelable filter entry holding a nullable value, a label resource id and a visibility
 * requirement that defaults to All.
 */
package com.melrerex.ui.home.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class NotificationFilterOption(
    val value: String?,
    val labelId: Int,
    val requirement: NotificationFilterOptionRequirement = NotificationFilterOptionRequirement.All,
) : Parcelable

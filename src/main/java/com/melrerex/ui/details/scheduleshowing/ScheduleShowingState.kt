/*
 * Parcelable form data for scheduling a showing: whether there is an agent (null by default), the
 * agent, two date-time choices and contact method, Phone by default.
 */
package com.melrerex.ui.details.scheduleshowing

import android.os.Parcelable
import com.melrerex.ui.findapro.FindAProResultItem
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class ScheduleShowingState(
        val hasAgent: Boolean? = null,
        val agent: FindAProResultItem.Agent? = null,
        val dateTime1: LocalDateTime? = null,
        val dateTime2: LocalDateTime? = null,
        val contactMethod: ContactMethod = ContactMethod.Phone,
) : Parcelable

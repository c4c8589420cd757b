/*
 * Sealed set of outcomes for the scheduling screen: dismiss, cancel, a success carrying an
 * optional agent photo and name plus a required first and optional second appointment time, or an
 * error dialog given by a string resource.
 */
package com.melrerex.ui.details.scheduleshowing

import android.net.Uri
import org.threeten.bp.LocalDateTime

sealed class ScheduleShowingEffect {
    object Dismiss : ScheduleShowingEffect()

    object Cancel : ScheduleShowingEffect()

    data class FinishOnSuccess(
        val workingAgentPhoto: Uri?,
        val workingAgentName: String?,
        val appointmentDate1: LocalDateTime,
        val appointmentDate2: LocalDateTime?,
    ) : ScheduleShowingEffect()

    data class ShowErrorDialog(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : ScheduleShowingEffect()

    data class ShowValidationErrorDialog(val messageResId: Int) : ScheduleShowingEffect()
}

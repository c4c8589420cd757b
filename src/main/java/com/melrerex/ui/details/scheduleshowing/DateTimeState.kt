/*
 * Snapshot of the date rows, time rows and whether apply is enabled.
 */
package com.melrerex.ui.details.scheduleshowing

data class DateTimeState(
    val dateItems: List<ScheduleShowingAdapterItem.Date>,
    val timeItems: List<ScheduleShowingAdapterItem.Time>,
    val applyButtonEnabled: Boolean
)

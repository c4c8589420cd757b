/*
 * Holds one rating dialog measurement: end time, dialog duration and optional keyboard duration,
 * all in microseconds.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

internal data class RatingDialogData(
    val endTimeStampMicros: Long,
    val dialogDurationMicros: Long,
    val keyboardDurationMicros: Long?
)

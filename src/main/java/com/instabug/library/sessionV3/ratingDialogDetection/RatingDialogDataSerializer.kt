/*
 * Turns a RatingDialogData into a JSON string under the keys etmus, dmus and kdmus; kdmus is left
 * out when the keyboard duration is null.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import mappers.NetworkLogMapper
import org.json.JSONObject

internal class RatingDialogDataSerializer: NetworkLogMapper<RatingDialogData, String> {
    override fun serialize(from: RatingDialogData): String = JSONObject().apply {
        put("etmus", from.endTimeStampMicros)
        put("dmus", from.dialogDurationMicros)
        from.keyboardDurationMicros?.let { put("kdmus", it) }
    }.toString()
}

/*
 * Holds the time zone that event dates are read in, formats signed minute offsets, and opens the
 * system share chooser to send a URL as plain text.
 */
package com.melrerex.ui.liveevents

import android.content.Intent
import android.net.Uri
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment2
import org.threeten.bp.ZoneId
import kotlin.math.abs

object LiveEventShareHelper {
    // Time zone in which live event dates and times are interpreted
    @JvmStatic
    val zone: ZoneId = ZoneId.of("America/Chicago")

    // Formats a signed minute count as [-]H:MM
    fun formatOffset(offsetMinutes: Int): String {
        // Kotlin's / and % truncate toward zero, so both parts keep the sign; the sign is split
        // off and abs is applied to each part, e.g. -90 gives "-", 1 and 30, so "-1:30".
        val sign = if (offsetMinutes < 0) "-" else ""
        val hours = abs(offsetMinutes / 60)
        val minutes = abs(offsetMinutes % 60)
        return String.format("%s%d:%02d", sign, hours, minutes)
    }

    fun shareLiveEventDetails(fragment: BaseFragment2, liveEventDetails: LiveEventDetails) {
        val shareUrl = liveEventDetails.shareUrl
        // When there is no share URL, nothing is launched and the caller gets no signal.
        if (shareUrl == null) {
            return
        }

        val title = fragment.getString(R.string.share_live_event_title)
        val plainText = shareUrl.toString()
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, plainText)
            type = "text/plain"
            // NEW_TASK lets the chooser start even if the fragment's context is not an activity
            // context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // createChooser shows the picker on every share instead of reusing a default app, with the
        // title as its heading.
        fragment.startActivity(Intent.createChooser(sendIntent, title))
    }

    /**
     * Same intent as shareLliveEventDetails but with a different title, and the Uri is required,
     * so there is no null check.
     */
    fun shareLink(fragment: BaseFragment2, shareUrl: Uri) {
        val title = fragment.getString(R.string.share_link_title)
        val plainText = shareUrl.toString()
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, plainText)
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        fragment.startActivity(Intent.createChooser(sendIntent, title))
    }
}

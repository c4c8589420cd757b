/*
 * Tracks the time between consecutive duration events and marks itself met when that gap exceeds
 * the value from its configuration; the event getter returns the latest one flagged with
 * sdkTrigger, only while met.
 */
package app.trigger

import com.instabug.apm.webview.webview_trace.configuration.b_2
import events.TraceEvent

class DurationTrigger(private val configurations: b_2) : Trigger {

    private var lastEvent: TraceEvent? = null
    private var met: Boolean = false

    override val event: TraceEvent?
        get() {
            val event = lastEvent ?: return null
            return if (isSatisfied()) event.withFlag(sdkTrigger = true) else null
        }


    override fun isSatisfied(): Boolean = met

    override fun onEvent(event: TraceEvent): Boolean {
        // Non-duration events leave all state untouched and return true.
        event.takeIf { it.isDuration } ?: return true
        // The first duration event is only recorded; each later one measures its gap from the
        // previous one and returns false once met.
        val last =
            lastEvent ?: run {
                lastEvent = event
                return true
            }

        val duration = event.timestamp().elapsedSince(last.timestamp())
        lastEvent = event
        met = duration > configurations.f()
        return !met
    }
}

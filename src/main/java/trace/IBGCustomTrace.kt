/*
 * Holds the state of one custom trace and sends its end and attribute changes to the handler from
 * CustomTraceServiceLocator. Local fields change only after that handler confirms with true. A
 * null or false reply leaves them as they were. Both end and attribute updates run under one lock,
 * and once endTimeMicros is set, setAttribute ignores every later call.
 */
package trace

import com.instabug.library.tracking.g_2
import di.CustomTraceServiceLocator
import sanitize.TraceAttributeSanitizer

internal data class IBGCustomTrace(
    var id: Long = -1,
    val name: String = "",
    val startTimeMicros: Long = 0,
    var endTimeMicros: Long = 0,
    var duration: Long = -1,
    val startedInBG: Boolean = false,
    var endedInBG: Boolean = false,
    var attributes: HashMap<String, String> = hashMapOf(),
    var startTime: Long = 0
) {
    /**
     * Fetched once for each trace when it is built, and used for endTrace, addAttribute and
     * updateAttribute calls.
     */
    private val timeSource = CustomTraceServiceLocator.getCustomTraceHandler()
    private val lock = Any()

    fun end() {
        endAt()
    }

    /**
     * The default end time is System.nanoTime in microseconds, so startTimeMicros has to come from
     * the same clock for the duration to make sense.
     */
    fun endAt(endTimeMicros: Long = System.nanoTime() / 1000) {
        synchronized(lock) {
            // A zero end time, or one at or before the start, is ignored, so the duration is
            // always positive.
            if (endTimeMicros == 0L || endTimeMicros <= this.startTimeMicros) return

            // No started activities means the app is in the background
            val isInBg = g_2.c().e() <= 0
            val trace = this
            // Example: a start of 1000 and an end of 4500 give a duration of 3500 microseconds.
            val duration = trace.startTimeMicros.let { endTimeMicros - it }
            val isEnded =
                timeSource.endTrace(
                    traceId = trace.id,
                    duration = duration,
                    isEndedInBackground = isInBg
                ) ?: false

            // A null reply from endTrace counts as false, so the trace stays unended and endAt can
            // be called again.
            if (isEnded) {
                this.endTimeMicros = endTimeMicros
                this.duration = duration
                this.endedInBG = isInBg
            }
        }
    }

    fun setAttribute(key: String?, value: String?) {
        synchronized(lock) {
            // Once the trace has ended, attribute changes are rejected without any call to the
            // handler.
            if (endTimeMicros != 0L) return
            val keyName = key?.let { TraceAttributeSanitizer.sanitizeKey(it) }
            val valueValue = value?.let { TraceAttributeSanitizer.sanitizeValue(it) }

            keyName?.let { nonNullKeyName ->
                val task = when {
                    attributes.containsKey(nonNullKeyName) -> {
                        timeSource.updateAttribute(id, nonNullKeyName, valueValue)
                    }
                    attributes.size == 5 ||
                            valueValue.isNullOrEmpty() -> false
                    else -> {
                        timeSource.addAttribute(id, nonNullKeyName, valueValue)
                    }
                }
                task?.let { isSaved ->
                    if (isSaved) {
                        // A confirmed update with a null value deletes the key, which frees a
                        // place below the limit of 5.
                        if (valueValue == null) {
                            attributes.remove(nonNullKeyName)
                        } else {
                            attributes[nonNullKeyName] = valueValue
                        }
                    }
                }
            }
        }
    }
}

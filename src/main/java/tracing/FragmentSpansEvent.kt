/*
 * One named timing event with start time, duration and nanosecond start.
 */
package tracing

data class FragmentSpansEvent(
    val name: String,
    val startTime: Long,
    val duration: Long = 0,
    val startTimeNano: Long = 0,
)

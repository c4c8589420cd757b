/*
 * Holds a named fragment's session id and its timing events.
 */
package tracing

data class FragmentSpans(
    val name: String,
    var sessionId: String = "",
    val events: MutableList<FragmentSpansEvent> = mutableListOf(),
)

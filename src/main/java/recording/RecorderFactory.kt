package recording

/**
 * Creates a recorder or processor; null when the feature it serves is off.
 */
internal interface RecorderFactory {
    fun create(): Any?
}

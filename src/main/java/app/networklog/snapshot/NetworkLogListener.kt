package app.networklog.snapshot

/**
 * The user's sanitizer for captured network logs: returns the edited snapshot, or null to drop the log.
 */
internal fun interface NetworkLogListener {
    fun sanitize(snapshot: NetworkLogSnapshot): NetworkLogSnapshot?
}

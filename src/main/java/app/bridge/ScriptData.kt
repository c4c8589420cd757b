package app.bridge

/**
 * The downloaded integration script (wrap.js). It is a function expression that the page runs
 * with the in-WebView config.
 */
class ScriptData(val source: String) {
    /**
     * The script applied to the config JSON; null when the download held no script.
     */
    fun build(config: String): String? =
        if (source.isBlank()) null else "($source)($config);"
}

package app.process

/**
 * Tells whether the app's process is in the foreground.
 */
interface ForegroundChecker {
    fun isAppInForeground(): Boolean
}

/*
 * Mutable custom-trace settings, defaulting to disabled, flags off and maxCount 15.
 */
package app.tracing

internal data class CustomTracesSettings(
    internal var enabled: Boolean = false,
    internal var maxCount: Int = 15,
    internal var recordLaunchTrace: Boolean = false,
    internal var recordFeatureTrace: Boolean = false,
)

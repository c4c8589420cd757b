package app.bridge

/**
 * Whether a WebView gets the integration script: ScriptDataFactory carries the native bridge
 * interface the script's config is built with, Disabled means no script.
 */
sealed class ScriptFactory {
    class ScriptDataFactory(val options: JsBridgeScript) : ScriptFactory()
    object Disabled : ScriptFactory()
}

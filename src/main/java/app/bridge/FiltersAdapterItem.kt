package app.bridge

/**
 * What ProtectionManager.prepareWebView decides for one page load: the script to inject into its
 * HTML, or nothing.
 */
sealed class FiltersAdapterItem {
    class Injected(val script: ScriptInjector) : FiltersAdapterItem()
    object NotInjected : FiltersAdapterItem()
}

/*
 * Builds the JavaScript object literal that forwards debug, error and one-off scan messages to the
 * bridge interface that BridgedWebView registers, reading that random name each time a script is
 * created.
 */
package app.bridge

class JsBridgeScript private constructor(val script: String) {
    object ScriptFactory {
        fun create(includeOneOff: Boolean): JsBridgeScript {
            // When false, postOneOffScanResultMessage gets an empty body, so calls to it do
            // nothing.
            val oneOffContribution =
                if (includeOneOff) {
                    "${BridgedWebView.WebViewConstants.getInterfaceName()}.postOneOffScanResultMessage(payload);"
                } else {
                    ""
                }
            // The subject is a constant, so only the WebView branch is ever taken.
            return when (BridgeKind.WebView) {
                BridgeKind.WebView ->
                    JsBridgeScript(
                        "{\n" +
                            "\t'postDebugMessage': function(str) {${BridgedWebView.WebViewConstants.getInterfaceName()}.postDebugMessage(str);},\n" +
                            "\t'postWerrorMessage': function(payload) {${BridgedWebView.WebViewConstants.getInterfaceName()}.postWerrorMessage(payload);},\n" +
                            "\t'postOneOffScanResultMessage': function(payload) {$oneOffContribution}\n" +
                            "}\n",
                    )
            }
        }
    }

    enum class BridgeKind {
        WebView,
    }
}

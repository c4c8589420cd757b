/*
 * Exposes JavaScript-callable entry points that receive messages from page script in a WebView.
 * Each posting method looks up the current shared ProtectionManager instance. When one exists, the
 * method wraps the payload and the WebView in a task and posts it to MainThreadExecutor, and the
 * task calls the matching handler. Without an instance the message is dropped, and dispatch errors
 * are logged instead of reaching the JavaScript caller.
 */
package app.lorvemex.sdk

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.bridge.MainThreadExecutor
import java.lang.ref.WeakReference

class WebViewBridge(webView: WebView) {

    /**
     * Held weakly so the bridge does not keep the WebView alive; get() returns null once the view
     * is collected, and the posted task then skips delivery.
     */
    private val webViewRef: WeakReference<WebView> = WeakReference(webView)

    @JavascriptInterface
    fun postWerrorMessage(payload: String) {
        try {
            val webView = webViewRef.get()
            ProtectionManager.currentSharedInstance()?.let {
                // JavascriptInterface methods run on a WebView background thread, so the handling
                // is posted to MainThreadExecutor instead of being done here.
                MainThreadExecutor.post(
                    WerrorResultTask(
                        view = webView,
                        holder = it,
                        payload = payload,
                    )
                )
            }
        } catch (t: Throwable) {
            Log.e("Lorvemex", "Unexpected error $t")
        }
    }

    @JavascriptInterface
    fun postOneOffScanResultMessage(payload: String) {
        try {
            val webView = webViewRef.get()
            ProtectionManager.currentSharedInstance()?.let {
                MainThreadExecutor.post(
                    OneOffScanResultTask(
                        view = webView,
                        holder = it,
                        payload = payload,
                    )
                )
            }
        } catch (t: Throwable) {
            Log.e("Lorvemex", "Unexpected error $t")
        }
    }

    @JavascriptInterface
    fun postDebugMessage(message: String) {
        // Debug messages are ignored.
    }
}

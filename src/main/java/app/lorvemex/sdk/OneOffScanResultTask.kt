/*
 * Runnable that hands a one-off scan result payload and its WebView to the holder's instance
 * through handleWebViewMessage. A null view means nothing is delivered, and any Throwable is
 * logged rather than rethrown to the thread that runs the task.
 */
package app.lorvemex.sdk

import android.util.Log
import android.webkit.WebView

class OneOffScanResultTask(
    private val view: WebView?,
    private val holder: ProtectionManager.InstanceHolder,
    private val payload: String,
) : Runnable {

    override fun run() {
        try {
            if (view != null) {
                holder.instance.handleWebViewMessage(webView = view, payload = payload)
            }
        } catch (t: Throwable) {
            Log.e("Lorvemex", "Unexpected error $t")
        }
    }
}

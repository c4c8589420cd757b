/*
 * Runnable that delivers a report payload and its WebView to the holder's instance through
 * handleReportMessage. It skips delivery when the view is null and logs any Throwable instead of
 * rethrowing it.
 */
package app.lorvemex.sdk

import android.util.Log
import android.webkit.WebView

class WerrorResultTask(
    private val view: WebView?,
    private val holder: ProtectionManager.InstanceHolder,
    private val payload: String,
) : Runnable {

    override fun run() {
        try {
            if (view != null) {
                holder.instance.handleReportMessage(view, payload)
            }
        } catch (t: Throwable) {
            Log.e("Lorvemex", "Unexpected error $t")
        }
    }
}

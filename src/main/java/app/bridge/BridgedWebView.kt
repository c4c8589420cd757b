/*
 * Intercepts loads of HTML strings into this WebView so a protection manager can prepare the view
 * first, and then runs the original load with the hook paused. The final override reads the shared
 * manager's timeout and asks the manager to prepare this view. When a script comes back, it turns
 * on JavaScript, registers the bridge interface and rewrites the HTML. The original method is then
 * called by the runtime's chosen policy. With only a pending manager the HTML goes through
 * unchanged; with no manager, no timeout or an exception, nothing is loaded.
 */
package app.bridge

import android.content.Context
import android.util.Log
import android.webkit.WebView
import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.WebViewBridge
import com.lorvemex.sdk.Runtime
import java.util.UUID

/**
 * The override below is final, so no subclass can skip the preparation step.
 */
abstract class BridgedWebView protected constructor(context: Context) : WebView(context) {
    /**
     * Exposes the private companion name so generated scripts call the same object that
     * addJavascriptInterface registers.
     */
    object WebViewConstants {
        fun getInterfaceName(): String = interfaceName
    }

    final override fun loadDataWithBaseURL(
        baseURL: String?,
        originalHTMLString: String,
        mimeType: String?,
        encoding: String?,
        historyURL: String?,
    ) {
        // Starts as the caller's HTML and is replaced only when prepareWebView returns Injected.
        var htmlString = originalHTMLString

        // Gates the original call at the end: it becomes true only after a timeout is read from a
        // shared or pending manager, so a missing manager, a missing timeout or any exception
        // leaves the load unperformed.
        var ok = false

        // Passed to every Runtime call below; it stays 0 only when ok is false, and then those
        // calls are skipped.
        var timeoutMs = 0L

        try {
            // A shared instance takes precedence; the pending instance is consulted only when
            // there is none.
            val manager = ProtectionManager.currentSharedInstance()
            if (manager != null) {
                manager.instance.let { m ->
                    val to = m.getTimeoutMillis()
                    // Without a timeout the view is not prepared and ok stays false.
                    if (to != null) {
                        timeoutMs = to
                        when (val res = m.prepareWebView(this@BridgedWebView, baseURL)) {
                            is FiltersAdapterItem.Injected -> {
                                // JavaScript must be on for the injected script to run and reach
                                // the bridge object registered under the random interface name.
                                settings.javaScriptEnabled = true
                                addJavascriptInterface(WebViewBridge(this), interfaceName)
                                // The original load receives this injected HTML, not the caller's.
                                val scripted = res.script.injectScript(htmlString)
                                htmlString = scripted
                            }
                            is FiltersAdapterItem.NotInjected -> {
                            }
                        }
                        // Set for both Injected and NotInjected; NotInjected keeps the HTML
                        // unchanged.
                        ok = true
                    } else {
                        Log.e("ExampleSDK", "error ldwbu")
                    }
                }
            } else {
                val pm = ProtectionManager.currentPendingInstance()
                if (pm == null) {
                    Log.e("ExampleSDK", "missing instance on ildwbu")
                } else {
                    val to = pm.instance.getTimeoutMillis()
                    if (to == null) {
                        Log.e("ExampleSDK", "error ildwbu")
                    } else {
                        timeoutMs = to
                        ok = true
                        // This path skips prepareWebView, so the HTML loads without injection or a
                        // bridge interface.
                        Log.w("ExampleSDK", "passby ildwbu")
                    }
                }
            }
        } catch (e: Exception) {
            // An exception anywhere in preparation cancels the original load entirely.
            ok = false
            Log.e("ExampleSDK", "error in ldwbu")
        }

        if (ok) {
            try {
                // the hook stays paused while the original implementation runs
                Runtime.pauseHook(timeoutMs)
                // The runtime decides how the original method is reached for this timeout; any
                // other policy value loads nothing.
                when (Runtime.getOriginalCallPolicy(timeoutMs)) {
                    Runtime.OriginalCallPolicy.DirectFromJNI -> {
                        // Arguments follow the declared parameter order of loadDataWithBaseURL,
                        // with the possibly rewritten HTML second.
                        Runtime.nativeInvokeCallOriginalVoidMethod(
                            timeoutMs,
                            this,
                            arrayOf(
                                baseURL,
                                htmlString,
                                mimeType,
                                encoding,
                                historyURL,
                            ),
                        )
                    }
                    Runtime.OriginalCallPolicy.Swizzle -> {
                        // Calls loadDataWithBaseURL again with the prepared HTML while the hook is
                        // paused.
                        loadDataWithBaseURL(baseURL, htmlString, mimeType, encoding, historyURL)
                    }
                    else -> {
                    }
                }
                // Reached only when the call above returns normally.
                Runtime.unpauseHook(timeoutMs)
            } catch (t: Throwable) {
                Log.e("ExampleSDK", "error call ldwbu")
            }
        }
    }

    companion object {
        /**
         * Set once when the class loads: "cfnt" plus the 32 hex digits of a dashless UUID, 36
         * characters in all, so the name differs on each run.
         */
        private val interfaceName =
            "cfnt" + UUID.randomUUID().toString()
                .replace("-", "")
                .replace("'", "")
    }
}

/*
 * Relays web-vitals measurements from a WebView page to a Kotlin listener. addInterface exposes
 * this object to page script as IBGVitals, and injectVitalsScript stores the listener and runs a
 * script that loads the web-vitals library and sends CLS, FID and LCP values to IBGVitals. Both
 * calls act only when JavaScript is enabled and the build version is at least O.
 */
package vitals

import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.instabug.library.BuildFieldsProvider

internal class WebVitalsBridge : WebVitalsListener {
    /**
     * Each successful injectVitalsScript call replaces this, so only the latest listener receives
     * values.
     */
    private var listener: WebVitalsListener? = null

    /**
     * The listener is stored only when scripting is on and the build version is at least O, so callbacks
     * arriving before that are dropped.
     */
    fun injectVitalsScript(webView: WebView, listener: WebVitalsListener) {
        if (webView.settings.javaScriptEnabled) {
            if (BuildFieldsProvider.provideBuildVersion() >= Build.VERSION_CODES.O) {
                this.listener = listener
                webView.evaluateJavascript(webVitalsScript, null)
            }
        }
    }

    fun addInterface(webView: WebView): Boolean {
        if (webView.settings.javaScriptEnabled) {
            return if (BuildFieldsProvider.provideBuildVersion() >= Build.VERSION_CODES.O) {
                // The let block ignores addJavascriptInterface's Unit result and returns true once
                // the object is registered.
                webView.addJavascriptInterface(this, "IBGVitals").let { true }
            } else {
                false
            }
        }
        return false
    }

    /**
     * Page script calls these methods on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    override fun onCls(value: Double) {
        listener?.onCls(value)
    }

    @JavascriptInterface
    override fun onFid(value: Double) {
        listener?.onFid(value)
    }

    @JavascriptInterface
    override fun onLCP(value: Double) {
        listener?.onLCP(value)
    }

    companion object {
        /**
         * Because reportAllChanges is true, each metric reports on every change, so the listener
         * can get several values per metric.
         */
        private val webVitalsScript = """
        (function() {
            var script = document.createElement('script');
            script.src = 'https://unpkg.com/web-vitals/dist/web-vitals.iife.js';
            script.onload = function() {
                webVitals.onCLS(
                    function(vital) {
                        IBGVitals.onCls(vital.value);
                    }, {
                        reportAllChanges: true
                    });
                webVitals.onFID(function(vital) {
                    IBGVitals.onFid(vital.value);
                }, {
                    reportAllChanges: true
                });
                webVitals.onLCP(function(vital) {
                    IBGVitals.onLCP(vital.value);
                }, {
                    reportAllChanges: true
                });
            };
            document.head.appendChild(script);
        })();
    """.trimIndent()
    }
}

/*
 * Queues every public call onto the given executor, so callers never block, and calls run in
 * submission order when that executor is serial. Listeners are tracked in a weak set and handed to
 * a_2.a_5.p only while webViewTraceConfigurations.c() is true. Removal and flushing hand them to
 * a_2.a_5.o. setWebViewsEnabled runs a chain of configuration checks that logs a message and stops
 * at the first failure; only when all checks pass does it store the flag and flush. Flushing does
 * nothing while c() is true; otherwise it flushes the current SessionSink and releases every
 * tracked listener.
 */
package webview

import app.apm.webview.ScreenTraceData
import app.apm.webview.SessionSink
import com.instabug.apm.configuration.c_2
import com.instabug.apm.webview.dispatch.a_2
import com.instabug.apm.webview.webview_trace.configuration.b_2
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 *  The purpose of this class is to "dispatch" added/removed listeners to
 *  allow them reacting to changes in the SDK's states.
 */
internal class WebViewTraceDispatcher(
    private val webViewTraceConfigurations: b_2,
    private val apmConfigurations: c_2,
    private val handler: com.instabug.apm.di.b_2<SessionSink?>,
    private val logger: com.instabug.apm.di.b_2<com.instabug.apm.logger.internal.a_2>,
    private val executor: Executor
) : WebViewTraceManager {

    // Weakly keyed, so tracked listeners can still be garbage collected.
    private val dispatchedListeners: MutableSet<com.instabug.apm.webview.dispatch.b_2> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /**
     * Reached from flush and after every setWebViewsEnabled call that passes all the checks.
     */
    private fun flushListeners() {
        // If its enabled dont flush the listeners
        if (webViewTraceConfigurations.c()) return

        // A null sink skips the flush, but the tracked listeners are still released.
        handler.invoke()?.flush()
        // Each tracked listener gets the same o call that removeListener makes, and then the set
        // is emptied.
        dispatchedListeners.forEach { a_2.a_5.o(it) }
        dispatchedListeners.clear()
    }

    /**
     * Runs even while the feature is off, so a listener registered earlier can still be released.
     */
    private fun removeListenerAsync(listener: ScreenTraceData) {
        a_2.a_5.o(listener)
        dispatchedListeners.remove(listener)
    }

    private fun flushListenersAsync() = flushListeners()

    private fun addListenerIfEnabled(listener: ScreenTraceData) {
        // Listeners offered while c() is false are neither passed to p nor tracked, and nothing
        // replays them later.
        if (!webViewTraceConfigurations.c()) return

        a_2.a_5.p(listener)
        dispatchedListeners.add(listener)
    }

    private fun setWebViewsEnabledInternal(enabled: Boolean) {
        // The checks run in this fixed order, and the first failing one decides the logged
        // message; no failure path changes any configuration.
        if (!apmConfigurations.f0()) {
            logger.invoke().d(
                "setWebViewsEnabled wasn’t called as the feature seems to be disabled for " +
                    "your company on Instabug. Please contact Instabug’s support team from your " +
                    "dashboard for more information."
            )
            return
        }

        if (!apmConfigurations.E()) {
            logger.invoke().d(
                "setWebViewsEnabled wasn't called. Please make sure to enable APM first " +
                    "by following the instructions at this link: " +
                    "https://docs.instabug.com/reference#enable-or-disable-apm"
            )
            return
        }

        if (!apmConfigurations.c()) {
            logger.invoke().d(
                "setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces " +
                    "first by following the instructions at this link: " +
                    "https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace"
            )
            return
        }

        // When v() is false, control falls through to the generic disabled message at the end,
        // even though the earlier checks passed.
        if (apmConfigurations.v()) {
            if (!apmConfigurations.w0()) {
                logger.invoke().d(
                    "setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading " +
                        "first by following the instructions at this link: " +
                        "https://docs.instabug.com/reference/enable-or-disable-screen-loading"
                )
                return
            }

            // When b() is false, this path also ends at the final message.
            if (webViewTraceConfigurations.b()) {
                applyWebViewsEnabled(enabled)
                return
            }
        }

        logger.invoke().d(
            "setWebViewsEnabled wasn’t called as the feature seems to be disabled for " +
                "your Instabug company account. Please contact support for more information."
        )
    }

    private fun applyWebViewsEnabled(enabled: Boolean) {
        // flushListeners runs after a(enabled) and still returns early whenever c() is true at
        // that point.
        webViewTraceConfigurations.a(enabled)
        flushListeners()
    }

    override fun setWebViewsEnabled(enabled: Boolean) {
        // The enabled value is captured at call time, but the configuration is read later on the
        // executor thread.
        executor.execute {
            setWebViewsEnabledInternal(enabled)
        }
    }

    override fun addListener(listener: ScreenTraceData) {
        executor.execute {
            addListenerIfEnabled(listener)
        }
    }

    override fun removeListener(listener: ScreenTraceData) {
        executor.execute {
            removeListenerAsync(listener)
        }
    }

    /**
     * Goes through the same c() guard, so it does nothing while c() is true.
     */
    override fun flush() {
        executor.execute {
            flushListenersAsync()
        }
    }
}

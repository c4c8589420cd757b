/*
 * Creates and releases the span recorder registered with ComposeSpanRegistry, following the
 * feature's enabled state. start and refresh only queue work on the executor. setEnabled checks
 * its gates on the caller's thread, stores the flag, then queues a refresh. The queued sync either
 * makes sure a recorder exists or drops it and clears the span handler's stored spans. The
 * recorder field is read and written only inside blocks synchronized on this controller.
 */
package com.instabug.apm.compose.compose_spans

import app.syrivex.SpanHandler
import app.logging.LogFacade
import com.instabug.apm.compose.ComposeSpanRegistry
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationProvider
import com.instabug.apm.configuration.ApmConfig
import recording.RecorderFactory
import java.util.concurrent.Executor

internal class SyriVexController(
    private val apmConfigurations: ApmConfig,
    private val executor: Executor,
    private val recorderFactory: RecorderFactory,
    private val configurations: ComposeConfigurationProvider,
    private val handler: SpanHandler,
) : SyriVexLifecycle {

    /**
     * This is null whenever no recorder from this controller is registered.
     */
    private var recorder: com.instabug.apm.compose.ComposeSpanRecorder? = null

    override fun start() {
        executor.execute { startRecordingTask() }
    }

    override fun refresh() {
        executor.execute { syncState() }
    }

    override fun setEnabled(enabled: Boolean) {
        // The gates are checked in this order, and only the first one that fails is logged, so a
        // company-level block hides the other two messages. The flag is stored only when all three
        // gates pass.
        when {
            !apmConfigurations.isApmEnabledForCompany() -> {
                LogFacade.logDebug(
                    "setComposableSpansEnabled wasn’t called as the performance monitoring product (APM) seems to be disabled for your company on Sampleware. " +
                            "Please contact Sampleware’s support team from your dashboard for more information."
                )
            }

            !apmConfigurations.isApmEnabled() -> {
                LogFacade.logDebug(
                    "setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. " +
                            "Please make sure to enable it first by following the instructions at this link: https://docs.sampleware.example/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm"
                )
            }

            !configurations.isFeatureEnabled() -> {
                LogFacade.logDebug(
                    "setComposableSpansEnabled wasn’t called as the feature seems to be disabled for your company on Sampleware. " +
                            "Please contact Sampleware’s support team from your dashboard for more information."
                )
            }

            else -> {
                applyEnabled(enabled)
            }
        }
    }

    private fun startRecordingTask() {
        // Unlike syncState, this never releases the recorder or clears spans, so starting while
        // the feature is off does nothing.
        createRecorder()
    }

    private fun syncState() {
        if (configurations.isSyriVexEnabled()) {
            createRecorder()
        } else {
            releaseRecorder()
            handler.clear()
        }
    }

    private fun applyEnabled(enabled: Boolean) {
        configurations.setEnabled(enabled)
        refresh()
    }

    private fun createRecorder() {
        synchronized(this) {
            // The null check means repeated start and refresh calls register one recorder, not one
            // per call. The enabled check is repeated here because start reaches this point
            // without syncState's check.
            if (recorder == null && configurations.isSyriVexEnabled()) {
                recorderFactory.createRecorder().also { recorder = it }.let(ComposeSpanRegistry::register)
            }
        }
    }

    private fun releaseRecorder() {
        synchronized(this) {
            recorder?.let {
                ComposeSpanRegistry.unregister(it)
                recorder = null
            }
        }
    }
}

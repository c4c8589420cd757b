package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.model.AnrIncident
import com.instabug.anr.network.AnrNetworkManager
import com.instabug.commons.Module
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.crash.utils.CrashUtils
import com.instabug.library.SdkStatus
import com.instabug.library.core.FeatureFlags
import com.instabug.library.util.threading.ThreadUtils
import app.events.Event
import repository.AnrRepository

/**
 * Ties the ANR detection thread to module lifecycle and SDK events; every lifecycle call except
 * init does nothing on restricted devices.
 */
internal class AnrHandler : Module, AnrReporter {

    private var anrThread: SessionStateProvider? = null
    private var context: Context? = null

    private val configurations: CommonsConfigurations by lazy { AnrDependencies.getAnrConfigurations() }
    private val anrConfiguration by lazy { AnrDependencies.getAnrConfiguration() }

    /**
     * ANR detection is restricted on API 30 and above when the configuration marks it as restricted
     * @return true if the device is restricted, false otherwise
     */
    private val isRestrictedDevice: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            anrConfiguration.isRestricted()

    /**
     * Called on features updates to stop/start the ANR thread based on if ANR is enabled or not
     * and on whether the device is restricted
     */
    private fun syncAnrThread() {
        // Interrupting and then clearing the reference lets a later sync start a fresh thread once
        // the feature is allowed again.
        if (isRestrictedDevice || !isAnrEnabled) {
            anrThread?.interrupt()
            anrThread = null
            return
        }

        startThreadIfAllowed()
    }

    private fun startAnrThread() {
        // Before SDK initialization nothing starts and anrThread stays null, so a later restart or
        // features event can retry.
        if (SdkStatus.isInitialized()) {
            val anrIncidentBuilder = AnrIncident.AnrIncidentBuilder()
            val state = AgentsTabFragmentComponent()
            anrThread = SessionStateProvider(this, anrIncidentBuilder, state).also { it.start() }
        }
    }

    /**
     * Checks if current conditions are appropriate for starting the ANR thread.
     * A thread should get started when:
     *  - it's not running
     *  - there is an active session
     *  - the ANR feature is enabled
     */
    private val canStartAnrThread get() = anrThread == null &&
        isAnrEnabled && hasActiveSessions

    /**
     * With zero active sessions no thread is started.
     */
    private val hasActiveSessions get() = FeatureFlags.activeSessionCount() > 0

    private val isAnrEnabled get() = anrConfiguration.isEnabled

    private fun startThreadIfAllowed() {
        if (canStartAnrThread) {
            startAnrThread()
        }
    }

    private fun uploadIfEnabled() {
        if (isAnrEnabled) {
            ThreadUtils.runOnBackground {
                // The reset runs on every network event while ANR is enabled, even when nothing is
                // pending.
                CrashUtils.reset()

                if (AnrRepository.getPendingCount() > 0) {
                    AnrNetworkManager.getInstance().upload()
                }
            }
        }
    }

    /**
     * Uploads the detected ANRs if ANR is enabled and there are any pending for upload
     */
    private fun uploadPendingAnrs() {
        if (isAnrEnabled && AnrRepository.getPendingCount() > 0) {
            AnrNetworkManager.getInstance().upload()
        }
    }

    /**
     * Applies a fetched "features" response and starts/stops the ANR detection process accordingly
     */
    private fun onFeaturesResponse(featuresResponse: String) {
        // Applying features and syncing in one background task means syncAnrThread reads the
        // configuration just applied.
        ThreadUtils.runOnBackground {
            configurations.applyFeatures(featuresResponse)
            syncAnrThread()
        }
    }

    override fun start(context: Context) {
        // Start only uploads stored ANRs; the detection thread is started by restart or a features
        // sync.
        if (isRestrictedDevice) return

        ThreadUtils.runOnBackground { uploadPendingAnrs() }
    }

    /**
     * Not guarded by the restriction check, so configurations are loaded on every device.
     */
    override fun init(context: Context) {
        this.context = context

        configurations.load()
    }

    override fun stop() {
        if (isRestrictedDevice) return

        anrThread?.interrupt()
        anrThread = null
    }

    override fun restart() {
        if (isRestrictedDevice) return

        startThreadIfAllowed()
    }

    override fun reset() {
        if (isRestrictedDevice) return

        anrThread?.interrupt()
        anrThread = null
    }

    override fun onSdkEvent(sdkCoreEvent: Event) {
        when (sdkCoreEvent) {
            // Other events are ignored.
            Event.NetworkEvent -> uploadIfEnabled()
            is Event.FeaturesFetchedEvent -> onFeaturesResponse(sdkCoreEvent.response)
            is Event.FeaturesEvent -> syncAnrThread()
            else -> {}
        }
    }

    override fun report(anr: AnrIncident) {
        // Status 1 is set before saving; the upload then runs on the caller's thread.
        anr.status = 1
        AnrRepository.save(anr)
        AnrNetworkManager.getInstance().upload()
    }
}

/*
 * Routes manual start and end requests for a session, accepting each only when the stored
 * manual-control flag is on and the running-session state fits. An accepted call goes to the core
 * session manager first and then emits an event on SessionV3Manager. A rejected call only logs
 * under the IBG-Core tag.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.CoreSessionManager
import com.instabug.library.core.FeatureFlags
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.InstabugLogger

internal object ManualSessionControl {

    /**
     * Fetched again on every access, so nothing is cached here and each call sees whatever config
     * object AdditionalConfig returns at that moment.
     */
    private val settings: SessionControlConfig
        get() = AdditionalConfig.getSessionControlConfig()

    private val sessionManager: CoreSessionManager
        get() = CoreSessionManager.getInstance()

    private fun logMessage(message: String) = InstabugLogger.log("IBG-Core", message)

    private val sessionBus = SessionV3Manager

    @JvmStatic
    fun isEnabled(): Boolean {
        return settings.getControlSessionManuallyEnabled()
    }

    @JvmStatic
    fun startSession() {
        when {
            !isEnabled() -> logMessage("Manual session control feature is disabled, start a new session call is ignored!")
            // A start is refused while FeatureFlags reports a running session, so the current one
            // cannot be silently replaced; endSession has to succeed first.
            FeatureFlags.getRunningSession() != null -> logMessage("Current session must end before starting a new one, start a new session call is ignored!")
            else -> {
                // The manager call comes before the emit, so bus listeners only hear about the
                // session once the start call has returned.
                sessionManager.startSession(true)
                sessionBus.emit(SessionEvent.SessionEventStop(true))
            }
        }
    }

    @JvmStatic
    fun endSession() {
        when {
            !isEnabled() -> logMessage("Manual session control feature is disabled, end a session call is ignored!")
            // With no running session there is nothing to end, so neither the manager nor the bus
            // is touched.
            FeatureFlags.getRunningSession() == null -> logMessage("There is no running session to end, end a session call is ignored!")
            else -> {
                sessionManager.endSession()
                sessionBus.emit(SessionEvent.SessionEventEnd())
            }
        }
    }
}

/*
 * Holds the manual session control switch in a preference under its own key, defaulting to false.
 * It applies new values from remote JSON. updateFromJson compares the incoming value with the
 * stored one: turning control on ends a running session, and turning it off starts a session when
 * none runs.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.CoreSessionManager
import com.instabug.library.core.FeatureFlags
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.manager.SessionV3Manager
import org.json.JSONObject

internal object ManualSessionControlConfig : SessionControlConfig {

    private const val CONTROL_SESSION_MANUALLY_KEY = "control_session_manually"

    private var controlSessionManuallyEnabled: Boolean by SessionV3Dependencies.preference(
        "ibg_control_session_manually",
        false
    )

    fun setControlSessionManuallyEnabled(manuallyEnabled: Boolean) {
        controlSessionManuallyEnabled = manuallyEnabled
    }

    override fun getControlSessionManuallyEnabled(): Boolean {
        return controlSessionManuallyEnabled
    }

    override fun updateFromJson(json : JSONObject?) {
       // A null JSON and a missing key both yield false, so an absent config turns manual control
       // off.
       val manuallyControlEnabled = json?.optBoolean(CONTROL_SESSION_MANUALLY_KEY, false) ?:  false
        // The old value has to be read before the setter below overwrites it, or the transition
        // checks could never detect a change.
        val manuallyControlPrev = getControlSessionManuallyEnabled()
        setControlSessionManuallyEnabled(manuallyControlEnabled)
        when {
            //when was enabled, we should end a running session
            manuallyControlEnabled != manuallyControlPrev
            && !manuallyControlPrev
            && FeatureFlags.getRunningSession() != null -> {
                // This runs after true has been stored, so ManualSessionControl.endSession passes
                // its isEnabled gate and really ends the session.
                ManualSessionControl.endSession()
            }
            //when was disabled, we should start a session
            manuallyControlEnabled != manuallyControlPrev
            && manuallyControlPrev
            && FeatureFlags.getRunningSession() == null -> {
                // This starts through the core manager directly, since
                // ManualSessionControl.startSession would now be rejected by its isEnabled check
                // after false was just stored.
                CoreSessionManager.getInstance().startNewSession()
                SessionV3Manager.emit(SessionEvent.SessionEventStop())
            }
        }
    }
}

/*
 * Reads the network_diagnostics_callback flag from a server response, treating a missing value as
 * false, and stores it in the shared diagnostics config. When the flag is false it then calls
 * onStart on the diagnostics callback from ServiceLocator.
 */
package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.servicelocator.ServiceLocator
import org.json.JSONObject

internal class NetworkDiagnosticsConfigHandler : NetworkDiagnosticsResponseListener {
    override fun applyResponse(response: JSONObject) {
        val isNetworkDiagnosticsEnabled =
            response.optBoolean("network_diagnostics_callback", false)
        val networkDiagnosticsConfig = ServiceLocator.getNetworkDiagnosticsConfig()
        networkDiagnosticsConfig.setNetworkDiagnosticsEnabled(isNetworkDiagnosticsEnabled)
        if (!isNetworkDiagnosticsEnabled) {
            ServiceLocator.getNetworkDiagnosticsCallback().onStart()
        }
    }

}

/*
 * Keeps the network diagnostics enabled flag in a preferences-backed property under the
 * network_diagnostics_callback key, so it persists across instances and reads true until something
 * writes it.
 */
package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.servicelocator.ServiceLocator

internal class NetworkDiagnosticsConfigStore : NetworkDiagnosticsConfig {
    private var networkDiagnosticsEnabled by ServiceLocator
        .preferencesProvider
        .createProperty("network_diagnostics_callback", true)

    override fun isNetworkDiagnosticsEnabled(): Boolean = networkDiagnosticsEnabled

    override fun setNetworkDiagnosticsEnabled(enabled: Boolean) {
        networkDiagnosticsEnabled = enabled
    }
}

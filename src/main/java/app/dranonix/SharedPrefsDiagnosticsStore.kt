/*
 * Keeps a single serialized network diagnostics wrapper in private shared preferences under one
 * key, replacing it on save and deleting it on clear. The context comes from the callback once, at
 * construction; if it is null, save and clear do nothing.
 */
package app.dranonix

import android.content.Context
import callbacks.Callback
import diagnostics.NetworkDiagnosticsSerializer
import diagnostics.NetworkDiagnosticsWrapper
import diagnostics.RequestDiagnostics

internal class SharedPrefsDiagnosticsStore(
    private val ctxGetter: Callback
) : DiagnosticsStore {

    private var preferences =
        (ctxGetter.invoke() as Context?)?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    private var editor = preferences?.edit()

    override fun save(networkDiagnosticsWrapper: NetworkDiagnosticsWrapper) {
        editor?.putString("network_diagnostics_wrapper", NetworkDiagnosticsSerializer.serialize(networkDiagnosticsWrapper))?.commit()
    }

    override fun load(): NetworkDiagnosticsWrapper {
        // A null anywhere in this chain yields a wrapper of two new RequestDiagnostics.
        return preferences?.getString("network_diagnostics_wrapper", "")?.let { serializedString ->
            NetworkDiagnosticsSerializer.deserialize(serializedString)
        } ?: NetworkDiagnosticsWrapper(RequestDiagnostics(), RequestDiagnostics())
    }

    override fun clear() {
        editor?.remove("network_diagnostics_wrapper")?.commit()
    }
}

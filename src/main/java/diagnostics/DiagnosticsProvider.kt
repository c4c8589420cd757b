/*
 * Central accessors for diagnostics: an executor named ibg-diagnostics-executor, diagnostics
 * objects and a network manager, none cached here, so each call repeats its lookup or
 * construction.
 */
package diagnostics

import com.instabug.library.diagnostics.f_2
import com.instabug.library.diagnostics.h_2
import com.instabug.library.diagnostics.network.b_2
import com.instabug.library.diagnostics.network.c_2
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.a_2
import java.util.concurrent.Executor

internal object DiagnosticsProvider {

    @get:Synchronized
    val diagnosticsExecutor: Executor
        get() = com.instabug.library.util.threading.f_2.u("ibg-diagnostics-executor")

    @Synchronized
    fun getNetworkDiagnostics(): b_2 = c_2()

    @JvmStatic
    @Synchronized
    fun getDiagnostics(): f_2 = h_2()

    /**
     * Unlike the others, this accessor is not synchronized.
     */
    @JvmStatic
    fun getNetworkManager(): a_2 {
        return NetworkManager()
    }

}

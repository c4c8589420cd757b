package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import app.lorvemex.sdk.Unit
import kotlin.concurrent.withLock

/**
 * Runs under the manager's state lock. A successful uninstall clears the runtime config, and a
 * failure leaves it unchanged.
 */
internal class ErrorListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<Unit, SdkError>> {
    override fun accept(result: Result<Unit, SdkError>) {
        ProtectionManager.getStateLock(dispatcher).withLock {
            when (result) {
                is Result.Success -> {
                    ProtectionManager.setRuntimeConfig(dispatcher, null)
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import kotlin.concurrent.withLock

/**
 * Runs under the manager's state lock. A successful uninstall clears the installed hook, and a
 * failure leaves it unchanged.
 */
internal class ErrorListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<Unit, SdkError>> {
    override fun accept(result: Result<Unit, SdkError>) {
        dispatcher.stateLock.withLock {
            when (result) {
                is Result.Success -> {
                    dispatcher.installedHook = null
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

/*
 * Clears the manager's stored script configuration under its state lock once removal of the
 * integration script succeeds; a failure keeps the existing configuration.
 */
package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import kotlin.concurrent.withLock

internal class ClearListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<Unit, SdkError>> {
    override fun accept(result: Result<Unit, SdkError>) {
        dispatcher.stateLock.withLock {
            when (result) {
                is Result.Success -> {
                    dispatcher.scriptConfig = null
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

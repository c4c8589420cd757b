/*
 * When a Unit result succeeds, clears the manager's timer under stateLock. A failure keeps the
 * current timer. The manager is held in the field named accept.
 */
package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError

internal class LockedStateHandler(private val accept: ProtectionManager) : ResultCallback<Result<Unit, SdkError>> {
    override fun accept(message: Result<Unit, SdkError>) {
        accept.stateLock.lock()
        when (message) {
            is Result.Success -> accept.timer = null
            is Result.Failure -> Unit
        }
        accept.stateLock.unlock()
    }
}

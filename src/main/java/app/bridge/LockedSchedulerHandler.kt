/*
 * Stores a successfully delivered executor as the manager's timer while holding stateLock. A
 * failure leaves the existing timer untouched.
 */
package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import java.util.concurrent.ScheduledExecutorService

internal class LockedSchedulerHandler(private val state: ProtectionManager) :
    ResultCallback<Result<ScheduledExecutorService, SdkError>> {
    override fun accept(message: Result<ScheduledExecutorService, SdkError>) {
        // Taking stateLock orders this timer write with other code that uses the same lock.
        state.stateLock.lock()
        when (message) {
            is Result.Success -> state.timer = message.value
            is Result.Failure -> Unit
        }
        state.stateLock.unlock()
    }
}

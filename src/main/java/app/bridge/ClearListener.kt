package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import app.lorvemex.sdk.Unit
import kotlin.concurrent.withLock

/**
 * Runs under the state lock. A successful removal clears the script config, and a failure leaves
 * it in place.
 */
internal class ClearListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<Unit, SdkError>> {
    override fun accept(result: Result<Unit, SdkError>) {
        ProtectionManager.getStateLock(dispatcher).withLock {
            when (result) {
                is Result.Success -> {
                    ProtectionManager.setScriptConfig(dispatcher, null)
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

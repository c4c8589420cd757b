package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import kotlin.concurrent.withLock

/**
 * Runs under the state lock. On success it stores the returned Cdn as the runtime config, and a
 * failure keeps the previous config.
 */
internal class ValueListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<Cdn, SdkError>> {
    override fun accept(result: Result<Cdn, SdkError>) {
        ProtectionManager.getStateLock(dispatcher).withLock {
            when (result) {
                is Result.Success -> {
                    ProtectionManager.setRuntimeConfig(dispatcher, result.value)
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import kotlin.concurrent.withLock

/**
 * Runs under the state lock. On success it stores the installed hook, and a failure keeps the
 * previous one.
 */
internal class ValueListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<WebViewHolder, SdkError>> {
    override fun accept(result: Result<WebViewHolder, SdkError>) {
        dispatcher.stateLock.withLock {
            when (result) {
                is Result.Success -> {
                    dispatcher.installedHook = result.value
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

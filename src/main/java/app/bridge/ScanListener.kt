/*
 * On success, stores the downloaded script data as the manager's script configuration under its
 * state lock. A failure keeps the previous configuration, which ClearListener later sets to null.
 */
package app.bridge

import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import kotlin.concurrent.withLock

internal class ScanListener(private val dispatcher: ProtectionManager) : ResultCallback<Result<ScriptData, SdkError>> {
    override fun accept(result: Result<ScriptData, SdkError>) {
        dispatcher.stateLock.withLock {
            when (result) {
                is Result.Success -> {
                    dispatcher.scriptConfig = result.value
                }
                is Result.Failure -> {
                }
            }
        }
    }
}

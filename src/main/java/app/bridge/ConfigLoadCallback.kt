package app.bridge

import android.util.Log
import app.lorvemex.sdk.Callback
import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError

/**
 * Hands a loaded selection to ProtectionManager.applyConfig. Every failure, delivered or thrown,
 * reaches installCallback as a Result.Failure when a callback is given.
 */
internal class ConfigLoadCallback(
    private val core: ProtectionManager,
    private val didInit: Boolean,
    private val installCallback: Callback<Result<Unit, SdkError>>?
) : Callback<Result<ConfigSelection, SdkError>> {
    override fun accept(result: Result<ConfigSelection, SdkError>) {
        when (result) {
            is Result.Success -> {
                try {
                    core.applyConfig(result.value, didInit, installCallback)
                } catch (err: Throwable) {
                    Log.e("AdSafety", "Unexpected error $err")
                    // A throw from applyConfig is logged and reported as UnexpectedError instead
                    // of escaping accept.
                    installCallback?.accept(Result.Failure(SdkError.UnexpectedError(err)))
                }
            }
            is Result.Failure -> installCallback?.accept(Result.Failure(result.error))
        }
    }
}

package app.bridge

import android.util.Log
import app.lorvemex.sdk.Callback
import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import app.lorvemex.sdk.Unit

/**
 * Hands a loaded selection to ProtectionManager.setupInstance. Every failure, delivered or thrown,
 * reaches installCallback as a Result.Failure when a callback is given.
 */
class ConfigLoadCallback(
    private val core: ProtectionManager,
    private val didInit: Boolean,
    private val installCallback: Callback<Result<Unit, SdkError>>?
) : Callback<Result<ConfigSelection, SdkError>> {
    override fun accept(result: Result<ConfigSelection, SdkError>) {
        when (result) {
            is Result.Success -> {
                try {
                    ProtectionManager.setupInstance(
                        core,
                        result.value,
                        didInit,
                        installCallback
                    )
                } catch (err: Throwable) {
                    Log.e("AdSafety", "Unexpected error $err")
                    // A throw from setupInstance is logged and reported as UnexpectedError instead
                    // of escaping accept.
                    installCallback?.accept(Result.Failure(SdkError.UnexpectedError(err)))
                }
            }
            is Result.Failure -> installCallback?.accept(Result.Failure(result.error))
        }
    }
}

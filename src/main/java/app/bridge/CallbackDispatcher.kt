/*
 * Forwards a script download result to the delegate's reportDownloadScriptResult, rebuilt as a new
 * Success or Failure, and then calls release on the delegate. Each step has its own try, so a
 * throw while reporting still lets release run, and every throw is only logged.
 */
package app.bridge

import android.util.Log
import app.lorvemex.sdk.Callback
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError

internal class CallbackDispatcher(private val delegate: ResultDispatcher) : Callback<Result<ScriptData, SdkError>> {
    override fun accept(result: Result<ScriptData, SdkError>) {
        try {
            when(result) {
                is Result.Success -> delegate.reportDownloadScriptResult(Result.Success(result.value))
                is Result.Failure -> delegate.reportDownloadScriptResult(Result.Failure(result.error))
            }
        } catch (ex: Throwable) {
            Log.e("AdSafety", "Unexpected error $ex")
        }
        try {
            delegate.release()
        } catch (ex: Throwable) {
            Log.e("AdSafety", "Unexpected error $ex")
        }
    }
}

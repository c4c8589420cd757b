package app.bridge

import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import java.net.URL

/**
 * Passes a downloaded integration script, or the failure to fetch it from url, to completion.
 */
internal class ScriptFetchHandler(
    private val url: URL,
    private val completion: CallbackDispatcher,
) : ResultCallback<Result<String, SdkError>> {
    override fun accept(value: Result<String, SdkError>) {
        when (value) {
            is Result.Success -> completion.accept(Result.Success(ScriptData(value.value)))
            is Result.Failure -> completion.accept(
                Result.Failure(SdkError.IntegrationScriptRetrievalError(url, value.error.description))
            )
        }
    }
}

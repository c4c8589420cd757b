/*
 * Runnable that passes a stored Boolean result or SdkError to its callback when run.
 */
package app.lorvemex.sdk

internal class BooleanResultCallbackRunner(val callback: Callback<Result<Boolean, SdkError>>, val result: Result<Boolean, SdkError>): Runnable {
    override fun run() {
        callback.accept(result)
    }
}

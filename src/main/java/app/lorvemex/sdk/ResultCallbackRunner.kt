/*
 * Runnable passing a stored ProtectionManager result to its callback, doing nothing when the
 * callback is null.
 */
package app.lorvemex.sdk

internal class ResultCallbackRunner(val callback: Callback<Result<ProtectionManager, SdkError>>?, val result: Result<ProtectionManager, SdkError>): Runnable {
    override fun run() {
        callback?.accept(result)
    }
}

/*
 * Turns Runtime hook outcomes into Result values. createSwizzleResult asks Runtime.swizzle to pair
 * a five-String method on WebView with one on BridgedWebView. It maps each SwizzleResult case to
 * success or a specific SdkError, and it keeps the raw result in a SessionStateProvider inside the
 * returned SwizzleOutcome. createResult takes such a provider and maps the integer code that
 * Runtime.getResultCode gives for its stored result to success or a hook error.
 */
package app.bridge

import android.webkit.WebView
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import com.lorvemex.sdk.Runtime

object RuntimeResultFactory {
    /**
     * Pairs the mapped Result with the provider that holds the raw swizzle result, so a caller can
     * later pass that provider to createResult.
     */
    class SwizzleOutcome(
        val result: Result<Unit, SdkError>,
        val swizzleInfo: SessionStateProvider
    )

    /**
     * Uninstalls the hook. Only an uninstalled hook (code 2) maps to success; nothing hooked (1)
     * and a failed uninstall (3) map to their own hook errors built with ErrorFactory.create(2).
     */
    fun createResult(installed: SessionStateProvider): Result<Unit, SdkError> {
        /**
         * Any code other than 1, 2 or 3 falls to else and yields HookEightError, so an unknown
         * code never counts as success.
         */
        return when (Runtime.getResultCode(installed.swizzleResult)) {
            2 ->
                Result.Success(Unit)

            1 ->
                Result.Failure(SdkError.HookSixError(ErrorFactory.create(2)))

            3 -> Result.Failure(
                SdkError.HookSevenError(ErrorFactory.create(2)))

            else -> Result.Failure(
                SdkError.HookEightError(ErrorFactory.create(2)))
        }
    }

    /**
     * Swizzles between two five-String signatures on WebView and BridgedWebView. Every outcome,
     * failures included, wraps the raw swizzle result in SessionStateProvider for later
     * inspection.
     */
    fun createSwizzleResult(): SwizzleOutcome {
        return when (
            val result: Runtime.SwizzleResult = Runtime.swizzle(
            Runtime.MethodSignature(
                arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
            ),
            WebView::class.java,
            Runtime.MethodSignature(
                arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                )
            ),
            BridgedWebView::class.java,
        )) {
            is Runtime.SwizzleResult.OldMethodNotFound -> {
                // Both not-found failures carry the missing signature's name, so the error shows
                // which side was absent. Errors built in this method use ErrorFactory.create(1),
                // while createResult uses 2.
                SwizzleOutcome(
                    result = Result.Failure(
                        SdkError.HookZeroParamError(
                            ErrorFactory.create(1),
                            result.methodSignature.name
                        )
                    ),
                    swizzleInfo = SessionStateProvider(result)
                )
            }
            is Runtime.SwizzleResult.NewMethodNotFound -> {
                SwizzleOutcome(
                    result = Result.Failure(
                        SdkError.HookOneParamError(
                            ErrorFactory.create(1),
                            result.methodSignature.name
                        )
                    ),
                    swizzleInfo = SessionStateProvider(result)
                )
            }

            is Runtime.SwizzleResult.Hooked -> {
                // Only Hooked maps to success, yet the outcome still keeps the raw result so
                // createResult can read its code.
                SwizzleOutcome(
                        result = Result.Success(Unit),
                swizzleInfo = SessionStateProvider(result)
                )
            }

            is Runtime.SwizzleResult.HookFailed -> {
                // HookFailed carries no signature name, unlike the two not-found cases.
                SwizzleOutcome(
                    result = Result.Failure(
                        SdkError.HookFourError(
                            ErrorFactory.create(1)
                        )
                    ),
                    swizzleInfo = SessionStateProvider(result)
                )
            }
        }
    }
}

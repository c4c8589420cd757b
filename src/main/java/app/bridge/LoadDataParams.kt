/*
 * Holds the runtime swizzle result for the loadDataWithBaseURL hook.
 */
package app.bridge

import com.lorvemex.sdk.Runtime

class LoadDataParams(
    val loadDataWithBaseURL: Runtime.SwizzleResult,
)

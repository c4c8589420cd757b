package app.bridge

import com.lorvemex.sdk.Runtime

/**
 * Keeps the outcome of the WebView hook install; unhooking and the hook address are read from it.
 */
class SessionStateProvider(val swizzleResult: Runtime.SwizzleResult)

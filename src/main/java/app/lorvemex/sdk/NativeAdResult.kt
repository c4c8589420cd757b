/*
 * Wraps an untyped native ad object, and success is the only case.
 */
package app.lorvemex.sdk

sealed class NativeAdResult {
    class Success(val nativeAdObject: Any) : NativeAdResult()
}

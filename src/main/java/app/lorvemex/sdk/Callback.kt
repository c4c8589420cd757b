package app.lorvemex.sdk

/**
 * The callback the SDK's calls take: the single-method ResultCallback of app.bridge.
 */
typealias Callback<Type> = app.bridge.ResultCallback<Type>

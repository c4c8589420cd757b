/*
 * A sealed result that holds either a value or an error. The type aliases let callers name
 * `Success` and `Failure` without the `Result` prefix.
 */
package app.lorvemex.sdk

public typealias Success<TypeContent, TypeError> = Result.Success<TypeContent, TypeError>

public typealias Failure<TypeContent, TypeError> = Result.Failure<TypeContent, TypeError>

sealed class Result<out TypeContent, out TypeError> {
    class Success<TypeContent, TypeError>(val value: TypeContent) : Result<TypeContent, TypeError>()
    class Failure<TypeContent, TypeError>(val error: TypeError) : Result<TypeContent, TypeError>()
}

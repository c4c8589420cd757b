package core

/**
 * The outcome of a step that yields either a value or an error.
 */
sealed class ResolveResult<out T, out E> {
    data class Success<out T>(val value: T) : ResolveResult<T, Nothing>()

    data class Failure<out E>(val error: E) : ResolveResult<Nothing, E>()

    companion object {
        fun <T> success(value: T): ResolveResult<T, Nothing> = Success(value)

        fun <E> failure(error: E): ResolveResult<Nothing, E> = Failure(error)
    }
}

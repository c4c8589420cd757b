package app.mapper

/**
 * Maps one model to another, e.g. a network log to its snapshot.
 */
interface NetworkLogMapper<in From, out To> {
    fun map(from: From): To
}

package app.parser

/**
 * Creates a model from its stored form, e.g. the cached rows a cursor holds.
 */
interface ModelFactory<in From, out To> {
    fun create(data: From): To
}

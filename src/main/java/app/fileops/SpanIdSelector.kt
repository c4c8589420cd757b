/*
 * Chooses a directory by span id, trying the input's own spanDirectory before it searches the
 * spans.
 */
package app.fileops

class SpanIdSelector<in In : SpanDirectory, SpanDir : ChildDirectory>(
    val spanId: String
) : SpanSelector<In, SpanDir> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: In): SpanDir? {
        // The unchecked cast makes the caller's SpanDir type answerable for whatever child
        // directory the search returns.
        return (input.spanDirectory?.takeIf { it.name == spanId }
            ?: SpanIdDirectorySearch(spanId).invoke(input)) as SpanDir?
    }
}

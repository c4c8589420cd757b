/*
 * Finds the first span whose name equals spanId, or gives null when none matches.
 */
package app.fileops

class SpanIdDirectorySearch(
    private val spanId: String
) : SpanSelector<SpanDirectory, ChildDirectory> {
    override fun invoke(input: SpanDirectory): ChildDirectory? {
        return input.spans.find { it.name == spanId }
    }
}

/*
 * Picks the span whose lastModified value is smallest, but only when the list holds more than
 * index entries.
 */
package app.fileops

class OldestFileSelector(private val index: Int) : SpanSelector<SpanDirectory, ChildDirectory> {
    override fun invoke(input: SpanDirectory): ChildDirectory? {
        return input.spans
            .takeIf { it.size > index }
            ?.minByOrNull { it.lastModified() }
    }
}

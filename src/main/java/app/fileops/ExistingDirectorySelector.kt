/*
 * Selects the input's spanDirectory only when it exists on disk, or null otherwise.
 */
package app.fileops

class ExistingDirectorySelector : SpanSelector<SpanDirectory, ChildDirectory> {
    override fun invoke(input: SpanDirectory): ChildDirectory? {
        return input.spanDirectory?.takeIf { it.exists() }
    }
}

/*
 * Returns a new list holding the spans, followed by spanDirectory at the end when it is not null.
 */
package app.fileops

class SpanDirectoryListAppender : ListSelector<SpanDirectory, List<ChildDirectory>> {
    override fun invoke(input: SpanDirectory): List<ChildDirectory> {
        val spanParent = input
        // Copying into a new list leaves the input's own spans list unchanged.
        val list = spanParent.spans.toMutableList()
        spanParent.spanDirectory?.also(list::add)
        return list
    }
}

/*
 * Selects every child directory listed in the input's spans, as the list stands.
 */
package app.fileops

class ChildDirectoriesSelector : ListSelector<SpanDirectory, List<ChildDirectory>> {
    override fun invoke(input: SpanDirectory): List<ChildDirectory> {
        return input.spans
    }
}

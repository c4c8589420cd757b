/*
 * Builds a file operation step by step and then hands it to a runner for one span or for many
 * spans.
 */
package app.fileops

class FileOperationChain(private val operation: FileOperation<ChildDirectory, Any?>) {

    /**
     * Each call wraps the current operation, so the selector added last runs first: adding A and
     * then B selects with B, then with A, then runs the operation.
     */
    fun withDirectorySelector(directorySelector: DirectorySelector) = FileOperationChain(
        operation = DirectoryOperation(
            directorySelector = directorySelector,
            operation = operation
        )
    )

    fun forSpan(spanSelector: SpanSelector<SpanDirectory, ChildDirectory>) = SpanOperationRunner(
        spanSelector = spanSelector,
        operation = operation
    )

    fun forSpans(spanSelector: ListSelector<SpanDirectory, List<ChildDirectory>>) = MultiSpanRunner(
        spansSelector = spanSelector,
        operation = operation
    )
}

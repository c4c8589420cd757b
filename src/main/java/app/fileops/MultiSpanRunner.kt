/*
 * Wraps a span selector and an operation for one multi-span run on a directory.
 */
package app.fileops

class MultiSpanRunner (
    private val spansSelector: ListSelector<SpanDirectory, List<ChildDirectory>>,
    private val operation: FileOperation<ChildDirectory, Any?>
) {
    /**
     * Returns null when input is null. Otherwise it builds a new MultiSpanOperation for each call.
     */
    fun operateOn(input: SpanDirectory?): List<Any?>? {
        val multiRunner = createOperation()
        return input?.let { multiRunner(it) }
    }

    fun createOperation(): MultiSpanOperation {
        return MultiSpanOperation(spansSelector, operation)
    }
}

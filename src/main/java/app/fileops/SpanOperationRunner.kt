/*
 * Holds a span selector and an operation, and applies them to a span directory through a
 * SpanOperation.
 */
package app.fileops

class SpanOperationRunner internal constructor(
    private val spanSelector: SpanSelector<SpanDirectory, ChildDirectory>,
    private val operation: FileOperation<ChildDirectory, Any?>,
) {
    fun run(input: SpanDirectory?): Any? {
        // Null input gives null without building anything, and each call builds a fresh
        // SpanOperation.
        return input?.run { createSpanOperation().invoke(this) }
    }

    fun createSpanOperation(): SpanOperation = SpanOperation(spanSelector, operation)
}

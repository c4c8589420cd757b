package app.fileops

class SpanOperationRunner internal constructor(
    private val spanSelector: SpanSelector<SpanDirectory, ChildDirectory>,
    private val operation: FileOperation,
) {
    fun run(input: SpanDirectory?): Any? {
        // A null input yields null. A new SpanOperation is built for every run.
        return input?.run { createSpanOperation().runOnSpan(this) }
    }

    fun createSpanOperation(): SpanOperation = SpanOperation(spanSelector, operation)
}

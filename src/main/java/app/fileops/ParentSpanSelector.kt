/*
 * Picks the span directory that a SpanDirectory supplies.
 */
package app.fileops

public class ParentSpanSelector : SpanSelector<SpanDirectory, ChildDirectory> {

    override operator fun invoke(input: SpanDirectory) = input.spanDirectory
}

/*
 * Runs one operation over several span directories. The selector picks the targets and the
 * operation runs on each of them. Results are collected in the selector's order, and any exception
 * yields an empty list.
 */
package app.fileops

import app.json.Logger2
import app.json.getOrDefaultLogged

public class MultiSpanOperation(
    private val spansSelector: ListSelector<SpanDirectory, List<ChildDirectory>>,
    private val operation: FileOperation<ChildDirectory, Any?>,
) : FileOperation<SpanDirectory, List<Any?>> {

    override operator fun invoke(input: SpanDirectory): List<Any?> =
        runCatching {
            Logger2.debug("[File Op] Operating on multi spans from parent $input")

            val targets = spansSelector(input)
            Logger2.info("[File Op] Selected ${targets.size} spans for operations")

            // One result per target. For example, three selected spans produce a three-element
            // list, and a throw from any one of them discards the results already gathered.
            targets.map(operation)
        }.getOrDefaultLogged(
            message = "[File Op] Error while operating on multi spans",
            defaultValue = emptyList(),
        )
}

/*
 * Picks one span directory with the selector and runs the operation on it. The result is returned,
 * and any exception gives null.
 */
package app.fileops

import app.json.Logger2
import app.json.getOrDefaultLogged

public class SpanOperation(
    private val spanSelector: SpanSelector<SpanDirectory, ChildDirectory>,
    private val operation: FileOperation<ChildDirectory, Any?>,
) : FileOperation<SpanDirectory, Any?> {

    override operator fun invoke(input: SpanDirectory): Any? =
        runCatching {
            Logger2.debug("[File Op] Operating on a span from parent $input")

            // Both a null from the selector and a null result from the operation fall through to
            // the run block below.
            spanSelector(input)?.let { selected ->
                Logger2.info("[File Op] Selected span directory $selected for operations")
                operation(selected)
            } ?: run {
                // This logs the same message for either case, so the two cannot be told apart
                // here.
                Logger2.debug("[File Op] Span selector produced null or operation result is null")
                null
            }

        }.getOrDefaultLogged(
            message = "[File Op] Error while operating on span",
            defaultValue = null,
        )
}

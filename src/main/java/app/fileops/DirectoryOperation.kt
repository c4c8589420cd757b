/*
 * Runs a directory selector on the given directory and then the wrapped operation on what it
 * picks. Any result, or null, is returned, and every exception is caught and turned into a logged
 * null.
 */
package app.fileops

import app.json.Logger2
import app.json.getOrDefaultLogged

internal class DirectoryOperation(
    private val directorySelector: DirectorySelector,
    private val operation: FileOperation<ChildDirectory, Any?>,
) : FileOperation<ChildDirectory, Any?> {
    override fun invoke(
        input: ChildDirectory
    ): Any? = runCatching {
        Logger2.log("[File Op] Operating on directory from parent $input")

        val selectedDirectory: ChildDirectory? =
            directorySelector.invoke(input)?.also {
                Logger2.logSelection("[File Op] Selected directory $it for operations")
            }

        selectedDirectory?.let { operation.invoke(it) }
            .also {
                if (it == null) {
                    Logger2.log(
                        "[File Op] Directory selector produced null or operation result is " +
                                "null"
                    )
                }
            }
    }.getOrDefaultLogged(
        defaultValue = null,
        message = "[File Op] Error while operating on directory"
    )
}

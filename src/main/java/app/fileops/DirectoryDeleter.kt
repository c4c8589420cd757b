/*
 * Deletes a span directory and everything under it, logging each outcome. Any exception is caught
 * and passed to logFailure, whose result becomes the operation's result.
 */
package app.fileops

import app.json.Logger2
import app.json.deleteFileRecursively as deleteRecursively
import app.json.existingOrNull
import app.json.logFailure

public class DirectoryDeleter() : FileOperation<ChildDirectory, Any?> {

    override operator fun invoke(input: ChildDirectory) =
        runCatching {
            Logger2.debug("[File Op] Deleting directory $input")

            // If the chain yields null, a debug line is logged and nothing is deleted.
            input.existingOrNull()?.deleteRecursively()
                ?: Logger2.debug("[File Op] Directory doesn't exist (already deleted)")

        }.logFailure("[File Op] Error while deleting directory.")
}

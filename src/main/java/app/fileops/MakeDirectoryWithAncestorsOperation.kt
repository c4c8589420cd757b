/*
 * Creates a missing directory together with any missing parent directories, and only logs when it
 * is already there. Errors are caught and handed to logFailure.
 */
package app.fileops

import app.json.Logger2
import app.json.createDirectories
import app.json.logFailure
import app.json.missingOrNull

class MakeDirectoryWithAncestorsOperation : FileOperation<ChildDirectory, Any?> {
    override fun invoke(input: ChildDirectory) = runCatching {
        Logger2.log("[File Op] Making directory $input with ancestors.")
        // This null check decides between creating and logging, so a directory that already exists
        // is never recreated.
        val nonExistentDirectory: ChildDirectory? = input.missingOrNull()
        if (nonExistentDirectory != null) {
            nonExistentDirectory.createDirectories()
        } else {
            // Directory already exists
            Logger2.log("[File Op] Directory already exists.")
        }
    }.logFailure(
        "[File Op] Error while making directory with ancestors."
    )
}

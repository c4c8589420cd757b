/*
 * Creates one directory only when it is missing, and logs instead when it already exists. Failures
 * are caught and passed to logFailure rather than thrown.
 */
package app.fileops

import app.json.Logger2
import app.json.createDirectory
import app.json.logFailure
import app.json.missingOrNull

class MakeDirectoryOperation : FileOperation<ChildDirectory, Any?> {
    override fun invoke(input: ChildDirectory) = runCatching {
        Logger2.log("[File Op] Making directory $input.")
        // missingOrNull gives back the directory only while it is absent, which keeps an existing
        // directory untouched.
        val nonExistentDirectory: ChildDirectory? = input.missingOrNull()
        if (nonExistentDirectory != null) {
            nonExistentDirectory.createDirectory()
        } else {
            // Directory already exists
            Logger2.log("[File Op] Directory already exists.")
        }
    }.logFailure(
        "[File Op] Error while making directory."
    )
}

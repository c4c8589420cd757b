/*
 * Creates the file that fileSelector picks inside a directory. The selector decides the target,
 * and creation is attempted only when missingOrNull passes the file through. Exceptions are caught
 * and handed to logFailure.
 */
package app.fileops

import app.json.Logger2
import app.json.createFile as createNewFileResult
import app.json.logFailure
import app.json.missingOrNull

public class FileCreator(
    private val fileSelector: FileSelector,
) : FileOperation<ChildDirectory, Any?> {

    override operator fun invoke(input: ChildDirectory) =
        runCatching {
            Logger2.debug("[File Op] Creating new file in parent directory $input")

            // The elvis branch runs when the selector returns null or when the creation chain
            // yields null.
            fileSelector(input)?.let { newFile ->
                Logger2.info("[File Op] Selected file $newFile for operations")
                // aliased so the member java.io.File.createNewFile() does not shadow the extension
                newFile.missingOrNull()?.createNewFileResult()
            } ?: Logger2.debug("[File Op] Selected file already exists")

        }.logFailure("[File Op] Error while creating new file.")
}

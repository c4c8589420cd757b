/*
 * Writes the cacheable's JSON over one existing file that the selector picks inside the given
 * parent directory.
 */
package app.fileops

import app.json.Logger2
import app.json.existingOrNull
import app.json.logFailure
import java.io.File
import java.io.FileOutputStream

class OverwriteFileOperation(
    private val fileSelector: FileSelector,
    private val cacheable: Cacheable
) : FileOperation<ChildDirectory, Any?> {
    override fun invoke(input: ChildDirectory) {
        runCatching {
            Logger2.log("[File Op] Overwriting file in parent directory $input")
            // The pick is logged before the existence check, so a log line can name a file that is
            // then dropped as missing.
            val selectedFile: File? = fileSelector(input)
                ?.also { Logger2.logSelection("[File Op] Selected $it for operations") }
                ?.existingOrNull()

            val overwritten: Boolean = selectedFile?.run {
                // A null JSON value ends the block with false, which also logs the "doesn't exist"
                // message below.
                val cacheValue = cacheable.toJson()?.toString() ?: return@run false
                // FileOutputStream opened without append replaces the old content, and use closes
                // the stream even when the write throws.
                FileOutputStream(this).use { outputStream ->
                    outputStream.write(cacheValue.toByteArray(charset = Charsets.UTF_8))
                    return@use true
                }
            } ?: false

            if (!overwritten) {
                Logger2.log("[File Op] Selected file doesn't exist")
            }
        }.logFailure("[File Op] Error while overwriting file.")
    }
}

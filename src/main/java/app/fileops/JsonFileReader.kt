/*
 * Reads the file chosen by fileSelector and appends each line to the shared sink as a JSONObject.
 * The sink's entries are returned. Because the same sink is used on every call, entries from
 * earlier calls stay in it.
 */
package app.fileops

import app.json.Logger2
import app.json.existingOrNull
import app.json.getOrDefaultLogged
import org.json.JSONObject

public class JsonFileReader(
    private val fileSelector: FileSelector,
    private val aggregator: JsonSink,
) : FileOperation<ChildDirectory, Any?> {

    override operator fun invoke(input: ChildDirectory): Any? =
        runCatching {
            Logger2.debug("[File Op] Reading JSON from file in parent directory $input")

            fileSelector(input)?.let { target ->
                Logger2.info("[File Op] Selected $target for operations")

                // Each line must be a complete JSON object. A malformed line throws, which ends
                // the read, and objects appended before that line stay in the sink.
                target.existingOrNull()?.let { file ->
                    file.forEachLine { line ->
                        aggregator.append(JSONObject(line))
                    }
                }
            } ?: Logger2.debug("[File Op] Selected file for operations doesn't exist")

            // The sink's entries are returned on both success and failure, so a partial read still
            // returns what was appended.
            aggregator.entries
        }.getOrDefaultLogged(
            message = "[File Op] Error while Reading JSON from file",
            defaultValue = aggregator.entries,
        )
}

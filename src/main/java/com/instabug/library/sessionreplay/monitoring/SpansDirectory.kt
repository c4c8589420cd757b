/*
 * Models the sr-monitoring directory, splitting its subdirectories into the running span and older
 * spans by the current span id, and builds it from a context-supplied root through a factory that
 * remembers the span id.
 */
package com.instabug.library.sessionreplay.monitoring

import android.content.Context
import app.fileops.ChildDirectory
import app.fileops.SpanDirectory
import fileops.SpanDirectoryProvider
import app.json.Logger2
import json.getOrDefaultLogged
import json.toFileLocation
import java.io.File

internal class SpansDirectory(private val currentSpanId: String?, parent: ChildDirectory) :
    SpanDirectory(parent, "sr-monitoring") {
    override val spans: List<SessionDirectory>
        get() = runCatching {
            // With a null currentSpanId every subdirectory counts as old; any failure is logged
            // and yields an empty list.
            listFiles { it.isOldSpanDirectory() }
                ?.map { SessionDirectory(it.name, this) }
                .orEmpty()
        }.getOrDefaultLogged(
            emptyList(),
            Logger2.errorMessage("[Monitoring] Error retrieving monitoring old spans directories"),
            tag = "IBG-SR"
        )

    private fun File.isOldSpanDirectory() = isDirectory && name != currentSpanId
    override val spanDirectory: SessionDirectory?
        get() = currentSpanId?.let { SessionDirectory(it, this) }

    class SpansDirectoryFactory(
        private val contextGetter: () -> Context?,
        private val rootDirGetter: (Context) -> File?
    ) : SpanDirectoryProvider {
        private var spanId: String? = null
        override fun setSpanId(id: String?) {
            spanId = id
        }

        /**
         * Returns null when there is no context, no root or no file location; each call builds a
         * new directory with the span id held at that moment.
         */
        override fun invoke(): SpansDirectory? =
            contextGetter()
                ?.let(rootDirGetter)
                ?.toFileLocation()
                ?.let { root ->
                    SpansDirectory(spanId, root)
                }
    }
}

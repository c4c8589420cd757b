/*
 * Names a per-session subdirectory of a SpansDirectory after its session id and points at the
 * analytics file inside it.
 */
package com.instabug.library.sessionreplay.monitoring

import app.fileops.ChildDirectory
import java.io.File

internal class SessionDirectory(val sessionId: String, parent: SpansDirectory) :
    ChildDirectory(parent, sessionId) {
    val analyticsFile: File
        get() = File(this, FILE_NAME)

    private companion object {
        private const val FILE_NAME = "analytics.txt"
    }
}

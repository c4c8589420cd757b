/*
 * Picks a session directory's analytics file as the file to operate on.
 */
package com.instabug.library.sessionreplay.monitoring

import app.fileops.FileSelector
import java.io.File

internal class SessionFileMapper : FileSelector {
    override fun invoke(input: SessionDirectory): File = input.analyticsFile
}

/*
 * Finds the "bg_anr" folder inside a session directory and the trace files kept in it. The
 * instance property builds the folder path for the current session from the SessionCacheDirectory
 * without creating anything. The companion helpers either create the folder and blacklist file on
 * demand or look for existing entries by listing directories, returning null when an entry is
 * absent.
 */
package com.instabug.bganr

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import java.io.File
import java.io.IOException

internal class BgAnrCacheDirectory(
    private val parentDir: SessionCacheDirectory
) : FileCacheDirectory {

    /**
     * This is null when there is no current session, and the returned path is not checked for
     * existence.
     */
    override val fileDirectory: File?
        get() = parentDir.currentSessionDirectory?.let { bgAnrDirectoryOf(it) }

    companion object {
        private const val BG_ANR_DIR_NAME = "bg_anr"
        private const val BL_FILE_NAME = "trace-bl.txt"
        private const val VALID_FILE_NAME = "trace-vld.txt"

        @Throws(IOException::class)
        fun getOrCreateBlacklistFile(sessionDir: File): File {
            // The result of mkdirs is ignored. createNewFile may throw IOException, which
            // propagates to the caller as the annotation declares.
            val anrDir = bgAnrDirectoryOf(sessionDir).apply { if (!exists()) mkdirs() }
            return File("${anrDir.absolutePath}${File.separator}$BL_FILE_NAME").apply {
                if (!exists()) createNewFile()
            }
        }

        private fun bgAnrDirectoryOf(sessionDir: File): File =
            File("${sessionDir.absolutePath}${File.separator}$BG_ANR_DIR_NAME")

        /**
         * listFiles returns null when sessionDir is not a readable directory, so the result is
         * null in that case as well as when no "bg_anr" folder exists.
         */
        fun findBgAnrDirectory(sessionDir: File): File? =
            sessionDir.listFiles { file -> file.isDirectory && file.name == BG_ANR_DIR_NAME }?.firstOrNull()

        fun findBlacklistTraceFile(sessionDir: File): File? =
            findBgAnrDirectory(sessionDir)
                ?.listFiles { file -> file.name == BL_FILE_NAME }
                ?.firstOrNull()

        /**
         * The valid trace file is only looked up here and is never created by this class.
         */
        fun findValidTraceFile(sessionDir: File): File? =
            findBgAnrDirectory(sessionDir)
                ?.listFiles { file -> file.name == VALID_FILE_NAME }
                ?.firstOrNull()
    }
}

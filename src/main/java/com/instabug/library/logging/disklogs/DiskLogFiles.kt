package com.instabug.library.logging.disklogs

import android.text.format.DateUtils
import com.instabug.library.internal.resolver.ConfigResolver
import com.instabug.library.util.FileUtils
import com.instabug.library.util.TimeUtils
import java.io.File
import java.io.IOException

internal object DiskLogFiles {

    /**
     * creates a new log file with a file name based on the current time on the specified directory
     * @return File, the newly created log file object, Null if any error occurred.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createLogFile(logsDir: File?): File? {
        return if (logsDir != null) {
            // The name is the creation time in milliseconds; parseLogTimestamp reads it back.
            val logFileName = "${TimeUtils.currentTimeMillis()}.txt"
            val file = File("${logsDir.absolutePath}/$logFileName")
            // Two calls within the same millisecond reuse the existing file; null is returned only
            // when createNewFile reports the file was not created.
            return if (!file.exists()) if (file.createNewFile()) file else null else file
        } else {
            null
        }
    }

    /**
     * gets the oldest log file based on its name which contains the timestamp and deletes it.
     */
    @JvmStatic
    fun deleteOldestLog(logsDir: File?) {
        val files: Array<File>? = logsDir?.listFiles()
        if (!files.isNullOrEmpty()) {
            val logFiles = mutableListOf(*files)
            FileUtils.sortFiles(logFiles)
            // Index 0 after sortFiles is taken as the oldest; an empty or unreadable directory
            // deletes nothing.
            logFiles[0].delete()
        }
    }

    /**
     * checks if the max size of the log file is reached or not
     * @return Boolean,  Indicates whether or not the log file exceeds the max size
     */
    @JvmStatic
    fun isOverMaxLogSize(logFile: File?): Boolean {
        if (logFile != null) {
            // Falls back to 20000 when no config is loaded; reaching the limit exactly counts as
            // over.
            val maxLogFileSize = ConfigResolver.getInstance().config?.maxLogSize ?: 20000
            return FileUtils.getSize(logFile) >= maxLogFileSize
        } else {
            return false
        }
    }

    /**
     * checks if the min size of the log file is reached or not
     * @return Boolean, Indicates whether or not the log file reaches the min size
     */
    @JvmStatic
    fun isOverMinLogSize(logFile: File): Boolean {
        val minLogSize = ConfigResolver.getInstance().config?.minLogSize ?: 5000
        return FileUtils.getSize(logFile) >= minLogSize
    }

    /**
     * gets the timestamp of the log file name and return it as timeMillis
     * @return Long
     */
    @JvmStatic
    fun parseLogTimestamp(logFile: File?): Long {
        if (logFile != null) {
            try {
                var logFileName = logFile.name
                if (logFileName.endsWith(".txt"))
                    logFileName = logFileName.replace(".txt", "")
                // Any name that is not a plain number, e.g. "log.txt", falls into the catch and
                // yields -1.
                return logFileName.toLong()
            } catch (e: Exception) {
            }
        }
        return -1
    }

    /**
     * checks if the last log file is from today based on its timestamp, if not it creates a new log file.
     * @return File,  the needed log file.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getOrCreateLogFile(logsDir: File?): File? {
        if (logsDir != null) {
            val files = logsDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                val logFiles = mutableListOf(*files)
                FileUtils.sortFiles(logFiles)
                // Only the last file after sortFiles is checked; a name that fails to parse gives
                // -1, which is not today, so a new file is created.
                if (isLogFromToday(logFiles[logFiles.lastIndex])) {
                    return logFiles[logFiles.lastIndex]
                }
            }
            return createLogFile(logsDir)
        }
        return null
    }

    /**
     * checks if the log file is from today based on its timestamp
     * @return Boolean,  Indicates whether or not the log file is from today
     */
    @JvmStatic
    fun isLogFromToday(logFile: File?): Boolean {
        return if (logFile != null) {
            DateUtils.isToday(parseLogTimestamp(logFile))
        } else {
            false
        }
    }

}

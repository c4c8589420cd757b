/*
 * Turns one thread block of a thread dump into org.json objects. A header pattern gives the
 * thread's name, priority, tid and state. A frame pattern yields each "  at" line together with
 * its source text. These scans feed the thread info, the stack trace and the location that
 * toThreadJson and toErrorJson put together.
 */
package com.instabug.bganr

import org.json.JSONObject
import java.util.regex.Pattern

internal class ThreadBlockParser(private val threadBlock: String) {

    /**
     * The pattern is compiled and searched once, on first use by isMain or isTerminated. Groups 1
     * to 4 are the name, prio, tid and state, and reading them throws if the header did not match.
     */
    private val attrsMatcher by lazy {
        Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0)
            .matcher(threadBlock).apply {
                find()
            }
    }

    private fun buildStackTrace(maxFrames: Int = Int.MAX_VALUE, exception: String? = null): Pair<String, Int> {
        var frameCount = 0
        val stackTrace = StringBuilder()

        exception?.let { ex ->
            stackTrace.append(ex).append('\n')
        }

        // The sequence is lazy, so onEach counts every frame that forEach pulls, including frames
        // the filter rejects. As a result, frameCount ends as the total number of frames.
        val totalFrames = stackFrames()
            .onEach { frameCount++ }
            .filter { frameCount <= maxFrames }

        totalFrames.forEach {
            stackTrace.append(it.first)
        }

        // With 10 frames and maxFrames 8, eight frames are appended and droppedFrames is 2. With
        // the default maxFrames, it is 0.
        val droppedFrames = (frameCount - maxFrames).takeIf { it > 0 } ?: 0

        return stackTrace.toString() to droppedFrames
    }

    private fun stackFrames() = sequence<Pair<String, String?>> {
        val matcher = Pattern.compile(" {2}at (.*\\((.*)\\))", 0).matcher(threadBlock)
        kotlin.runCatching {
            while (matcher.find()) {
                // Each frame gets its own newline, so appended frames need no separator. The
                // second value is the text inside the parentheses, such as a file and line.
                val frame = String.format("\t at %s\n", matcher.group(1))
                yield(frame to matcher.group(2))
            }
        }
    }

    private fun findLocation(): String? {
        return stackFrames().firstOrNull()?.let { frame ->
            val source = frame.second ?: return null
            // A source that already holds a colon, like "Foo.java:42", is returned unchanged.
            // "Native Method" becomes "Native Method:-2", and any other source, like "Unknown
            // Source", gets ":-1".
            if (source.contains(Regex("(.*):(.*)"))) return source
            val sourceLine = if (source.equals("Native Method", ignoreCase = true)) -2 else -1
            "$source:$sourceLine"
        }
    }

    private fun parseThreadInfo(): JSONObject {
        val thread = JSONObject()
        var matcher = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0)
            .matcher(threadBlock)
        matcher.find()
        // If the header did not match, group throws, and runCatching leaves these keys out.
        // Optional groups that are absent are null and are skipped.
        runCatching {
            matcher.group(1)?.let { thread.put("threadName", it) }
            matcher.group(3)?.toLongOrNull()?.let { thread.put("threadId", it) }
            matcher.group(2)?.toIntOrNull()?.let { thread.put("threadPriority", it) }
            matcher.group(4)?.let { thread.put("threadState", it) }
        }
        matcher = Pattern.compile("group=\"(.*)\"", 0).matcher(threadBlock)
        matcher.find()
        runCatching {
            val threadGroup = matcher.group(1)?.let { JSONObject().apply { put("name", it) } }
            thread.put("threadGroup", threadGroup)
        }
        return thread
    }

    fun toErrorJson(
        message: String,
        exception: String,
    ): JSONObject {
        val error = JSONObject()
        error.put("thread", parseThreadInfo())
        val errorObject = JSONObject()
        errorObject.put("name", message)
        errorObject.put("exception", exception)
        // The error trace starts with the exception line and keeps every frame, unlike the
        // per-thread trace.
        errorObject.put("stackTrace", buildStackTrace(exception = exception).first)
        val location = findLocation()
        if (location != null) {
            errorObject.put("location", location)
        }
        error.put("error", errorObject)
        return error
    }

    fun toThreadJson(allowMain: Boolean, maxFrames: Int): JSONObject {
        val threadObject = JSONObject()
        val threadInfo = parseThreadInfo()
        val stackTrace = buildStackTrace(maxFrames)

        // A caller passing false gets isMain false even for a block named main.
        threadInfo.put("isMain", isMain() && allowMain)
        threadInfo.put("isCrashing", false)
        threadInfo.put("stackTrace", stackTrace.first)
        threadInfo.put("droppedFrames", stackTrace.second)

        threadObject.put("thread", threadInfo)
        return threadObject
    }

    fun isMain(): Boolean = runCatching {
        attrsMatcher.group(1)?.equals("main", ignoreCase = true) ?: false
    }.getOrDefault(false)

    fun isTerminated(): Boolean = runCatching {
        attrsMatcher.group(4)?.equals(Thread.State.TERMINATED.name, ignoreCase = true) ?: false
    }.getOrDefault(false)
}

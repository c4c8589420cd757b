/*
 * Turns a thread dump stream into a ThreadReport result. ThreadBlockReader splits the stream into
 * blocks, blank blocks are dropped, and each remaining block is wrapped in a ThreadBlockParser.
 * Each wrapped block is added to one ThreadReport, which holds the limits, message and exception,
 * and that report's toJson pair is returned.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import java.io.InputStream

internal class AnrTraceParser {

    /**
     * Uses the default limits from parseTraceWithLimits; the message and exception strings are
     * passed through unchanged.
     */
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String
    ) = parseTraceWithLimits(
        traceStream = traceStream,
        message = message,
        exception = exception
    )

    /**
     * The thread and frame limits default to the CommonsLocator values and are passed to
     * ThreadReport.
     */
    fun parseTraceWithLimits(
        traceStream: InputStream,
        message: String,
        exception: String,
        maxThreads: Int = CommonsLocator.threadingLimitsProvider.a(),
        maxFramesPerThread: Int = CommonsLocator.threadingLimitsProvider.b()
    ): Pair<*, *> {
        val reportThreads = ThreadReport(
            maxThreads = maxThreads,
            maxFramesPerThread = maxFramesPerThread,
            message = message,
            exception = exception
        )

        val reader = ThreadBlockReader()
        // Whitespace-only blocks are removed before wrapping, so they never reach
        // ThreadReport.addThread.
        val parser = reader.readThreadBlocks(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadBlockParser)

        for (threadInfo in parser) {
            reportThreads.addThread(threadInfo)
        }

        return reportThreads.toJson()
    }
}

/*
 * Splits the "DALVIK THREADS" section of a trace stream into thread blocks. Lines are accumulated
 * in one builder, and its text is emitted at each blank line, up to the end marker.
 */
package com.instabug.bganr

import java.io.InputStream

internal class ThreadBlockReader {

    private val blockBuilder = StringBuilder()

    // A blank line closes the current thread block
    suspend private fun SequenceScope<String>.emitBlock(data: String) {
        // The blank line has already been appended, so each yielded block ends with it.
        if (!data.isBlank()) return
        yield(blockBuilder.toString())
        blockBuilder.clear()
    }

    /**
     * The reader is closed after the first pass, and constrainOnce makes a second iteration throw.
     */
    fun readThreadBlocks(traceStream: InputStream): Sequence<String> = sequence {
        traceStream.bufferedReader().use {
            it.lineSequence()
                .dropWhile { line -> !line.contains(Regex("DALVIK THREADS \\(\\d*\\):")) }
                .takeWhile { line -> !line.contains(Regex("----- end \\d* -----")) }
                .filterNot { line -> line.contains(Regex("DALVIK THREADS \\(\\d*\\):")) }
                .onEach { line -> blockBuilder.appendLine(line) }
                .forEach { line -> emitBlock(line) }
        }
    }.constrainOnce()
}

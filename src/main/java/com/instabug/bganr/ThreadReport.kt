/*
 * Collects parsed thread blocks into a capped JSON array and keeps the first main thread as the
 * error object. It also counts terminated and dropped threads for toJson.
 */
package com.instabug.bganr

import org.json.JSONArray
import org.json.JSONObject

internal class ThreadReport(
    private val maxThreads: Int,
    private val maxFramesPerThread: Int,
    private val message: String,
    private val exception: String
) {
    private var hasMainThread = false
    private var totalThreadCount = 0
    private var terminatedThreads = 0

    private val frozenThreads = JSONArray()
    private var frozenErrorObject = JSONObject()


    private fun isFull(): Boolean {
        // One slot stays reserved for main until main is seen. With maxThreads 5, other threads
        // fill at most 4 slots before that.
        val size = if (hasMainThread) maxThreads else maxThreads - 1
        return frozenThreads.length() >= size
    }


    fun toJson(): Pair<JSONObject, JSONArray> {
        // With 20 threads added, 3 terminated and 5 kept, droppedThreads is 12.
        val droppedThreads = totalThreadCount - terminatedThreads - frozenThreads.length()
        frozenErrorObject.put("droppedThreads", droppedThreads)
        frozenErrorObject.put("terminatedThreads", terminatedThreads)

        return frozenErrorObject to frozenThreads
    }

    fun addThread(threadObject: ThreadBlockParser) {
        totalThreadCount++
        val isMain = threadObject.isMain() && !hasMainThread
        // The first main thread is kept even when it is terminated, and it bypasses the capacity
        // check.
        if (threadObject.isTerminated() && !isMain) {
            terminatedThreads++
            return
        }

        if (!isMain && isFull()) return

        frozenThreads.put(threadObject.toThreadJson(!hasMainThread, maxFramesPerThread))
        if (!isMain) return
        //first blocked main will be kept
        frozenErrorObject = threadObject.toErrorJson(message, exception)
        hasMainThread = true
    }
}

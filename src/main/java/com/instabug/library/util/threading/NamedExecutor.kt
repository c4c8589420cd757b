/*
 * Adds a blocking call on top of the single-thread executor: submitAndGet queues a ResultTask,
 * waits for it to run and returns its result, with runSafely turning any error the task throws
 * into a null result.
 */
package com.instabug.library.util.threading

import logging.logMessage
import tasks.ResultTask
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

open class NamedExecutor @JvmOverloads constructor(
    private val identifier: String,
    keepAlive: Long = 60,
    unit: TimeUnit = TimeUnit.SECONDS,
    workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(),
    threadFactory: ThreadFactory = NamedThreadFactory(identifier, 10)
) : CallbackThreadPoolExecutor(identifier, keepAlive, unit, workQueue, threadFactory) {

    private fun <T> runSafely(task: ResultTask<T>?): T? {
        try {
            return task?.run()
        } catch (e: Throwable) {
            report(e)
            if (e is OutOfMemoryError) {
                e.reportOutOfMemory()
            }
        }
        return null
    }

    /**
     * Returns null for a null task, a failed task or an interrupted wait; calling it from this
     * executor's own worker thread would wait forever behind itself, given the single worker this
     * class sets up.
     */
    fun <T> submitAndGet(task: ResultTask<T>?): T? {
        try {
            return submit(Callable { runSafely(task) }).get()
        } catch (e: ExecutionException) {
            report(e)
        } catch (e: InterruptedException) {
            "Future task submitted to Exec#$identifier has bee interrupted".logMessage()
        } catch (e: OutOfMemoryError) {}

        return null
    }
}

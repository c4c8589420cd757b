/*
 * Runs tasks on a thread pool fixed at one thread, so tasks run one at a time in queue order, and
 * tells an optional listener when the pool goes idle. setName and setListener return the executor
 * so they can be chained before tasks are queued, and execute wraps each task with guarded()
 * before queuing it.
 */
package com.instabug.library.util.threading

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class CallbackThreadPoolExecutor @JvmOverloads constructor(
    identifier: String,
    keepAlive: Long = 60,
    unit: TimeUnit = TimeUnit.SECONDS,
    workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(),
    threadFactory: ThreadFactory = NamedThreadFactory(identifier, 10)
) : ThreadPoolExecutor(1, 1, keepAlive, unit, workQueue, threadFactory) {
    private var name: String? = null
    private var listener: TaskCompletionListener? = null

    fun setName(name: String?): CallbackThreadPoolExecutor {
        // A null name leaves the earlier name in place.
        if (name != null) this.name = name
        return this
    }

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        try {
            super.afterExecute(runnable, throwable)
            // The finishing worker still counts as active while afterExecute runs, so a count of
            // one with an empty queue means no other task is pending.
            if (activeCount <= 1 && queue.isEmpty() && listener != null) {
                listener?.onIdle(name)
            }
        } catch (e: Throwable) {
            report(e)
            if (e is OutOfMemoryError) {
                e.reportOutOfMemory()
            }
        }
    }

    fun setListener(listener: TaskCompletionListener?): CallbackThreadPoolExecutor {
        this.listener = listener
        return this
    }

    override fun execute(runnable: Runnable) {
        super.execute(runnable.guarded())
    }
}

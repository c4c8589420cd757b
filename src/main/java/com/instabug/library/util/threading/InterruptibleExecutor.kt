/*
 * Records the thread running the current task; a new task that arrives while that thread sits in a
 * timed wait clears all queued tasks and interrupts the worker, so the newest task runs next.
 */
package com.instabug.library.util.threading

class InterruptibleExecutor(name: String) : SingleThreadPoolExecutor(name) {
    private var worker: Thread? = null
    private val wrap: (Runnable?) -> Runnable
        get() = { task: Runnable? ->
            Runnable {
                worker = Thread.currentThread()
                task?.run()
                worker = null
            }
        }

    @Synchronized
    override fun execute(runnable: Runnable?) {
        if (worker?.state == Thread.State.TIMED_WAITING) {
            queue.clear()
            worker?.interrupt()
        }
        super.execute(wrap(runnable))
    }
}

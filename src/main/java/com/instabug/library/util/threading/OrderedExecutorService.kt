/*
 * Serializes tasks that share a string key while tasks of different keys can run in parallel on
 * the delegate executor. Each key maps to a list of waiting tasks: the first task of a key goes
 * straight to the delegate, later ones wait in the list, and each finishing KeyedTask hands the
 * next one over. A key's entry exists only while one of its tasks is with the delegate. Methods
 * that take no key pass straight to the delegate with no ordering.
 */
package com.instabug.library.util.threading

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class OrderedExecutorService(private val delegate: ExecutorService) : KeyedExecutor,
        ExecutorService {
        @Volatile
        private var keyedQueues = linkedMapOf<String, LinkedList<Runnable>>()

        // Runs its task, then hands the next queued task of the same key to the delegate.
        inner class KeyedTask(
            private val key: String,
            private val task: Runnable,
            private val queue: Queue<Runnable>?
        ) : Runnable {

            // Example: A1, A2, A3 on key "a": A1 runs and the list holds [A2, A3]; A1 ends and
            // sends A2, leaving [A3]; A2 sends A3; A3 finds the list empty and removes "a".
            override fun run() {
                try {
                    task.run()
                } finally {
                    var next: Runnable? = null
                    synchronized("OrderedExecutor") {
                        if (queue != null && queue.isEmpty()) {
                            keyedQueues.remove(key)
                        } else next = queue?.poll()
                        next?.let { runnable ->
                            delegate.execute(runnable)
                        }
                    }
                }
            }
        }

        private fun submitOrdered(key: String, runnable: Runnable) {
            var noQueue = false
            var keyedQueue: LinkedList<Runnable>?
            var keyedTask: KeyedTask

            // The map lookup and the append happen under one lock, so a finishing task cannot
            // remove the key between them and strand the new task.
            synchronized("OrderedExecutor") {
                keyedQueue = keyedQueues[key]
                if (keyedQueue == null) {
                    keyedQueues[key] = LinkedList()
                    keyedQueue = keyedQueues[key]
                    // An absent key means no task of that key is running, so this task is sent at
                    // once with a fresh empty list as its successor queue.
                    noQueue = true
                }

                keyedTask = KeyedTask(key, runnable, keyedQueue)
                if (!noQueue) {
                    keyedQueue?.let { queue ->
                        if (keyedQueues[key] == null) {
                            keyedQueues[key] = queue
                            delegate.execute(keyedTask)
                        } else {
                            // A task of this key is already running; this one waits until that
                            // task's finally block polls it.
                            queue.offerLast(keyedTask)
                        }
                    }
                }
            }

            if (noQueue) {
                delegate.execute(keyedTask)
            }
        }

        override fun <T : Any?> submitKeyed(key: String, callable: Callable<T?>): Future<T?> {
            // Wrapping in FutureTask lets the caller wait for the result, which completes only
            // when this task's turn in its key comes.
            val task = FutureTask(callable)
            submitOrdered(key, task)
            return task
        }

        override fun executeKeyed(key: String, runnable: Runnable) {
            submitOrdered(key, runnable)
        }

        /**
         * Returns the live map, not a copy; it changes as tasks are queued and finish.
         */
        fun getKeyedQueues(): LinkedHashMap<String, LinkedList<Runnable>> = keyedQueues

        override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean =
            delegate.awaitTermination(timeout, unit)

        override fun execute(command: Runnable) {
            delegate.execute(command)
        }

        override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T?>>?): MutableList<Future<T?>> =
            delegate.invokeAll(tasks)

        override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T?>>?): T =
            delegate.invokeAny(tasks)

        override fun isShutdown(): Boolean = delegate.isShutdown

        override fun isTerminated(): Boolean = delegate.isTerminated

        override fun shutdown() {
            delegate.shutdown()
        }

        override fun shutdownNow(): MutableList<Runnable> = delegate.shutdownNow()

        override fun submit(task: Runnable?): Future<*> = delegate.submit(task)

        override fun <T : Any?> invokeAll(
            tasks: MutableCollection<out Callable<T?>>?,
            timeout: Long,
            unit: TimeUnit?
        ): MutableList<Future<T?>> =
            delegate.invokeAll(tasks, timeout, unit)

        override fun <T : Any?> invokeAny(
            tasks: MutableCollection<out Callable<T?>>?,
            timeout: Long,
            unit: TimeUnit?
        ): T = delegate.invokeAny(tasks, timeout, unit)

        override fun <T : Any?> submit(task: Runnable?, result: T?): Future<T?> =
            delegate.submit(task, result)

        override fun <T : Any?> submit(task: Callable<T?>?): Future<T?> =
            delegate.submit(task)
    }

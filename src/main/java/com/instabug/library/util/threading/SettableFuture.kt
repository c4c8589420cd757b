package com.instabug.library.util.threading

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A concretion of [Future] that lets you set its resulting value as needed.
 * A future class that supports nullable values. This is a cutom implementation of the [Future] interface.
 */
class SettableFuture : Future<Any?> {

    private sealed class FutureSignal {
        abstract fun resolve(): Any?
        class Value(private val value: Any?) : FutureSignal() {
            override fun resolve() = value
        }

        object Cancelled : FutureSignal() {
            override fun resolve(): Nothing = throw CancellationException()
        }
    }

    /**
     * Capacity 1: the first set or cancel wins and every later offer returns false.
     */
    private val slot = LinkedBlockingQueue<FutureSignal>(1)

    /**
     * The task only runs after a successful offer, so the slot is never empty here.
     */
    private fun peekValue() = requireNotNull(slot.peek()).resolve()

    /**
     * Callers of get block on this FutureTask until set runs it.
     */
    private val task = FutureTask { peekValue() }

    /**
     * Sets the value of the future.
     * @param value The value to be set.
     * @return True if the value was set successfully, false otherwise.
     */
    fun set(value: Any?): Boolean = slot.offer(FutureSignal.Value(value)).also {
        // Runs once, on the setting thread, releasing every caller blocked in get.
        if (it) task.run()
    }

    /**
     * Succeeds only if nothing was set first; afterwards get throws CancellationException.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = slot.offer(FutureSignal.Cancelled).also {
        if (it) {
            task.cancel(mayInterruptIfRunning)
        }
    }

    /**
     * Sets the value of the future from another future.
     * @param value The future to get the value from.
     * @return True if the value was set successfully, false otherwise.
     */
    fun setFromFuture(value: Future<*>): Boolean = set(value.get())

    /**
     * Gets the value of the future.
     * @return The value of the future.
     * @throws ExecutionException If the computation threw an exception.
     * @throws InterruptedException If the waiting thread was interrupted.
     */
    override fun get() = task.get()

    /**
     * Identity check holds because Cancelled is a single object.
     */
    override fun isCancelled(): Boolean = slot.peek() === FutureSignal.Cancelled

    /**
     * True after either a set or a cancel.
     */
    override fun isDone(): Boolean = slot.isNotEmpty()

    /**
     * Gets the value of the future within a timeout.
     * @param timeout The maximum time to wait.
     * @param unit The time unit of the timeout.
     * @return The value of the future.
     * @throws ExecutionException If the computation threw an exception.
     * @throws InterruptedException If the waiting thread was interrupted.
     * @throws TimeoutException If the wait timed out.
     */
    override fun get(timeout: Long, unit: TimeUnit) = task.get(timeout, unit)
}

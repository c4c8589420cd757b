/*
 * Coalesces schedule calls so the job runs once per delay window with the most recent value.
 * schedule stores the value and queues a task only when none is pending; that task takes and
 * clears the value, runs the job, then queues itself again if a value arrived in the meantime.
 */
package com.instabug.library.util

import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs a job after a delay with the latest value handed to [schedule].
 */
internal class DebouncedJobScheduler(
    private val scheduler: ScheduledExecutorService
) : JobScheduler {

    private var scheduledFuture: Future<*>? = null
    private var pendingValue = AtomicReference<Any?>(null)

    /**
     * Schedule a job with debounce behavior
     */
    private fun scheduleJob(job: DebouncedJob, delayMillis: Long) {
        scheduledFuture = scheduler.schedule(
            {
                // With a delay of 100 ms, schedule(a) followed by schedule(b) 10 ms later runs the
                // job once, with b; a null value skips the job.
                val latest = synchronized(this) { pendingValue.getAndSet(null) }
                latest?.let { value -> job.invoke(value) }
                synchronized(this) {
                    scheduledFuture = null
                    if (pendingValue.get() != null) scheduleJob(job, delayMillis)
                }
            },
            delayMillis,
            TimeUnit.MILLISECONDS
        )
    }

    override fun schedule(job: DebouncedJob, value: Any?, delayMillis: Long) {
        synchronized(this) {
            pendingValue.set(value)

            // Schedule only if no job is pending
            if (scheduledFuture == null || scheduledFuture?.isDone == true) {
                scheduleJob(job, delayMillis)
            }
        }
    }
}

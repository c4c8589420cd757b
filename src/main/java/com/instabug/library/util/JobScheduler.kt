package com.instabug.library.util

/**
 * A job that receives the latest value handed to [JobScheduler.schedule].
 */
internal typealias DebouncedJob = (Any) -> Unit

/**
 * Runs a job later with a value.
 */
internal interface JobScheduler {
    fun schedule(job: DebouncedJob, value: Any?, delayMillis: Long)
}

package com.instabug.apm.model

import java.util.concurrent.TimeUnit

/**
 * Represents a unified way of measuring time in both unit based on [System.currentTimeMillis] and
 * based on [System.nanoTime], for time measuring only you can use [System.nanoTime], but if you
 * want to merge this time measure with other timestamps, for `start time` or `end time` for example,
 * you can use [wallClockMillis]
 */
open class TimePoint {
    /**
     * The monotonic time of the JVM, this clock source is best used for measuring relative time, It can't be used to derive the date and time for example.
     * more information about [java.lang.System.nanoTime]
     */
    private val nanoTime = System.nanoTime()

    /**
     * The current system time in milliseconds
     */
    private val wallClockMillis = System.currentTimeMillis()

    /**
     * The wrapped implementation of [java.lang.System.nanoTime], System.nanoTime does not retain it's
     * relation to the actual time it measures and will keep on increasing until the JVM loses power
     * This is something that can be used to measure relative time only.
     *
     */
    open fun getNanoTime() = nanoTime

    /**
     * The same implementation of [getNanoTime] but in microseconds.
     */
    open fun getNanoTimeMicros() = nanoTime / 1000

    /**
     * The current system time in milliseconds, see [System.currentTimeMillis].
     */
    open fun getWallClockMillis() = wallClockMillis

    /**
     * The same implementation of [getWallClockMillis] but in microseconds.
     */
    open fun getWallClockMicros() = wallClockMillis * 1000

    /**
     * Both values come from the monotonic clock, so wall-clock changes do not skew the result; it
     * is negative when otherStart was captured after this point.
     */
    fun elapsedNanosSince(otherStart: TimePoint) = nanoTime - otherStart.nanoTime

    /**
     * TimeUnit truncates toward zero, e.g. 1_999_999 ns gives 1 ms.
     */
    fun elapsedMillisSince(otherStart: TimePoint) =
        TimeUnit.NANOSECONDS.toMillis(elapsedNanosSince(otherStart))

    /**
     * Truncates the same way, e.g. 1_500 ns gives 1 micro.
     */
    fun elapsedMicrosSince(otherStart: TimePoint): Long {
        return TimeUnit.NANOSECONDS.toMicros(elapsedNanosSince(otherStart))
    }
}

/*
 * Yields first, then first plus step, and so on, stopping after it returns the element equal to
 * last.
 */
package ranges

import kotlin.ULong

internal class LongProgressionIterator(first: Long, last: Long, private val step: Long) : Iterator<ULong> {

    private val finalElement: Long = last
    /**
     * Emptiness uses the same unsigned comparison as LongProgression.isEmpty.
     */
    private var hasNext: Boolean = if (step > 0) first.toULong() <= last.toULong() else first.toULong() >= last.toULong()
    /**
     * An empty iterator points at finalElement with hasNext false, so nextLong throws at once.
     */
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong = nextLong().toULong()

    fun nextLong(): Long {
        val value = next
        // Stopping on equality requires last to be exactly reachable from first by whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

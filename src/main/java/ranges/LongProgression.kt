/*
 * Describes an arithmetic progression whose Long bounds are read as unsigned values. The last
 * reachable element is computed with the standard ULongProgression. Iterating it hands first, last
 * and step to LongProgressionIterator, which yields ULong values.
 */
package ranges

import kotlin.ULong
import kotlin.ranges.ULongProgression

open class LongProgression
/**
 * Instances are built only through fromParts.
 */
private constructor(
    val first: Long,
    endInclusive: Long,
    val step: Long
) : Iterable<ULong> {

    init {
      if (step == 0L) {
        throw IllegalArgumentException("Step must be non-zero.")
      }
      if (step == Long.MIN_VALUE) {
        throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
      }
    }

    // Last element actually reached when stepping from first towards endInclusive
    val last: Long = ULongProgression.fromClosedRange(first.toULong(), endInclusive.toULong(), step).last.toLong()

    final override fun iterator(): Iterator<ULong> = LongProgressionIterator(first, last, step)

    // Every empty progression equals every other empty one, whatever its bounds.
    override fun equals(other: Any?): Boolean = other is LongProgression &&
            (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last && step == other.step)

    // Empty progressions share the hash -1, matching equals.
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first.hashCode() + last.hashCode()) + step.hashCode()).toInt()

    // A negative step prints as downTo with its magnitude, which cannot overflow since
    // Long.MIN_VALUE is rejected.
    override fun toString(): String = if (step > 0) "${first.toULong()}..${last.toULong()} step $step" else "${first.toULong()} downTo ${last.toULong()} step ${-step}"

    // Bounds compare unsigned, so fromParts(-1, 0, 1) is empty: first reads as
    // 18446744073709551615, above 0.
    open fun isEmpty(): Boolean = if (step > 0) first.toULong() > last.toULong() else first.toULong() < last.toULong()
    companion object {
        fun fromParts(start: Long, endInclusive: Long, step: Long) = LongProgression(start, endInclusive, step)
    }
}

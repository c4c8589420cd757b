package app.fileops

/**
 * Picks one span directory out of its input, or null when none fits.
 */
interface SpanSelector<in In, out Out> {
    operator fun invoke(input: In): Out?
}

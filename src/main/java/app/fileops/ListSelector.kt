package app.fileops

/**
 * Picks a list of span directories out of its input.
 */
interface ListSelector<in In, out Out> {
    operator fun invoke(input: In): Out
}

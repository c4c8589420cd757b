package app.fileops

/**
 * A directory that holds span directories: the current one and the listed ones.
 */
interface SpanParent {
    val spanDirectory: ChildDirectory?
    val spans: List<ChildDirectory>
}

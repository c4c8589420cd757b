/*
 * A directory whose subclasses must provide its span directory and its list of spans.
 */
package app.fileops

import java.io.File

public abstract class SpanDirectory(
    parent: File,
    child: String,
) : ChildDirectory(parent, child), SpanParent {

    abstract override val spanDirectory: ChildDirectory
    abstract override val spans: List<ChildDirectory>
}

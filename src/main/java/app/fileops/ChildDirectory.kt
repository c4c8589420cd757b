/*
 * A java.io.File for a named child under a parent directory.
 */
package app.fileops

import java.io.File

public open class ChildDirectory(
    parent: File,
    child: String,
) : File(parent, child)

/*
 * Wraps another directory selector and passes on its pick only when existingOrNull keeps it, so a
 * missing directory comes back as null.
 */
package app.fileops

import app.json.existingOrNull

class CanonicalDirectorySelector(private val directorySelector: DirectorySelector) : DirectorySelector {
    override fun invoke(input: ChildDirectory): ChildDirectory? {
        return directorySelector.invoke(input)?.existingOrNull()
    }
}

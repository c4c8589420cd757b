package app.fileops

import java.io.File

/**
 * Picks the file to operate on inside a directory, or null when none fits.
 */
interface FileSelector {
    operator fun invoke(input: ChildDirectory): File?
}

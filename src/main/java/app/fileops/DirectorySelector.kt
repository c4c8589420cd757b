package app.fileops

/**
 * Picks the directory to operate on from a parent directory, or null when none fits.
 */
interface DirectorySelector {
    operator fun invoke(input: ChildDirectory): ChildDirectory?
}

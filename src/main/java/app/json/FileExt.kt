/*
 * Wraps java.io.File operations that report success as a Boolean into Result values. Each one runs
 * its call inside runCatching, and require turns a false return into an IllegalArgumentException.
 * Any failure, including a SecurityException thrown by the call, is passed to logFailure before
 * the Result is returned. The remaining helpers filter a File by whether it exists and build a
 * ChildDirectory from its parent and name.
 */
package app.json

import app.fileops.ChildDirectory
import java.io.File

internal fun File.createFile(): Result<Unit> {
    val result = runCatching {
        // createNewFile returns false when the file already exists, so an existing file counts as
        // a failure here.
        require(createNewFile()) { "Couldn't create new file" }
    }

    result.logFailure(message = "Failure while creating new file")

    return result
}

internal fun File.deleteFile(): Result<Unit> {
    val result = runCatching {
        require(delete()) { "Couldn't delete file/directory" }
    }

    result.logFailure(message = "Failure while deleting file/directory")
    return result
}

internal fun File.deleteFileRecursively(): Result<Unit> {
    val result = runCatching {
        require(deleteRecursively()) { "Couldn't delete file/directory recursively" }
    }

    result.logFailure(message = "Failure while deleting file/directory recursively")

    return result
}

internal fun File.createDirectory(): Result<Unit> {
    val result = runCatching {
        require(mkdir()) { "Couldn't create directory" }
    }

    result.logFailure(message = "Failure while creating directory (mkdir)")

    return result
}

internal fun File.createDirectories(): Result<Unit> {
    val result = runCatching {
        // mkdirs also returns false when the directory already exists, so an existing directory is
        // reported and logged as a failure.
        require(mkdirs()) { "Couldn't create directory" }
    }

    result.logFailure(message = "Failure while creating directory (mkdirs)")

    return result
}

/**
 * Returns the receiver itself, keeping its subtype T, or null when it does not exist.
 */
internal fun <T : File> T.existingOrNull(): T? = takeIf { it.exists() }

internal fun <T : File> T.missingOrNull(): T? = takeIf { !it.exists() }

/**
 * Null for a File with no parent, such as a bare relative name like "a.txt".
 */
internal fun File.toFileLocation(): ChildDirectory? = parentFile?.let { parent ->
    ChildDirectory(parent, name)
}

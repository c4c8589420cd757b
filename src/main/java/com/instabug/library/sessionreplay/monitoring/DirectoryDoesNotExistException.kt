/*
 * Exception whose message is the directory name followed by "Doesn't exist."
 */
package com.instabug.library.sessionreplay.monitoring

internal class DirectoryDoesNotExistException(directoryName: String) : Exception("$directoryName Doesn't exist.")

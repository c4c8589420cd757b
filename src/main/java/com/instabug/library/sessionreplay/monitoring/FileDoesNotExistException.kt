/*
 * Exception whose message is the file name followed by "Doesn't exist."
 */
package com.instabug.library.sessionreplay.monitoring

internal class FileDoesNotExistException(fileName: String) : Exception("$fileName Doesn't exist.")

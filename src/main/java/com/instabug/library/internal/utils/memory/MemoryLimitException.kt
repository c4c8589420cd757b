/*
 * Exception type that can be built only with a message string.
 */
package com.instabug.library.internal.utils.memory

class MemoryLimitException : Exception {

    constructor(message: String) : super(message)

}

package com.instabug.library.networkv2.execptions

/**
 * A runtime exception wrapping a cause with a message
 *
 * @param throwable the original cause
 * @param message Human-readable error message
 */
class NetworkException2(throwable: Throwable, message: String?) : RuntimeException(message, throwable)

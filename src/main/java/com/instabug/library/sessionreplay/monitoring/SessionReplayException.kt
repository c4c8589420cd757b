/*
 * Base for exceptions that carry a code, which AnalyticsLogger records as an error.
 */
package com.instabug.library.sessionreplay.monitoring

internal abstract class SessionReplayException(val code: String, message: String, cause: Throwable?) :
    Exception(message, cause)

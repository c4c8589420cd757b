package com.melrerex.ui.details

/**
 * Crashlytics' uncaught-exception handler ends the JVM (System.exit) when there was no default
 * handler at its install, as under Robolectric: a failure that some earlier test's app leaves on a
 * background thread then ends the whole test run with no trace. The details tests install this
 * before each test (each app's Crashlytics handler then hands such a failure on to it): it is
 * printed with the thread's name instead.
 */
object BackgroundFailures {

    fun print() = Thread.setDefaultUncaughtExceptionHandler { thread, failure ->
        System.err.println("Uncaught on ${thread.name}:")
        failure.printStackTrace()
    }
}

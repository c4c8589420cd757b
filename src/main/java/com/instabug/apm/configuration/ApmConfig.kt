package com.instabug.apm.configuration

/**
 * The APM settings that the logger and the network sanitizers read.
 */
interface ApmConfig {
    fun getLogLevel(): Int

    fun isNetworkInterceptionEnabled(): Boolean

    fun isNetworkLogEnabled(): Boolean
}

/*
 * Wires BG ANR collaborators from other modules' locators. The cache directory, configuration and
 * parser are lazy singletons created on first access. The other getters either forward to another
 * locator or build a new object on every call. The parser receives the same configuration instance
 * that getBgAnrConfiguration returns, so availability parsed from a features response is read by
 * that instance's isEnabled. createAnrOrchestrator builds a new BackgroundAnrMigrator on each call
 * from the session cache directory, an exit info extractor, the network manager and the shared
 * configuration.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.network.AnrNetworkManager
import com.instabug.commons.ExitInfoExtractorImpl
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.ServiceLocator
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.di.CrashModule
import com.instabug.library.SdkCore
import com.instabug.library.NetworkManager2
import com.instabug.library.logscollection.LogsCollectionService
import com.instabug.library.NetworkHandler
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.snapshot.SnapshotManager
import app.apm.reporting.ReportQuery

/**
 * Dependency container for BG ANRs.
 */
internal object BgAnrDependencies {

    /**
     * The session cache directory is resolved once, on first access, and is then kept for the
     * lifetime of this object.
     */
    private val cacheDirectory by lazy { BgAnrCacheDirectory(getSessionCacheDirectory()) }
    private val bgAnrConfigurationProvider by lazy {
        BgAnrConfiguration(
            getCrashConfigProvider(),
            getAnrConfigProvider()
        )
    }
    /**
     * Calling getBgAnrConfiguration here forces the lazy configuration, so the parser and the
     * provider getter share one instance.
     */
    private val bgAnrConfigurationParser by lazy {BgAnrConfigurationParser(getBgAnrConfiguration())}
    /**
     * The context is fetched from SdkCore again on every call.
     */
    fun getContext() : Context
    = SdkCore.getApplicationContext()

    /**
     * Creates a BgAnrOrchestrator with all dependencies resolved
     * from this container.
     */
    fun createAnrOrchestrator(): BgAnrOrchestrator =
        BackgroundAnrMigrator(getSessionCacheDirectory(), getCommonsProvider(), getServiceLocatorExecutor(), getBgAnrConfiguration())

    /**
     * Returns the common AnrConfiguration from the ANR module.
     */
    fun getAnrConfigProvider(): AnrConfiguration =
        AnrDependencies.getAnrConfiguration()

    /**
     * Returns the session cache directory holder for accessing the current session's file.
     */
    fun getSessionCacheDirectory(): SessionCacheDirectory =
        ServiceLocator.getSessionCacheDirectory()

    /**
     * Returns a new ExitInfoExtractor instance.
     */
    fun getCommonsProvider(): com.instabug.commons.ExitInfoExtractor =
        ExitInfoExtractorImpl()

    /**
     * Returns the logs collection service.
     */
    fun getLogsCollection(): LogsCollectionService =
        com.instabug.library.internal.servicelocator.ServiceLocator.getLogsCollectionService()

    /**
     * This returns the library locator's network manager, which createAnrOrchestrator passes as
     * the third argument to BackgroundAnrMigrator.
     */
    fun getServiceLocatorExecutor(): NetworkManager2 =
        com.instabug.library.internal.servicelocator.ServiceLocator.getNetworkManager()

    /**
     * Returns the report query layer.
     */
    fun getTaskExecutor(): ReportQuery =
        ServiceLocator.getSessionsHelper()

    /**
     * Returns the ANR network manager singleton.
     */
    fun getNetworkHandler(): NetworkHandler =
        AnrNetworkManager.getInstance()

    /**
     * This returns the single lazily built instance, exposed only through the FileCacheDirectory
     * interface.
     */
    fun getCacheDirectory(): FileCacheDirectory = cacheDirectory

    /**
     * The provider is looked up again on every call rather than cached here.
     */
    fun getSnapshotManager(): SnapshotManager  = ServiceLocator.getSnapshotProvider()

    fun getConfigurationParser(): CommonsConfigurations = bgAnrConfigurationParser

    fun getBgAnrConfiguration(): BgAnrConfigurationProvider = bgAnrConfigurationProvider

    /**
     * The crash configurations are fetched on each call, though the configuration singleton uses
     * them only once, when it is first built.
     */
    fun getCrashConfigProvider(): CrashConfigurations = CrashModule.getCrashConfigurations()
}

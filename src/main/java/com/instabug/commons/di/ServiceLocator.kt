/*
 * Acts as the crash module's registry of shared collaborators. Each `by lazy` property builds its
 * object on first read, with Kotlin's default synchronized lazy, and then returns that same
 * instance. Getter-only properties instead re-query the core service locator, the application
 * context provider or the feature flags on every read. Some lazies depend on others: the first
 * read of configurationsProvider also creates configurationsSource and visualUserSteps.
 * Declaration order therefore doesn't matter, because lazy resolves at access time.
 */
package com.instabug.commons.di

import android.content.Context
import com.instabug.commons.Commons
import com.instabug.commons.CommonsProvider
import com.instabug.commons.caching.DefaultSessionCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.CdnEntry
import com.instabug.commons.configurations.ConfigurationsProvider
import com.instabug.commons.configurations.ConfigurationsSource
import com.instabug.commons.configurations.CrashesConfigurationsProvider
import com.instabug.commons.snapshot.SnapshotProvider
import com.instabug.commons.threading.ThreadLimitPolicy
import com.instabug.commons.threading.ThreadingProvider
import com.instabug.crash.CrashSentCallback
import com.instabug.library.ApplicationContextProvider
import com.instabug.library.DefaultInstabugInstance
import com.instabug.library.InstabugInstance
import com.instabug.library.LibraryServices
import com.instabug.library.core.FeatureFlags
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionV3.configurations.SessionCrashesConfigurations
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.PriorityThreadFactory
import com.instabug.library.util.threading.ThreadUtils
import com.instabug.library.visualusersteps.VisualUserSteps
import com.instabug.library.visualusersteps.VisualUserStepsProvider
import reporting.FeatureFlagsStore
import app.apm.reporting.ReportQuery
import app.apm.reporting.ReportStore
import app.apm.reporting.SessionIncidentsStore
import reporting.SessionsHelper
import anr.AnrReportBuilder
import anr.CrashMetaDataMapper
import anr.CrashSentNotifier
import process.ProcessStateProvider
import notify.ObserverRegistry
import cache.CacheFiles
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ServiceLocator {
    /**
     * Mutable, nullable and starts as null, unlike the lazy, non-null module property below.
     */
    @JvmStatic
    var crashModule: CrashSentCallback? = null

    @JvmStatic
    val threadingProvider: ThreadingProvider by lazy {
        // Thread limits are read once on first access, so later changes to the core limits are not
        // seen by this provider.
        ThreadLimitPolicy(CoreServiceLocator.getThreadingLimits())
    }

    val instabugInstance: InstabugInstance
        get() = DefaultInstabugInstance

    @JvmStatic
    val featureFlagsProvider: ReportStore by lazy { FeatureFlagsStore() }

    /**
     * Wraps the core's shared scheduled executor rather than creating a new thread, unlike
     * createScheduledExecutor.
     */
    val scheduledExecutor: ObserverRegistry by lazy { ObserverRegistry(ThreadUtils.getInstance().scheduledExecutor) }

    @JvmStatic
    val snapshotProvider: SnapshotProvider by lazy { SnapshotProvider() }

    @JvmStatic
    val cacheDirectory: SessionCacheDirectory by lazy {
        // The context and directory are passed as lambdas, so appContext is read whenever
        // DefaultSessionCacheDirectory invokes them, not when it is built, and may be null at that
        // time.
        DefaultSessionCacheDirectory(getOrderedExecutor(), { appContext }, { context -> CacheFiles.getCacheDirectory(context) })
    }

    val sessionsHelper: ReportQuery by lazy { SessionsHelper() }

    @JvmStatic
    val crashStateProvider: ProcessStateProvider
        get() = SessionIncidentsStore

    val commons: CommonsProvider by lazy { Commons() }

    // Visual user steps
    val visualUserSteps: VisualUserSteps by lazy { VisualUserSteps(2, configurationsSource) }
    /**
     * Shares the single configurationsSource instance with visualUserSteps, so both see the same
     * configuration data.
     */
    val configurationsProvider: CrashesConfigurationsProvider by lazy { ConfigurationsProvider(configurationsSource, visualUserSteps) }
    val configurationsSource: ConfigurationsSource by lazy { CdnEntry() }

    @JvmStatic
    val module: CrashSentCallback by lazy { CrashSentNotifier }

    @JvmStatic
    val userStepsCache: AnrReportBuilder by lazy { CrashMetaDataMapper() }

    /**
     * Not cached, and it returns the same call as appContext, so both can be null at the same
     * moments.
     */
    val context: Context?
        get() = ApplicationContextProvider.getApplicationContext()

    val appContext: Context?
        get() = ApplicationContextProvider.getApplicationContext()

    val visualUserStepsProvider: VisualUserStepsProvider
        get() = CoreServiceLocator.getVisualUserStepsProvider()

    val libraryServices: LibraryServices
        get() = CoreServiceLocator.getLibraryServices()

    val v3SessionCrashesConfigurations: SessionCrashesConfigurations
        get() = FeatureFlags.getV3SessionCrashesConfigurations()

    /**
     * Used here only by cacheDirectory, and fetched once since that property is lazy.
     */
    private fun getOrderedExecutor(): KeyedExecutor {
        return ThreadUtils.getInstance().orderedExecutor
    }

    /**
     * Each call starts a new single thread with maximum priority. The caller owns the returned
     * executor, and nothing here shuts it down.
     */
    fun createScheduledExecutor(name: String): ScheduledExecutorService {
        return Executors.newSingleThreadScheduledExecutor(PriorityThreadFactory(name, Thread.MAX_PRIORITY))
    }
}

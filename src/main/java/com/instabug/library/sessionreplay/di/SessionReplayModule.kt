/*
 * Builds the session replay objects once and hands them out through getters, so every caller
 * shares the same instances. Each instance is a lazy property, created on the first call to its
 * getter, and initializers call other getters. The order in which objects are built therefore
 * follows whichever getter is reached first. The controller receives a DependencyContainer that
 * gathers the same module singletons behind the ScriptData interface.
 */
package com.instabug.library.sessionreplay.di

import bitmaps.BitmapCompressor
import bitmaps.BitmapDownscaler
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase
import com.instabug.library.logscollection.LogCollector
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.NetworkManagerBase
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionreplay.ConfigProvider
import com.instabug.library.sessionreplay.Controller
import com.instabug.library.sessionreplay.Coordinator
import com.instabug.library.sessionreplay.DbStore
import com.instabug.library.sessionreplay.DbStoreImpl
import com.instabug.library.sessionreplay.DefaultSessionManager
import com.instabug.library.sessionreplay.EventSettings
import com.instabug.library.sessionreplay.Recorder
import com.instabug.library.sessionreplay.ScriptData
import com.instabug.library.sessionreplay.SessionManager
import com.instabug.library.sessionreplay.SessionReplayRecorder
import com.instabug.library.sessionreplay.SessionReplayRecorderImpl
import com.instabug.library.sessionreplay.SessionState
import com.instabug.library.sessionreplay.SessionStorage
import com.instabug.library.sessionreplay.StorageImpl
import com.instabug.library.sessionreplay.UploadPolicy
import com.instabug.library.sessionreplay.configurations.SessionConfigurations
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigs
import com.instabug.library.sessionreplay.monitoring.Analytics
import com.instabug.library.sessionreplay.monitoring.AnalyticsLogger
import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHolder
import com.instabug.library.sessionreplay.monitoring.SessionDataExecutor
import com.instabug.library.sessionreplay.monitoring.SessionDataStoreController
import com.instabug.library.sessionreplay.monitoring.SessionGarbageCollector
import com.instabug.library.sessionreplay.monitoring.SessionMonitor
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.sessionreplay.monitoring.SpansDirectory
import com.instabug.library.sessionreplay.monitoring.SrAnalyticsJsonConverter
import com.instabug.library.tracking.LogTracker
import com.instabug.library.tracking.Tracker
import com.instabug.library.util.DebouncedJobScheduler
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.ThreadUtils
import com.instabug.library.visualusersteps.VisualStepsTracker
import files.AttachmentFiles
import files.InternalStorage
import recording.SessionRecorder

/**
 * Kotlin's default lazy is synchronized, so each property below is initialized once even when its
 * getter is first reached from several threads at the same time.
 */
internal object SessionReplayModule {

    /**
     * Only this initializer calls newDependencyContainer, so the module builds exactly one
     * container, and one SessionState, EventSettings and UploadPolicy with it.
     */
    private val controller: Controller by lazy {
        Controller(newDependencyContainer())
    }

    /**
     * Building the coordinator forces the config provider, storage and analytics logger to exist
     * first, because its arguments go through their getters.
     */
    private val coordinator: Coordinator by lazy {
        Coordinator(
            executor = ServiceLocator.getKeyedExecutor(),
            configProvider = getConfigProvider(),
            storage = getStorage(),
            monitor = getMonitor()
        )
    }

    /**
     * The context and directory are passed as function references, so ConfigProvider reads them
     * when it invokes them rather than when it is constructed.
     */
    private val configProvider: ConfigProvider by lazy {
        ConfigProvider(
            ServiceLocator.getKeyedExecutor(),
            Instabug::getApplicationContext,
            InternalStorage::getInstabugInternalDirectory
        )
    }
    private val tracker: Tracker by lazy { Tracker() }
    private val monitor: Analytics by lazy { AnalyticsLogger(getExecutor()) }
    /**
     * Exposed only through getSessionMonitor as a SessionMonitor. It gets its own
     * SpansDirectory.Factory and a fresh SessionGarbageCollector built over the session store.
     */
    private val recorder: SessionReplayMonitor by lazy {
        SessionReplayMonitor(
            ServiceLocator.getKeyedExecutor(),
            getMonitor(),
            getExecutor(),
            createRunnerConfig(),
            getConfigurations(),
            SessionGarbageCollector(
                SessionV3Dependencies.getSessionStore(),
                getExecutor()
            )
        )
    }
    /**
     * Backs getExecutor, which the analytics logger, the session monitor and the cache holder all
     * share. Deferred jobs go through a debounced scheduler on the shared scheduled executor.
     */
    private val executor: SessionDataExecutor by lazy {
        MonitoringDataStore(
            executor = getThreadPool(),
            jobScheduler = DebouncedJobScheduler(ThreadUtils.getInstance().scheduledExecutor),
            runnerConfig = createRunnerConfig()
        )
    }

    private val networkManager: NetworkManagerBase by lazy { NetworkManager() }

    /**
     * Reuses the shared coordinator, config provider, storage and analytics. The storage also
     * serves as the visual user steps source, while the downscaler and compressor are created here
     * for this manager only.
     */
    private val manager: SessionManager by lazy {
        DefaultSessionManager(
            coordinator = getCoordinator(),
            downscaler = BitmapDownscaler(),
            configProvider = getConfigProvider(),
            bitmapCompressor = BitmapCompressor(configurations = getConfigurations()),
            executor = ServiceLocator.getKeyedExecutor(),
            visualUserSteps = getStorage(),
            analytics = getMonitor()
        )
    }

    private val configurations: SessionReplayConfigs by lazy { SessionReplayConfigs.getInstance() }
    private val dbStore: DbStore by lazy { DbStoreImpl(CacheDatabase.getInstance()) }
    private val storage: SessionStorage by lazy { StorageImpl(getConfigurations()) }
    /**
     * Wraps a store controller that writes through the shared SessionDataExecutor. getRecorder
     * returns it typed as SessionRecorder.
     */
    private val cache: SessionDataControllerHolder by lazy {
        SessionDataControllerHolder(
            SessionDataStoreController(getExecutor(), SrAnalyticsJsonConverter())
        )
    }
    private val replayRecorder: SessionReplayRecorder by lazy { SessionReplayRecorderImpl() }

    @JvmStatic
    fun getController(): Controller = controller

    fun getCoordinator(): Coordinator = coordinator

    fun getConfigProvider(): ConfigProvider = configProvider

    fun getMonitor(): Analytics = monitor

    fun getExecutor(): SessionDataExecutor = executor

    fun getNetworkManager(): NetworkManagerBase = networkManager

    @JvmStatic
    fun getManager(): SessionManager = manager

    fun getConfigurations(): SessionReplayConfigs = configurations

    fun getDbStore(): DbStore = dbStore

    fun getRecorder(): SessionRecorder = cache

    fun getStorage(): SessionStorage = storage

    fun getReplayRecorder(): SessionReplayRecorder = replayRecorder

    @JvmStatic
    fun getSessionMonitor(): SessionMonitor = recorder

    /**
     * One Tracker instance backs both getLogCollector and getLogTracker, so whatever is logged
     * through one interface is seen by the other.
     */
    private fun getTracker() = tracker

    @JvmStatic
    fun getLogCollector(): LogCollector = getTracker()

    @JvmStatic
    fun getLogTracker(): LogTracker = getTracker()

    /**
     * Asks ServiceLocator on every call instead of caching the executor in this module.
     */
    private fun getThreadPool(): KeyedExecutor = ServiceLocator.getKeyedExecutor()

    /**
     * Returns a new factory on each call, so the session monitor and the monitoring data store
     * each hold their own factory. The factory resolves the context and attachment directory
     * lazily through the function references.
     */
    private fun createRunnerConfig(): SpansDirectory.Factory = SpansDirectory.Factory(
        Instabug::getApplicationContext,
        AttachmentFiles::getAttachmentInternalDirectory
    )

    @JvmStatic
    fun getSessionConfigurations(): SessionConfigurations = getConfigurations()

    private fun newDependencyContainer(): DependencyContainer = DependencyContainer()

    /**
     * All fields are set when the container is constructed, so creating it also triggers the
     * module's lazy configurations, db store, network manager, config provider, storage and replay
     * recorder.
     */
    class DependencyContainer : ScriptData {
        // The state and the upload policy both use the same DbStore that recorder() returns.
        private val sessionState = SessionState(getConfigurations(), getDbStore())
        private val eventSettings = EventSettings()
        private val uploadPolicy = UploadPolicy(
            getNetworkManager(),
            getDbStore(),
            getConfigProvider(),
            getConfigurations()
        )

        private val configProvider = getConfigProvider()
        private val storage = getStorage()

        private val threadPool = getThreadPool()
        // recorder() hands out the db store, not the module's getRecorder instance.
        private val recorder = getDbStore()

        private val configurations = getConfigurations()
        // The replay recorder is exposed here under the Recorder type through monitor().
        private val monitor: Recorder = getReplayRecorder()

        override fun configurations(): SessionReplayConfigs = configurations

        override fun configProvider() = configProvider

        override fun monitor() = monitor

        // Unlike the cached fields, this is looked up from ServiceLocator on every call.
        override fun visualStepsTracker(): VisualStepsTracker = ServiceLocator.getVisualStepsTracker()

        override fun threadPool() = threadPool

        // Delegates to the module's lazy SessionReplayMonitor on each call, so it is not built
        // until first requested.
        override fun sessionMonitor(): SessionMonitor = getSessionMonitor()

        override fun recorder() = recorder

        override fun storage() = storage

        override fun eventSettings(): EventSettings = eventSettings

        override fun sessionState() = sessionState

        override fun uploadPolicy() = uploadPolicy
    }
}

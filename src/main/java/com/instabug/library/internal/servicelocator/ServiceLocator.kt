/*
 * Serves as the one place where the SDK gets its shared collaborators, so callers ask this object
 * instead of building services themselves. Getters come in three kinds: some build a fresh object
 * on each call, some return a Kotlin lazy value built on first use, and some hand back an existing
 * singleton or object. Lazy values pull in each other through these same getters, so a first call
 * to visualSteps() also builds the visual steps tracker, the reporter and the provider behind it.
 * Contract, session provider and tracker registry are mutable fields set or filled from outside.
 * The contract must be set before featureRequests() is first read, because that result is cached.
 */
package com.instabug.library.internal.servicelocator

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import appcontract.Contract
import app.dranonix.DiagnosticsStore
import app.dranonix.SharedPrefsDiagnosticsStore
import screencapture.ScreenCaptureCallback
import screencapture.ScreenCaptureComponent
import app.screencapture.ScreenCaptureRegistrar
import com.instabug.library.Instabug
import com.instabug.library.InstabugFeatures
import com.instabug.library.InstabugSdk
import com.instabug.library.NetworkManager2
import com.instabug.library.R
import com.instabug.library.VisualStepsSettings
import com.instabug.library.core.eventbus.EventBus
import com.instabug.library.core.eventbus.EventBusImpl
import com.instabug.library.core.eventbus.EventHandler
import com.instabug.library.core.eventbus.eventpublisher.EventPublisher
import com.instabug.library.core.eventbus.eventpublisher.EventPublisherImpl
import com.instabug.library.datahub.AttachmentDataHub
import com.instabug.library.datahub.DataHub
import com.instabug.library.datahub.DataHubController
import com.instabug.library.datahub.DataHubLogsSource
import com.instabug.library.datahub.ExecutorDataHub
import com.instabug.library.datahub.LogsDataSource
import com.instabug.library.datahub.ReportsDataHub
import com.instabug.library.datahub.StorageConfig
import com.instabug.library.diagnostics.Diagnostics
import com.instabug.library.internal.sharedpreferences.InstabugSharedPreferences
import com.instabug.library.internal.sharedpreferences.SharedPrefsProperty
import com.instabug.library.internal.storage.cache.db.DbCache
import com.instabug.library.internal.storage.cache.db.DbCacheManager
import com.instabug.library.logscollection.LogsCollector
import com.instabug.library.logscollection.LogsDataHub
import com.instabug.library.logscollection.LogsDataHubImpl
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigHandler
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigStore
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsResponseListener
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager
import com.instabug.library.performanceclassification.PerformanceClassHelper
import com.instabug.library.performanceclassification.PerformanceClassifier
import com.instabug.library.performanceclassification.PerformanceClassifierImpl
import com.instabug.library.screenshot.ScreenshotCapturer
import com.instabug.library.screenshot.instacapture.CaptureExecutor
import com.instabug.library.screenshot.instacapture.CompositeViewFilter
import com.instabug.library.screenshot.instacapture.PrivateViewFilter
import com.instabug.library.screenshot.instacapture.ScreenshotCaptureConfig
import com.instabug.library.screenshot.instacapture.ScreenshotDefaults
import com.instabug.library.screenshot.instacapture.ScreenshotProcessorHolder
import com.instabug.library.screenshot.instacapture.ScreenshotProcessors
import com.instabug.library.screenshot.instacapture.ThreadedCaptureExecutor
import com.instabug.library.screenshot.instacapture.ViewFilter
import com.instabug.library.settings.SdkSettings
import com.instabug.library.tracking.ActivityLifecycleTracker2
import com.instabug.library.tracking.ActivityTrackers
import com.instabug.library.tracking.ApplicationTracker
import com.instabug.library.internal.servicelocator.TrackerFactory
import com.instabug.library.tracking.TrackerRegistry
import com.instabug.library.tracking.TrackingCore
import com.instabug.library.tracking.TrackingContextHolder
import com.instabug.library.tracking.TrackingDataStore
import com.instabug.library.tracking.ViewTracker
import com.instabug.library.user.User
import com.instabug.library.user.UserInfo
import com.instabug.library.user.UserStore
import com.instabug.library.util.DatabaseCleaner
import com.instabug.library.util.DevicePerformanceScaler
import com.instabug.library.util.ExecutorFactory
import com.instabug.library.util.InstabugLogger
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.NamedExecutor
import com.instabug.library.util.threading.ThreadPoolConfig
import com.instabug.library.util.threading.ThreadUtils
import com.instabug.library.visualusersteps.ScreenshotVisual
import com.instabug.library.visualusersteps.SessionProvider
import com.instabug.library.visualusersteps.VisualSteps
import com.instabug.library.visualusersteps.VisualStepsHolder
import com.instabug.library.visualusersteps.VisualStepsImpl
import com.instabug.library.visualusersteps.VisualStepsRegistry
import com.instabug.library.visualusersteps.VisualStepsReporter
import com.instabug.library.visualusersteps.VisualStepsProvider
import com.instabug.library.visualusersteps.VisualStepsTracker
import com.instabug.library.visualusersteps.VisualStepsTrackerImpl
import attachmentstore.AttachmentStore
import attachmentstore.AttachmentStoreImpl
import attachmentutils.AttachmentUtils
import kotlin.properties.ReadWriteProperty

/**
 * Kotlin initializes the eager fields defaultScreenshotConfig and instabugViewIds when the object
 * is first touched. Every other service waits behind its lazy holder, whose default synchronized
 * mode yields one instance even when several threads access it first at the same time.
 */
object ServiceLocator {

    @JvmStatic
    fun screenshotCaptureConfig(): ScreenshotCaptureConfig = defaultScreenshotConfig

    @JvmStatic
    fun instabugViewIds(): IntArray = instabugViewIds

    /**
     * Returns the existing VisualStepsHolder instance instead of building a registry here.
     */
    @JvmStatic
    fun visualStepsRegistry(): VisualStepsRegistry = VisualStepsHolder.getInstance()

    @JvmStatic
    fun instabugSdk(): InstabugSdk = InstabugSdk.getInstance()

    /**
     * Stays null until setContract runs; contract() and contractValue() both read this same field.
     */
    private var contract: Contract? = null

    @JvmStatic
    fun setContract(contract: Contract) {
        this.contract = contract
    }

    /**
     * Creation is handed to the executor from sharedPrefsExecutor() and its result is returned. A
     * null result is reported to Diagnostics with a NullSharedPreferencesException but still
     * returned, so callers must handle null.
     */
    @JvmStatic
    fun sharedPreferences(context: Context, name: String): SharedPreferences? {
        val sharedPrefs = sharedPrefsExecutor().submitAndGet {
            createSharedPreferences(context, name)
        }
        if(sharedPrefs == null) {
            Diagnostics.report(NullSharedPreferencesException(), "Trying to access sharedPref while being NULL")
        }
        return sharedPrefs
    }

    private fun createSharedPreferences(context: Context, name: String): InstabugSharedPreferences {
        return InstabugSharedPreferences.create(context, name)
    }

    /**
     * Stays null until setSessionProvider runs; passing null clears it again.
     */
    private var sessionProvider: SessionProvider? = null

    @JvmStatic
    fun setSessionProvider(sessionProvider: SessionProvider?) {
        this.sessionProvider = sessionProvider
    }

    /**
     * Filled on the first trackerRegistry() call and reused after that.
     */
    private var trackerRegistry: TrackerRegistry? = null

    @JvmStatic
    fun contract(): Contract? = contract
    @JvmStatic
    fun contractValue(): Contract? = contract

    /**
     * Builds a new DevicePerformanceScaler around a new PerformanceClassHelper on every call, so
     * the primary and reports data hubs each get their own factory.
     */
    @JvmStatic
    fun executorFactory(): ExecutorFactory = DevicePerformanceScaler(performanceClassHelper())

    /**
     * Callers read these two limits only through lowPriorityLimit() and highPriorityLimit(); the
     * low limit sits ten below the high one.
     */
    private const val LOW_PRIORITY_LIMIT = 90
    private const val HIGH_PRIORITY_LIMIT = 100

    @JvmStatic
    fun lowPriorityLimit(): Int = LOW_PRIORITY_LIMIT

    @JvmStatic
    fun highPriorityLimit(): Int = HIGH_PRIORITY_LIMIT

    @JvmStatic
    fun trackingData(): TrackingDataStore = trackingDataLazy.value

    /**
     * This getter and networkDiagnosticsConfig() return a new instance on every call, unlike the
     * cached networkDiagnosticsCallback().
     */
    @JvmStatic
    fun networkDiagnosticsConfigHandler(): NetworkDiagnosticsResponseListener = NetworkDiagnosticsConfigHandler()

    @JvmStatic
    fun networkDiagnosticsConfig(): NetworkDiagnosticsConfig = NetworkDiagnosticsConfigStore()

    @JvmStatic
    fun networkDiagnosticsCallback(): NetworkDiagnosticsCallback = networkDiagnosticsLazy.value

    @JvmStatic
    fun logsCollector(): LogsCollector = logsCollectorLazy.value

    /**
     * Reads orderedExecutor from the ThreadUtils instance on each call; the lazy services below
     * take their keyed executor from here.
     */
    fun keyedExecutor(): KeyedExecutor = ThreadUtils.getInstance().orderedExecutor

    /**
     * Each delay falls back to 0 when SdkSettings.getInstance() yields null, and the instance is
     * looked up once per bound. For example, null settings give ThreadPoolConfig(0, 0).
     */
    fun threadPoolConfig() = ThreadPoolConfig(SdkSettings.getInstance()?.minDelay ?: 0L, SdkSettings.getInstance()?.maxDelay ?: 0L)

    @JvmStatic
    fun visualSteps(): VisualSteps = visualStepsLazy.value

    @JvmStatic
    fun networkManager(): NetworkManager2 = networkManagerLazy.value

    @JvmStatic
    fun visualStepsReporter(): VisualStepsReporter = screenshotVisualLazy.value

    @JvmStatic
    fun visualStepsTracker(): VisualStepsTracker = visualStepsTrackerLazy.value

    /**
     * Each call wraps the given handler in its own EventBusImpl, so buses are not shared between
     * callers.
     */
    @JvmStatic
    fun eventBus(eventHandler: EventHandler): EventBus {
        return EventBusImpl(eventHandler)
    }

    /**
     * Returns the TrackingContextHolder object itself.
     */
    @JvmStatic
    fun trackingCore(): TrackingCore = TrackingContextHolder

    @JvmStatic
    fun viewTracker() = viewTrackerLazy.value

    @JvmStatic
    fun trackerFactory(): TrackerFactory = trackerFactoryLazy.value

    @JvmStatic
    fun applicationTracker(application: Application): ApplicationTracker {
        return ApplicationTracker(application)
    }

    @JvmStatic
    @Synchronized
    fun trackerRegistry(): TrackerRegistry = trackerRegistry?:TrackerRegistry().also {
        trackerRegistry = it
    }

    /**
     * The filter is rebuilt on each call. PrivateViewFilter is always in the set, followed by
     * every filter the screenshot processors expose at that moment. The set drops duplicates, so a
     * processor filter equal to PrivateViewFilter adds nothing.
     */
    @JvmStatic
    fun viewFilter(): ViewFilter {
        val filters = mutableSetOf<ViewFilter>(PrivateViewFilter)
        filters.addAll(screenshotProcessors().filters)
        return CompositeViewFilter(filters)
    }

    /**
     * Returns null when the feature is off or not supported; featureRequestsLazy holds the
     * conditions.
     */
    @JvmStatic
    fun featureRequests(): ScreenCaptureComponent? = featureRequestsLazy.value

    @JvmStatic
    fun dataHub(): DataHubController = dataHubLazy.value

    @JvmStatic
    fun activityLifecycleTracker() = activityLifecycleTrackerLazy.value

    @JvmStatic
    fun captureExecutor(): CaptureExecutor = ThreadedCaptureExecutor

    /**
     * Any Throwable from DbCacheManager.getInstance() is logged and reported, and then null is
     * returned. This method keeps no result, so every call asks getInstance() again.
     */
    @JvmStatic
    @Synchronized
    fun dbCacheManager(): DbCacheManager? = try {
        DbCacheManager.getInstance()
    } catch (ex: Throwable) {
        InstabugLogger.error("IBG-Core", "Couldn't open database.")
        Diagnostics.report(ex, "Couldn't open database.")
        null
    }

    /**
     * Returns null whenever dbCacheManager() fails. Both methods lock the same object monitor, so
     * each call runs under that one lock.
     */
    @JvmStatic
    @Synchronized
    fun dbCache(): DbCache? = dbCacheManager()?.cache()

    @JvmStatic
    fun databaseCleaner() = DatabaseCleaner()

    @JvmStatic
    fun performanceClassifier(): PerformanceClassifier = PerformanceClassifierImpl

    /**
     * sharedPreferences() sends all preference creation through this named executor.
     */
    @JvmStatic
    fun sharedPrefsExecutor(): NamedExecutor = ThreadUtils.getReturnableSingleThreadExecutor("SharedPrefs")

    @JvmStatic
    fun attachmentStore(): AttachmentStore = attachmentStoreLazy.value

    @JvmStatic
    fun eventPublisher(): EventPublisher = EventPublisherImpl

    @JvmStatic
    fun sessionProvider(): SessionProvider? = sessionProvider

    @JvmStatic
    fun logsDataHub(): LogsDataHub = logsDataHubLazy.value

    @JvmStatic
    fun reportsDataHub(): DataHub = reportsDataHubLazy.value

    /**
     * This getter and userStore() both return User; user() is backed by UserInfo and userStore()
     * by UserStore.
     */
    fun user(): User = userLazy.value

    fun userStore(): User = userStoreLazy.value

    @JvmStatic
    fun screenshotProcessors(): ScreenshotProcessors = ScreenshotProcessorHolder

    @JvmStatic
    fun logs(): LogsCollector = logsLazy.value

    /**
     * Builds a new store on each call. The store receives a reference to
     * Instabug::getApplicationContext rather than a context value.
     */
    fun diagnosticsStore(): DiagnosticsStore = SharedPrefsDiagnosticsStore(Instabug::getApplicationContext)

    fun performanceClassHelper(): PerformanceClassHelper = PerformanceClassHelper()

    /**
     * The view tracker and the tracker factory share the one ActivityLifecycleTracker2 built here.
     * The factory also pulls in the visual steps tracker.
     */
    private val activityLifecycleTrackerLazy = lazy { ActivityLifecycleTracker2() }
    private val viewTrackerLazy = lazy { ViewTracker(activityLifecycleTracker()) }
    private val trackerFactoryLazy = lazy { ActivityTrackers(activityLifecycleTracker(), visualStepsTracker()) }

    private val trackingDataLazy = lazy { TrackingDataStore() }

    private val defaultScreenshotConfig: ScreenshotCaptureConfig = ScreenshotDefaults

    /**
     * instabugViewIds() hands out this same array instance on every call.
     */
    private val instabugViewIds = intArrayOf(
        R.id.instabug_decor_view,
        R.id.instabug_extra_screenshot_button,
        R.id.instabug_floating_button,
        R.id.instabug_in_app_notification,
        R.id.instabug_intro_dialog
    )

    /**
     * networkManager() resolves to the VisualStepsProvider held by networkManagerLazy, so building
     * the reporter also builds that provider.
     */
    private val screenshotVisualLazy = lazy { ScreenshotVisual(ScreenshotCapturer, networkManager(), keyedExecutor()) }

    private val visualStepsTrackerLazy = lazy { VisualStepsTrackerImpl(visualStepsRegistry(), keyedExecutor()) }

    /**
     * First access builds both members. The list holds the tracker first and the reporter second,
     * and that is the order anything iterating it sees.
     */
    private val visualStepsLazy = lazy { VisualStepsImpl(listOf(visualStepsTracker(), visualStepsReporter())) }

    /**
     * The context and the attachment directory are passed as lambdas, so they are resolved when
     * the provider invokes them rather than when it is built.
     */
    private val networkManagerLazy = lazy { VisualStepsProvider(keyedExecutor(), { Instabug.getApplicationContext() }, { context -> AttachmentUtils.getAttachmentInternalDirectory(context) }, VisualStepsSettings) }

    private val userLazy = lazy { UserInfo() }

    private val userStoreLazy = lazy { UserStore() }

    /**
     * This value is evaluated once. It is null if features are disabled, no contract is set, the
     * contract reports itself disabled, or screen capture is not supported for the application
     * context. Otherwise it is a registrar around a callback for the contract. A null result is
     * cached too, so a later setContract call changes nothing here.
     */
    private val featureRequestsLazy: Lazy<ScreenCaptureComponent?> = lazy {
        if (InstabugFeatures.isEnabled()) {
            contract()?.takeIf {
                it.isEnabled
            }?.takeIf {
                ScreenCaptureRegistrar.isSupported(Instabug.getApplicationContext())
            }?.let {
                ScreenCaptureRegistrar(ScreenCaptureCallback(contract()))
            }
        } else {
            null
        }
    }

    /**
     * logsCollector() reads from the primary hub, while logs() below reads from the reports hub.
     * Each builds its own collector.
     */
    private val logsCollectorLazy = lazy{ LogsCollector.create(DataHubLogsSource(primaryDataHub())) }

    private val logsLazy = lazy { LogsCollector.create(DataHubLogsSource(reportsDataHub())) }

    /**
     * First access also builds the primary and reports hubs through allDataHubs(). The attachment
     * hub therefore shares those instances with logsCollector() and logs().
     */
    private val dataHubLazy = lazy {
        AttachmentDataHub(keyedExecutor(), StorageConfig.AttachmentConfig({ Instabug.getApplicationContext() }) { context ->
            AttachmentUtils.getAttachmentInternalDirectory(
                context
            )
        }, allDataHubs())
    }

    /**
     * Each hub here and below gets its own executor factory, because executorFactory() builds a
     * new one on every call.
     */
    private val primaryDataHubLazy = lazy { ExecutorDataHub(keyedExecutor(), ExecutorDataHub.create(executorFactory())) }

    private val reportsDataHubLazy = lazy { ReportsDataHub(keyedExecutor(), ReportsDataHub.create(executorFactory())) }

    /**
     * Building this forces dataHub(), and with it both underlying hubs.
     */
    private val logsDataHubLazy = lazy { LogsDataHubImpl(keyedExecutor(), LogsDataSource(dataHub()), "dh-controller-exec") }

    private val attachmentStoreLazy = lazy { AttachmentStoreImpl() }

    /**
     * networkDiagnosticsConfig() and diagnosticsStore() create new objects, which are captured
     * once here. The scheduled and main executors are taken from the ThreadUtils instance at that
     * moment.
     */
    private val networkDiagnosticsLazy = lazy { NetworkDiagnosticsManager(keyedExecutor(), networkDiagnosticsConfig(), diagnosticsStore(), ThreadUtils.getInstance().scheduledExecutor, ThreadUtils.getInstance().mainExecutor) }

    /**
     * Builds a new list on each call, with the primary hub first and the reports hub second; the
     * hubs inside are the cached instances.
     */
    fun allDataHubs(): List<DataHub> = listOf(primaryDataHub(), reportsDataHub())

    fun primaryDataHub(): DataHub = primaryDataHubLazy.value

    // Delegate backed by the "instabug" shared preferences file.
    fun <T> preferenceProperty(key: String, defaultValue: T): ReadWriteProperty<Any, T> = object : SharedPrefsProperty<T>(key, defaultValue) {
        // The lookup runs on every call. It returns null when there is no application context;
        // otherwise it goes through sharedPreferences() and that method's executor.
        override fun preferences(): SharedPreferences?  = Instabug.getApplicationContext()?.let { sharedPreferences(it, "instabug") }
    }

    /**
     * Splits the pair into key and default. For example, preferencePropertyOf("k" to 5) behaves as
     * preferenceProperty("k", 5).
     */
    fun <T> preferencePropertyOf(keyValue: Pair<String, T>): ReadWriteProperty<Any, T> = this.preferenceProperty(keyValue.first, keyValue.second)
}

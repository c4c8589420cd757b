/*
 * Supplies the fatal-hang feature's dependencies from one object. Platform services come from the
 * shared ServiceLocator or library singletons on each call, and the two configuration objects are
 * built lazily once. The session store and syncer are cached in a registry keyed by class name and
 * held through weak references, so once no caller keeps one reachable, the next call can build a
 * fresh one. Factory methods such as createFile, createNetworkManager and createThread return a
 * new object on every call.
 */
package com.instabug.fatalhangs.di

import android.content.Context
import cache.DefaultSessionStore
import cache.SessionStore
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.ServiceLocator
import com.instabug.fatalhangs.FatalHangsWatchdogThread
import com.instabug.fatalhangs.configuration.FatalHangsConfigCache
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsSettings
import com.instabug.fatalhangs.sync.FatalHangsSyncer
import com.instabug.fatalhangs.sync.FatalHangsSyncerImpl
import com.instabug.library.InstabugCore
import com.instabug.library.InstabugSettings
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.ActivityLifecycleTracker
import com.instabug.library.util.threading.ThreadUtils
import com.instabug.library.visualusersteps.VisualUserStepsManager
import app.apm.reporting.ReportQuery
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

internal object FatalHangsDi {
    /**
     * Maps a KClass.toString() key to a WeakReference of the cached instance; values are typed
     * Any? so one map can hold both the store and the syncer.
     */
    private val instances: MutableMap<String, Any?> = mutableMapOf()

    fun getContext(): Context = InstabugCore.getApplicationContext()

    fun getVisualUserSteps(): VisualUserStepsManager = ServiceLocator.getVisualUserStepsManager()

    fun getSettings(): InstabugSettings = ServiceLocator.getInstabugSettings()

    fun createFile(path: String): File = File(path)

    fun getActivityTracker(): ActivityLifecycleTracker =
        ActivityLifecycleTracker.getInstance()

    fun createNetworkManager(): NetworkManager = NetworkManager()

    fun getServices(): ReportQuery = ServiceLocator.getReportQuery()

    // region Configuration
    // Lazily created configuration instances, shared by every caller of these getters.
    private val configuration: FatalHangsConfiguration by lazy { FatalHangsConfigCache() }
    private val commonsConfigurations: CommonsConfigurations by lazy { FatalHangsSettings() }

    fun getCommonsConfigurations(): CommonsConfigurations = commonsConfigurations

    fun getConfiguration(): FatalHangsConfiguration = configuration

    // endregion Configuration

    // region Store
    @Synchronized
    fun getStore(): SessionStore = getOrCreateInstance(
        key = SessionStore::class.toString(),
        factory = { DefaultSessionStore() }
    )
    // endregion Store

    // region Syncer
    @Synchronized
    fun getSyncer(): FatalHangsSyncer = getOrCreateInstance(
        key = FatalHangsSyncer::class.toString(),
        factory = { FatalHangsSyncerImpl() }
    )

    /**
     * Fixed limit returned as is; it does not read any settings or configuration.
     */
    fun getMaxRecords(): Int = 100
    // endregion Syncer

    // region Ticker
    fun createThread(callback: (Long) -> Unit): Thread = FatalHangsWatchdogThread(callback)
    // endregion Ticker

    // region Executor
    fun getExecutor(): ThreadPoolExecutor = ThreadUtils.getInstance().getExecutor()

    // endregion Executor
    // region Instance Registry helpers
    private fun <T : Any> getOrCreateInstance(key: String, factory: () -> T): T {
        // The check-then-create here is not atomic on its own; its only callers, getStore and
        // getSyncer, are @Synchronized, so two threads cannot both miss and build separate
        // instances.
        val existingInstance = findInstance<T>(key)
        return if (existingInstance != null) {
            existingInstance
        } else {
            val newInstance = factory()
            putInstance(key, newInstance)
            newInstance
        }
    }

    private fun <T> putInstance(key: String, instance: T) {
        // Only a weak reference is stored, so the registry by itself does not keep the instance
        // alive.
        instances[key] = WeakReference(instance)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> findInstance(key: String): T? {
        // Yields null both for an absent key and for a referent already collected, which makes
        // getOrCreateInstance call the factory again; the cast is unchecked, so each key must
        // always be used with the same type.
        return if (key in instances && instances[key] != null) {
            (instances[key] as WeakReference<T>).get()
        } else {
            null
        }
    }
    // endregion
}

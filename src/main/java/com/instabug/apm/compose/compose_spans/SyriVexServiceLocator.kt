/*
 * Builds and caches the compose span objects on top of the shared service locator. The dispatcher
 * and configurations are cached strongly, while the span handler is cached only through a weak
 * reference. Each cached value is read from a volatile field first and then rechecked under the
 * shared locator lock. A create method returns null as soon as a dependency is missing and caches
 * nothing in that case, so the next call tries again. The other getters build new objects on every
 * call.
 */
package com.instabug.apm.compose.compose_spans

import app.syrivex.SyriVexDatabaseHandler
import app.syrivex.SyriVexSessionHandler
import app.syrivex.SpanCacheFactory
import app.syrivex.SpanHandler
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationProvider
import com.instabug.apm.compose.compose_spans.configuration.SyriVexConfigParser
import com.instabug.apm.compose.compose_spans.configuration.SyriVexConfiguration
import com.instabug.apm.configuration.ConfigurationParser
import com.instabug.apm.di.ServiceLocator
import com.instabug.library.util.threading.ThreadUtils
import sessionhooks.SessionListener
import sessionhooks.SessionSerializer
import dispatch.OrderedEventDispatcher
import spanmodel.SpanEvent
import spanmodel.SpanEventFactory
import spanmodel.SpanEventModel
import spanmodel.SpanModel
import mapper.NetworkLogMapper
import recording.RecorderFactory
import modelfactory.ModelFactory
import org.json.JSONArray
import serial.json.ItemListJsonMapper
import serial.json.NameSanitizer
import serial.json.SpanMapper
import serial.json.SpanNameMapper
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

internal object SyriVexServiceLocator {

    @Volatile
    private var cachedDispatcher: SyriVexLifecycle? = null

    /**
     * The reference is weak, so once nothing else holds the handler it can be collected, and the
     * next getSpanHandler call builds and caches a new one.
     */
    @Volatile
    private var cachedSpanHandler: WeakReference<SpanHandler>? = null

    @Volatile
    private var cachedConfigurations: ComposeConfigurationProvider? = null

    fun getDispatcher(): SyriVexLifecycle? {
        cachedDispatcher?.let { return it }
        // createDispatcher takes this same lock again through getSpanHandler and
        // getConfigurations. JVM monitors are reentrant, so the thread does not block on itself.
        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            cachedDispatcher ?: createDispatcher()
        }
    }

    fun getSessionListener(): SessionListener? {
        // Returns a new attacher per call, or null when no span handler can be built.
        return getSpanHandler()?.let { SessionSpanAttacher(it) }
    }

    internal fun getSpanHandler(): SpanHandler? {
        cachedSpanHandler?.get()?.let { return it }
        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            cachedSpanHandler?.get() ?: createSpanHandler()
        }
    }

    private fun createSpanHandler(): SpanHandler? {
        val dbCacheManager = ServiceLocator.getSessionCache() ?: return null
        val cache: SpanCacheFactory = getSpanStorage() ?: return null
        val configurations = getConfigurations() ?: return null
        return SyriVexSessionHandler(cache, dbCacheManager, configurations, ServiceLocator.getApmLogger())
            .also {
                cachedSpanHandler = WeakReference(it)
            }
    }

    private fun createDispatcher(): SyriVexLifecycle? {
        val factory = getRecorderFactory() ?: return null
        val configurations = getConfigurations() ?: return null
        val handler = getSpanHandler() ?: return null
        return SyriVexController(
            ServiceLocator.getApmConfigurationProvider(),
            getExecutor(),
            factory,
            configurations,
            handler
        ).also {
            cachedDispatcher = it
        }
    }

    internal fun getSpanStorage(): SpanCacheFactory? =
        ServiceLocator.getDbCacheManager()?.let {
            SyriVexDatabaseHandler(
                it,
                createSpanNameMapper(),
                createEventFactory(),
                ServiceLocator.getApmLogger()
            )
        }

    internal fun getExecutor(): Executor {
        // Returns a new dispatcher object on every call, named ComposeEventDispatcher and wrapping
        // the ordered executor from ThreadUtils.
        return OrderedEventDispatcher(
            "ComposeEventDispatcher",
            ThreadUtils.getInstance().orderedExecutor
        )
    }

    internal fun getEventHandler(): SpanEventSink? {
        // Builds a new processor on every call, and with it a new empty set of pending spans. It
        // returns null when either the span handler or the session controller is missing.
        val spanHandler = getSpanHandler() ?: return null
        val sessionHandler = ServiceLocator.getSessionController() ?: return null
        val mapper = createSpanMapper()
        val nameSanitizer = createNameSanitizer()
        return ComposeSpanEventProcessor(spanHandler, sessionHandler, mapper, nameSanitizer)
    }

    internal fun getConfigurationProvider(): ConfigurationParser? {
        return getConfigurations()?.let { SyriVexConfigParser(it) }
    }

    internal fun getConfigurations(): ComposeConfigurationProvider? {
        // Configurations are created once and cached strongly, so the controller's setEnabled
        // writes its flag into this shared instance.
        cachedConfigurations?.let { return it }
        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            cachedConfigurations ?: createConfigurations()
        }
    }

    private fun createConfigurations(): SyriVexConfiguration? {
        val featureProperties = ServiceLocator.getFeaturePropertyFactory() ?: return null
        val layoutProperties = ServiceLocator.getLayoutPropertyFactory() ?: return null

        return SyriVexConfiguration(
            ServiceLocator.getApmConfigurationProvider(),
            ServiceLocator.getLimitConstraintApplier(),
            featureProperties,
            layoutProperties
        ).also {
            cachedConfigurations = it
        }
    }

    /**
     * This sanitizer is passed to the event processor, where a null result stops a span from being
     * opened.
     */
    private fun createNameSanitizer(): NetworkLogMapper<String> =
        NameSanitizer(150, ServiceLocator.getApmLogger())

    private fun createSpanMapper(): NetworkLogMapper<SpanModel> =
        SpanMapper()

    private fun createSpanNameMapper(): NetworkLogMapper<String> =
        SpanNameMapper()

    private fun createEventFactory(): ModelFactory<SpanEvent, SpanEventModel> =
        SpanEventFactory()

    internal fun getRecorderFactory(): RecorderFactory? {
        // The factory keeps one processor, so every recorder it creates shares that processor's
        // pending spans. Each getRecorderFactory call starts a separate processor.
        return getEventHandler()?.let { ComposeSpanRecorderFactory(it) }
    }

    internal fun getSessionSerializer(): SessionSerializer {
        // Builds a serializer that writes the spans as a JSON array produced by an
        // ItemListJsonMapper of span models.
        return SpanSessionSerializer(createSessionMapper())
    }

    internal fun createSessionMapper(): NetworkLogMapper<JSONArray> =
        ItemListJsonMapper<SpanModel>()

    private class ComposeSpanRecorderFactory(
        private val eventHandler: SpanEventSink
    ) : RecorderFactory {
        // Creates a new recorder per call, and all of them send events to the sink given to this
        // factory.
        override fun createRecorder(): com.instabug.apm.compose.ComposeSpanRecorder =
            ComposeSpanRecorder(eventHandler)
    }
}

/*
 * Manages one process-wide protection instance: it loads remote configuration, decides per WebView
 * whether to inject a script, and forwards messages from web content as reports. initialize holds
 * a fair one-permit semaphore from the start of setup until the first configuration load finishes.
 * It publishes a pending holder first and promotes the manager to the shared holder only when that
 * load succeeds. Every load goes through applyConfig, which compares the new config with the one
 * it replaces and then installs or removes hooks, fetches scripts and starts or stops the refresh
 * timer. prepareWebView combines the current config, the loaded script data and a random sampling
 * draw to return either an injectable script or NotInjected. validateNativeAd reads ad fields by
 * reflection and renders them in a new WebView whose scan verdict comes back through
 * handleWebViewMessage.
 */
package app.lorvemex.sdk

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import app.bridge.CallbackDispatcher
import app.bridge.ClearListener
import app.bridge.ConfigLoadCallback
import app.bridge.ConfigSelection
import app.bridge.ErrorListener
import app.bridge.FiltersAdapterItem
import app.bridge.ConfigFetchFailure
import app.bridge.ConfigFetchHandler
import app.bridge.ScriptData
import app.bridge.ScriptFetchHandler
import app.bridge.ScriptInjector
import app.bridge.UrlFetchTask
import app.bridge.IntegrationConfig
import app.bridge.IntegrationSample
import app.bridge.JsBridgeScript
import app.bridge.LockedSchedulerHandler
import app.bridge.LockedStateHandler
import app.bridge.MainThreadExecutor
import app.bridge.ResultDispatcher
import app.bridge.RuntimeResultFactory
import app.bridge.SafeRunnable
import app.bridge.SamplingDecision
import app.bridge.SamplingResult
import app.bridge.ScanListener
import app.bridge.ScriptFactory
import app.bridge.SdkVersion
import app.bridge.SdkVersionInfo
import app.bridge.ValueListener
import app.bridge.WebViewHolder
import app.sdk.ScriptData as Report
import com.lorvemex.sdk.Runtime
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.serialization.encodeToString
import java.lang.reflect.Method
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Core SDK manager that handles script loading, JS injection, WebView communication,
 * configuration management, and sampling.
 */
class ProtectionManager private constructor(
    private val settings: SettingsConfig
) {

    /**
     * Wraps a manager so that a null holder and a set holder mark the two states of the pending
     * and shared slots in the companion.
     */
    class InstanceHolder(val instance: ProtectionManager)

    /**
     * Maps each WebView created by loadWebView to the callback waiting for its scan verdict.
     * handleWebViewMessage removes the entry on the first message, so a later message from the
     * same view is handled as having no callback. LinkedHashMap is not thread-safe, so every
     * access in this class takes stateLock.
     */
    internal val webViewCallbacks = LinkedHashMap<WebView, Callback<Result<Boolean, SdkError>>>()
    /**
     * Holds WebViews that delivered a message within about the last second. handleWebViewMessage
     * adds a view, and a main-looper task removes it 1000 ms later. Within this class the set is
     * only added to and removed from.
     */
    internal val activeWebViews = LinkedHashSet<WebView>()
    /**
     * Posts work onto the main looper, so the delayed cleanup in handleWebViewMessage runs on the
     * UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Guards state, scriptConfig, installedHook and the two WebView collections. Methods copy what
     * they need while holding the lock and release it before parsing, fetching or reporting.
     */
    internal val stateLock = ReentrantLock()
    /**
     * Starts from a config built with no remote selection (null). applyConfig replaces it after
     * each fetch. randomSeedA is drawn once per process, so every config built here receives the
     * same seed.
     */
    internal var state: IntegrationConfig = IntegrationConfig.create(settings, null, randomSeedA)
    /**
     * Stays null until script data is supplied. While it is null, createScript returns NotInjected
     * even when sampling chose to inject.
     */
    internal var scriptConfig: ScriptData? = null
    /**
     * Holds the periodic refresh executor. When the timer must stop, applyConfig shuts down
     * whatever executor is held here.
     */
    internal var timer: ScheduledExecutorService? = null
    /**
     * Holds the current hook. getTimeoutMillis reads it, and applyConfig passes it to the unhook
     * call when hooks are removed.
     */
    internal var installedHook: WebViewHolder? = null

    /**
     * Returns the hook address only when a hook is installed and its swizzle result is Hooked. It
     * returns null when no hook exists or the swizzle failed in any way. The lock covers only the
     * read of installedHook, not the inspection that follows.
     */
    fun getTimeoutMillis(): Long? {
        stateLock.lock()
        val hook = installedHook
        stateLock.unlock()
        if (hook != null) {
            // The when covers all four swizzle outcomes. Three of them fall through to the null
            // return, and only Hooked produces a value.
            when (val status = hook.webView.swizzleResult) {
                is Runtime.SwizzleResult.OldMethodNotFound,
                is Runtime.SwizzleResult.NewMethodNotFound,
                Runtime.SwizzleResult.HookFailed -> Unit
                is Runtime.SwizzleResult.Hooked -> return status.hookAddress
            }
        }
        return null
    }

    /**
     * Takes a consistent snapshot of config, script data and callback registration under one lock.
     * A disabled config returns NotInjected immediately, with no URL parsing, sampling or report.
     * Otherwise the result depends on the sampling draw, the include and exclude lists, whether
     * script data is loaded and whether the config can boot the script.
     */
    fun prepareWebView(webView: WebView, url: String?): FiltersAdapterItem {
        stateLock.lock()
        val config = state
        val scriptCfg = scriptConfig
        val hasCallback = webViewCallbacks.containsKey(webView)
        stateLock.unlock()

        return if (config.enabled) {
            // An explicit url argument takes priority over the URL the WebView currently shows.
            val pageUrl = url ?: webView.url
            // A missing or malformed URL becomes null instead of throwing, so sampling and list
            // matching still run with a null URL.
            val parsedUrl = if (pageUrl != null) {
                try {
                    URL(pageUrl)
                } catch (e: MalformedURLException) {
                    null
                }
            } else {
                null
            }
            // hasCallback is true only for WebViews created by loadWebView. It is passed into the
            // sample, so the sample records whether a native-ad verdict is pending.
            val sampling = samplingDecision(config, parsedUrl, hasCallback)
            val samplingSample = sampling.sampleForSampling
            // A report is sent only when the random draw chose this page. A NotSampled result
            // sends nothing.
            if (samplingSample is SamplingResult.SampledResult) {
                sendReport(Report.ofInAppSample(state.appKey, samplingSample.sampled), config)
            }
            // Yields Injected only if the factory is enabled, scriptConfig is loaded and
            // config.boot succeeds. Every other case yields NotInjected.
            createScript(createScriptFactory(sampling, config), config, scriptCfg)
        } else {
            FiltersAdapterItem.NotInjected
        }
    }

    /**
     * Removes the pending callback while holding the lock, so each registered callback receives at
     * most one result even if several messages arrive.
     */
    fun handleWebViewMessage(webView: WebView, payload: String) {
        stateLock.lock()
        activeWebViews.add(webView)
        val callback = webViewCallbacks.remove(webView)
        stateLock.unlock()

        // Runs on the main looper 1000 ms after the message, so the view stays in activeWebViews
        // for about one second.
        uiHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    try {
                        stateLock.lock()
                        activeWebViews.remove(webView)
                        stateLock.unlock()
                    } catch (e: Throwable) {
                        Log.e("Lorvemex", "Unexpected error $e")
                    }
                }
            },
            1000L
        )
        // With no waiting callback, the raw payload is forwarded as a one-off scan report without
        // being decoded.
        if (callback == null) {
            sendReport(Report.ofOneOffScan(state.appKey, payload), state)
        } else {
            // Decodes in three stages: base64 to bytes, bytes to UTF-8 text, and text to JSON
            // OneOffScanResult. Each stage's failure becomes an SdkError, and the first failing
            // stage decides the error.
            val decoded: Result<OneOffScanResult, SdkError> = when (val bytes = JsonCodecs.Codecs.decodeBase64(payload)) {
                is Result.Success -> when (val text = JsonCodecs.Codecs.decodeUtf8(bytes.value)) {
                    is Result.Success -> try {
                        Result.Success(JsonCodecs.json.decodeFromString<OneOffScanResult>(text.value))
                    } catch (e: Throwable) {
                        // Catches any exception from JSON decoding and uses its message, or an
                        // empty string when the message is absent.
                        Result.Failure(SdkError.DecodingError(e.message ?: ""))
                    }
                    is Result.Failure -> Result.Failure(SdkError.DecodingError(text.error.description))
                }
                is Result.Failure -> Result.Failure(bytes.error)
            }
            // A successful decode delivers only the isPassed flag. A failure carries the original
            // payload along with the description, so the receiver sees what was rejected.
            when (decoded) {
                is Result.Success -> callback.accept(Result.Success(decoded.value.isPassed))
                is Result.Failure -> callback.accept(
                    Result.Failure(SdkError.OneOffScanResultSubmissionError(payload, decoded.error.description))
                )
            }
        }
    }

    /**
     * Decodes the payload with the same three-stage chain into a Report. Any failure falls back to
     * a forward-payload report that wraps the raw text and the error. Every call therefore ends in
     * exactly one sendReport.
     */
    fun handleReportMessage(webView: WebView, payload: String) {
        val report: Report = when (val bytes = JsonCodecs.Codecs.decodeBase64(payload)) {
            is Result.Success -> {
                // A UTF-8 failure is re-wrapped as a DecodingError, and a base64 failure keeps its
                // own error. Both end up in the fallback report.
                val decoded: Result<Report, SdkError> = when (val text = JsonCodecs.Codecs.decodeUtf8(bytes.value)) {
                    is Result.Success -> try {
                        Result.Success(JsonCodecs.json.decodeFromString<Report>(text.value))
                    } catch (e: Throwable) {
                        Result.Failure(SdkError.DecodingError(e.message ?: ""))
                    }
                    is Result.Failure -> Result.Failure(SdkError.DecodingError(text.error.description))
                }
                when (decoded) {
                    is Result.Success -> decoded.value
                    is Result.Failure -> Report.ofForwardWebPayload(
                        state.appKey,
                        payload,
                        SdkError.WerrorSubmissionError(payload, decoded.error.description)
                    )
                }
            }
            is Result.Failure -> Report.ofForwardWebPayload(
                state.appKey,
                payload,
                SdkError.WerrorSubmissionError(payload, bytes.error.description)
            )
        }
        // Reads state at send time, so the report goes to the endpoint of whichever config is
        // current.
        sendReport(report, state)
    }

    /**
     * Builds the config URL from the current state under the lock, then fetches it. The true flag
     * and the completion make ConfigLoadCallback apply the result in initial mode and report back
     * to initialize.
     */
    private fun loadInitialConfig(completion: Callback<Result<Unit, SdkError>>) {
        stateLock.lock()
        val url = state.downloadURL(scriptUrlConfig)
        stateLock.unlock()
        fetchWithCacheBuster(url, ConfigLoadCallback(this, true, completion))
    }

    /**
     * Performs the same fetch as the initial load, flagged non-initial and without a completion.
     * applyConfig then acts only on what changed.
     */
    internal fun refreshConfig() {
        stateLock.lock()
        val url = state.downloadURL(scriptUrlConfig)
        stateLock.unlock()
        fetchWithCacheBuster(url, ConfigLoadCallback(this, false, null))
    }

    /**
     * Propagates the exceptions that wrapURL(...).toURI() and toURI().toURL() can throw, both for
     * the new config and, outside initial mode, for the previous one.
     */
    @Throws(MalformedURLException::class, URISyntaxException::class)
    internal fun applyConfig(
        remote: ConfigSelection,
        isInitial: Boolean,
        completion: Callback<Result<Unit, SdkError>>?
    ) {
        // Collects the outcome of each step below and finishes with notifyIfIdle. The listeners
        // receive this manager so they can apply the outcomes to it.
        val transition = ResultDispatcher(
            ErrorListener(this),
            ValueListener(this),
            ClearListener(this),
            ScanListener(this),
            LockedStateHandler(this),
            LockedSchedulerHandler(this),
            completion
        )
        // Builds the new config outside the lock, then swaps it in. Capturing previous and hook in
        // the same critical section makes the comparison use exactly the config that was replaced.
        val newConfig = IntegrationConfig.create(settings, remote, randomSeedA)
        stateLock.lock()
        val previous = state
        val hook = installedHook
        state = newConfig
        stateLock.unlock()

        // Compares URIs rather than URLs because java.net.URL.equals may resolve host names, while
        // URI equality compares the text components.
        val scriptUri = newConfig.wrapURL(scriptUrlOptions).toURI()
        val timerSettings = newConfig.timeToLive
        val enabled = newConfig.enabled
        val scriptEnabled = newConfig.integrationEnabled
        // Hooks are also needed when the sampling rate is positive, even if the integration script
        // is off.
        val hookEnabled = newConfig.samplingEnvironmentRate > 0.0
        // These flags describe the wanted end state. A timeToLive value of 0 means no refresh
        // timer. In initial mode they are acted on unchanged.
        var loadScript = enabled && scriptEnabled
        var startTimer = enabled && timerSettings.value != 0.0
        var installHook = enabled && (scriptEnabled || hookEnabled)
        var removeHook = false
        var stopTimer = false
        var disableScript = false
        // Example: the previous config ran the script from URI X. If the new config uses X again,
        // loadScript becomes false. If it uses Y, the script is fetched again. If the script is
        // now off, disableScript becomes true.
        if (!isInitial) {
            // Only act on what changed compared to the previously applied configuration.
            val wasEnabled = previous.enabled
            val wasScriptEnabled = previous.integrationEnabled
            val wasHookEnabled = previous.samplingEnvironmentRate > 0.0
            val previousUri = previous.wrapURL(scriptUrlOptions).toURI()
            val previousTimer = previous.timeToLive
            val hadScript = wasEnabled && wasScriptEnabled
            disableScript = hadScript && !loadScript
            loadScript = loadScript && (!hadScript || previousUri != scriptUri)
            val hadTimer = wasEnabled && previousTimer.value != 0.0
            stopTimer = hadTimer &&
                (!startTimer || startTimer && previousTimer.value != timerSettings.value)
            // Example: 30 s to 60 s sets both stop and start, which restarts the timer. 30 s to 30
            // s sets neither. 30 s to 0 sets stop only.
            startTimer = startTimer && (!hadTimer || previousTimer.value != timerSettings.value)
            val hadHook = wasEnabled && (wasScriptEnabled || wasHookEnabled)
            removeHook = hadHook && !installHook
            // Hooks are installed only if none were expected before. When both the old and new
            // configs need hooks, the existing hook is kept rather than reinstalled.
            installHook = !hadHook && installHook
        }
        if (removeHook) {
            // With no hook recorded there is nothing to undo, so the removal is reported as
            // successful.
            if (hook == null) {
                transition.reportUninstallHooksResult(Result.Success(Unit))
            } else {
                when (val unhooked = RuntimeResultFactory.createResult(hook.webView)) {
                    is Result.Success -> transition.reportUninstallHooksResult(Result.Success(Unit))
                    is Result.Failure -> transition.reportUninstallHooksResult(Result.Failure(unhooked.error))
                }
            }
        }
        if (installHook) {
            // A successful attempt stores its swizzle info in a new WebViewHolder, which is the
            // value getTimeoutMillis later reads.
            val attempt = RuntimeResultFactory.createSwizzleResult()
            when (val hooked = attempt.result) {
                is Result.Success -> transition.reportInstallHooksResult(Result.Success(WebViewHolder(attempt.swizzleInfo)))
                is Result.Failure -> transition.reportInstallHooksResult(Result.Failure(hooked.error))
            }
        }
        if (disableScript) {
            // Disabling the script needs no work here and is reported as successful at once.
            transition.reportRemoveScriptError(Result.Success(Unit))
        }
        if (loadScript) {
            // Signalled before the fetch starts; the result arrives later through
            // CallbackDispatcher on the fetch thread.
            transition.acquire()
            // Converting the URI back to a URL can throw MalformedURLException, which the declared
            // @Throws covers.
            val scriptUrl = scriptUri.toURL()
            fetchScript(scriptUrl, CallbackDispatcher(transition))
        }
        if (stopTimer) {
            // A null timer is skipped. ScheduledThreadPoolExecutor's default policy cancels
            // periodic tasks on shutdown, so no further refreshes run.
            timer?.shutdown()
            transition.reportStopTimerResult(Result.Success(Unit))
        }
        if (startTimer) {
            // Creates a one-thread scheduler. The interval is truncated to whole seconds, so 90.7
            // becomes 90. The first run comes one interval after start, and each later run starts
            // one interval after the previous run ends.
            val service = Executors.newScheduledThreadPool(1)
            val interval = timerSettings.value.toLong()
            service.scheduleWithFixedDelay(SafeRunnable(this), interval, interval, TimeUnit.SECONDS)
            transition.reportStartTimerResult(Result.Success(service))
        }
        // Called last, after every step has reported or, for the script fetch, acquired.
        transition.notifyIfIdle()
    }

    companion object {
        /**
         * Drawn once when the class loads and reused for the rest of the process. Seed A goes into
         * every IntegrationConfig.create, and seed B into every sampled config.
         */
        private val randomSeedA = Random().nextDouble()
        internal val randomSeedB = Random().nextDouble()
        /**
         * Created once when the class loads and shared by sampling, the initialize checks and
         * hooking.
         */
        internal val runtime: Runtime.Environment = Runtime.Environment.create()
        /**
         * Holds the manager only after its first configuration load succeeds. validateNativeAd and
         * loadWebView accept only this slot.
         */
        private var sharedInstance: InstanceHolder? = null
        /**
         * Set as soon as setup begins, before the runtime check and the config fetch. initialize
         * refuses to start again while it is set.
         */
        private var pendingInstance: InstanceHolder? = null
        /**
         * Exposes a handler on the main looper to code outside this companion.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Runs every config and script fetch one at a time, in submission order.
         */
        private val singleThreadExecutor = Executors.newSingleThreadExecutor()
        /**
         * Sends report POSTs on two threads, separate from the fetch thread, so reporting never
         * waits behind a config download.
         */
        private val threadPool = Executors.newFixedThreadPool(2)
        /**
         * A fair one-permit semaphore. It is held from the start of initialize until the runtime
         * check fails or the first config load completes, so a concurrent initialize blocks in
         * acquire.
         */
        private val semaphore = Semaphore(1, true)
        /**
         * Guards sharedInstance and pendingInstance. Each read and write holds it only for that
         * single access.
         */
        private val instanceLock = ReentrantLock()
        private val scriptUrlConfig = SdkVersion()
        private val scriptUrlOptions = SdkVersionInfo()

        /**
         * Returns the holder created by the latest started initialization, which may not have
         * finished loading.
         */
        fun currentPendingInstance(): InstanceHolder? {
            instanceLock.lock()
            val holder = pendingInstance
            instanceLock.unlock()
            return holder
        }

        /**
         * Returns the holder of a fully initialized manager, or null before the first successful
         * load.
         */
        fun currentSharedInstance(): InstanceHolder? {
            instanceLock.lock()
            val holder = sharedInstance
            instanceLock.unlock()
            return holder
        }

        /**
         * Turns the integration sample into a factory. DisabledSample always yields Disabled.
         * UrlSample with enabled set yields the create(true) script with no list check. Otherwise
         * the config policy picks a default, and the include and exclude lists may flip it.
         */
        private fun createScriptFactory(
            sampling: SamplingDecision,
            config: IntegrationConfig
        ): ScriptFactory {
            return when (val sample = sampling.sampleForIntegration) {
                is IntegrationSample.UrlSample -> {
                    if (sample.enabled) {
                        ScriptFactory.ScriptDataFactory(JsBridgeScript.ScriptFactory.create(true))
                    } else {
                        val url = sample.url
                        val primary: EnvironmentMatching
                        val secondary: EnvironmentMatching
                        var inject: Boolean
                        // Only ordinals 0 and 1 are handled. Any other ordinal throws
                        // NoWhenBranchMatchedException.
                        when (config.policy.ordinal) {
                            0 -> {
                                primary = config.includeEnvironment
                                secondary = config.excludeEnvironment
                                inject = true
                            }
                            1 -> {
                                primary = config.excludeEnvironment
                                secondary = config.includeEnvironment
                                inject = false
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A match on the primary list that the secondary list does not override flips the default.
                        if (primary.match(url) && !secondary.match(url)) {
                            inject = !inject
                        }
                        if (inject) {
                            ScriptFactory.ScriptDataFactory(JsBridgeScript.ScriptFactory.create(false))
                        } else {
                            ScriptFactory.Disabled
                        }
                    }
                }
                IntegrationSample.DisabledSample -> ScriptFactory.Disabled
            }
        }

        /**
         * Produces an injector only when the factory is enabled, script data is loaded and
         * config.boot accepts the factory's options. Every other case returns NotInjected without
         * an error.
         */
        private fun createScript(
            scriptFactory: ScriptFactory,
            config: IntegrationConfig,
            scriptConfig: ScriptData?
        ): FiltersAdapterItem {
            return when (scriptFactory) {
                is ScriptFactory.ScriptDataFactory -> {
                    if (scriptConfig == null) {
                        FiltersAdapterItem.NotInjected
                    } else {
                        // A boot failure is dropped and treated like missing script data.
                        val source = when (val payload = config.boot(scriptFactory.options)) {
                            is Result.Success -> scriptConfig.build(payload.value)
                            is Result.Failure -> null
                        }
                        if (source == null) {
                            FiltersAdapterItem.NotInjected
                        } else {
                            FiltersAdapterItem.Injected(ScriptInjector(source))
                        }
                    }
                }
                ScriptFactory.Disabled -> FiltersAdapterItem.NotInjected
            }
        }

        /**
         * Makes two independent choices. With a rate above 0, a fresh random draw samples the
         * page: a rate of 0.25 samples about one page in four. isDebugEnabled alone decides
         * whether list matching runs. With a rate of 0 or less, neither happens, so no script can
         * be injected.
         */
        private fun samplingDecision(
            config: IntegrationConfig,
            url: URL?,
            hasCallback: Boolean
        ): SamplingDecision {
            return if (config.samplingEnvironmentRate > 0.0) {
                val isSampled = Random().nextDouble() < config.samplingEnvironmentRate
                val injectionEnabled = config.isDebugEnabled
                val samplingSample: SamplingResult = if (isSampled) {
                    // Records the URL, the callback flag, both version values, seed B, the extra
                    // settings and the runtime environment into the sample that prepareWebView
                    // reports.
                    SamplingResult.SampledResult(
                        SampledConfig.create(
                            url,
                            hasCallback,
                            scriptUrlConfig.value,
                            scriptUrlOptions.value,
                            randomSeedB,
                            config.integrationSettingsAdditionalConfigs,
                            runtime
                        )
                    )
                } else {
                    SamplingResult.NotSampled
                }
                val sampleData = if (injectionEnabled) {
                    IntegrationSample.UrlSample(url, hasCallback)
                } else {
                    IntegrationSample.DisabledSample
                }
                SamplingDecision(samplingSample, sampleData)
            } else {
                SamplingDecision(SamplingResult.NotSampled, IntegrationSample.DisabledSample)
            }
        }

        /**
         * Adds a random cb query parameter from 0 to 99,999,999 so that caches do not serve a
         * stale config. On success, the fetch runs on the single fetch thread, and the handler
         * receives the URL without the parameter. On failure, the failure is posted to the main
         * thread.
         */
        private fun fetchWithCacheBuster(url: URL, completion: ConfigLoadCallback) {
            val text = url.toString()
            val uri = Uri.parse(text)
            val cacheBusterResult: Result<URL, SdkError> = if (uri == null) {
                Result.Failure(SdkError.CacheBreakerDecompositionError(url))
            } else {
                val builder = uri.buildUpon()
                // appendQueryParameter encodes the value and keeps any query parameters already in
                // the URL.
                builder.appendQueryParameter("cb", Random().nextInt(100000000).toString())
                val modified = builder.build().toString()
                try {
                    Result.Success(URL(modified))
                } catch (e: MalformedURLException) {
                    Result.Failure(SdkError.CacheBreakerCompositionError(url, modified))
                }
            }
            when (cacheBusterResult) {
                is Result.Success -> {
                    val handler = ConfigFetchHandler(completion, url)
                    singleThreadExecutor.execute(UrlFetchTask(cacheBusterResult.value, handler))
                }
                is Result.Failure -> MainThreadExecutor.post(ConfigFetchFailure(completion, url, cacheBusterResult))
            }
        }

        /**
         * Fetches the script URL as given, with no cache-busting parameter, on the same single
         * thread as config fetches.
         */
        private fun fetchScript(url: URL, completion: CallbackDispatcher) {
            val handler = ScriptFetchHandler(url, completion)
            singleThreadExecutor.execute(UrlFetchTask(url, handler))
        }

        /**
         * Requires an initialized shared manager. It serializes the ad data to JSON, round-trips
         * the text through UTF-8 bytes, creates a WebView and loads a page that defines the data
         * as a script variable. Android requires WebView construction on the main thread, so the
         * caller must be there.
         */
        private fun loadWebView(
            adData: NativeAdData,
            context: Context,
            callback: Callback<Result<Boolean, SdkError>>
        ) {
            val emptyMessage = ""
            instanceLock.lock()
            val manager = sharedInstance?.instance
            instanceLock.unlock()
            // Without a shared manager, the call fails with a native-ad error that carries the
            // not-initialized description.
            val result: Result<Unit, SdkError> = if (manager == null) {
                Result.Failure(SdkError.NativeAdDataError(SdkError.NotInitializedError.description))
            } else {
                val encoded: Result<ByteArray, SdkError> = try {
                    when (val bytes = JsonCodecs.Codecs.encodeUtf8(JsonCodecs.json.encodeToString(adData))) {
                        is Result.Success -> Result.Success(bytes.value)
                        is Result.Failure -> Result.Failure(SdkError.EncodingError(bytes.error.description))
                    }
                } catch (e: Throwable) {
                    Result.Failure(SdkError.EncodingError(e.message ?: ""))
                }
                when (encoded) {
                    is Result.Success -> when (val text = JsonCodecs.Codecs.decodeUtf8(encoded.value)) {
                        is Result.Success -> {
                            val view = WebView(context)
                            // Registers the callback before the page loads, so a message arriving
                            // from the page always finds it in webViewCallbacks.
                            manager.stateLock.lock()
                            manager.webViewCallbacks[view] = callback
                            manager.stateLock.unlock()
                            // Loads the inline page with the given base URL as its origin and no
                            // history URL.
                            view.loadDataWithBaseURL(
                                "https://protected-by.lorvemex.com",
                                "<html><head></head><body><script>var a = " + jsonForScriptElement(text.value) +
                                    "</script></body></html>",
                                "text/html",
                                "UTF-8",
                                null
                            )
                            Result.Success(Unit)
                        }
                        is Result.Failure -> Result.Failure(text.error)
                    }
                    is Result.Failure -> Result.Failure(
                        SdkError.NativeAdDataError(encoded.error.message ?: emptyMessage)
                    )
                }
            }
            // Only failures are reported here. A successful load reports later, when the page's
            // message reaches handleWebViewMessage.
            if (result is Result.Failure) {
                callback.accept(Result.Failure(result.error))
            }
        }

        // JSON text placed inside a script element must not contain markup delimiters.
        private fun jsonForScriptElement(json: String): String =
            json.replace("<", "\\u003c")
                .replace(">", "\\u003e")
                .replace("&", "\\u0026")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")

        /**
         * Serializes the report to JSON, then to UTF-8 bytes, then to base64, and posts the result
         * to the config's werrorURL on the report pool. A failure at any stage drops the report
         * silently, and the caller receives no outcome either way.
         */
        private fun sendReport(report: Report, config: IntegrationConfig) {
            val encoded: Result<ByteArray, SdkError> = try {
                when (val bytes = JsonCodecs.Codecs.encodeUtf8(JsonCodecs.json.encodeToString(report))) {
                    is Result.Success -> Result.Success(bytes.value)
                    is Result.Failure -> Result.Failure(SdkError.EncodingError(bytes.error.description))
                }
            } catch (e: Throwable) {
                Result.Failure(SdkError.EncodingError(e.message ?: ""))
            }
            if (encoded is Result.Success) {
                val body = JsonCodecs.Codecs.encodeBase64(encoded.value)
                if (body is Result.Success) {
                    threadPool.execute(HttpPostTask(config.werrorURL, body.value))
                }
            }
        }

        /**
         * Starts setup and returns at once. Synchronous failures reach callback on the calling
         * thread. The final result, success or a load failure, is posted to the main thread after
         * the config load.
         */
        @JvmStatic
        fun initialize(
            settings: SettingsConfig,
            callback: Callback<Result<ProtectionManager, SdkError>>?
        ) {
            val result: Result<Unit, SdkError> = try {
                // Captures an interrupt instead of rethrowing it. No permit is held in that case,
                // so none is released.
                val interruption: Throwable? = try {
                    semaphore.acquire()
                    null
                } catch (e: InterruptedException) {
                    e
                }
                if (interruption == null) {
                    instanceLock.lock()
                    val instance = sharedInstance
                    instanceLock.unlock()
                    // Each early exit after acquire releases the permit before failing, so later
                    // calls do not block.
                    if (instance != null) {
                        semaphore.release()
                        Result.Failure(SdkError.AlreadyInitializedError)
                    } else {
                        instanceLock.lock()
                        val pending = pendingInstance
                        instanceLock.unlock()
                        if (pending == null) {
                            val details = runtime.android
                            runtime.sdkVersionString
                            details.manufacturer
                            details.model
                            details.versionCodename
                            details.versionIncremental
                            details.versionSDKInt
                            details.versionRelease
                            details.utsSysname
                            details.utsMachine
                            details.utsRelease
                            details.utsVersion
                            // The manager exists and is published as pending before
                            // Runtime.initialize runs. A runtime failure still leaves it set as
                            // pending.
                            val manager = ProtectionManager(settings)
                            val nextInstance = InstanceHolder(manager)
                            instanceLock.lock()
                            pendingInstance = nextInstance
                            instanceLock.unlock()
                            when (val runtimeCheck = Runtime.initialize()) {
                                is Result.Success -> {
                                    // Runs when the first config load completes. Only on success
                                    // is the manager promoted to sharedInstance. The permit is
                                    // released on both paths, and the result is posted to the main
                                    // thread.
                                    manager.loadInitialConfig(object : Callback<Result<Unit, SdkError>> {
                                        override fun accept(value: Result<Unit, SdkError>) {
                                            val initResult: Result<ProtectionManager, SdkError> = try {
                                                when (value) {
                                                    is Result.Success -> {
                                                        instanceLock.lock()
                                                        sharedInstance = InstanceHolder(manager)
                                                        instanceLock.unlock()
                                                        semaphore.release()
                                                        Result.Success(manager)
                                                    }
                                                    is Result.Failure -> {
                                                        semaphore.release()
                                                        Result.Failure(value.error)
                                                    }
                                                }
                                            } catch (e: Throwable) {
                                                Log.e("Lorvemex", "Unexpected error $e")
                                                Result.Failure(SdkError.UnexpectedError(e))
                                            }
                                            MainThreadExecutor.post(ResultCallbackRunner(callback, initResult))
                                        }
                                    })
                                    // Success here means only that loading has started. The real
                                    // outcome arrives through the load callback.
                                    Result.Success(Unit)
                                }
                                is Result.Failure -> {
                                    semaphore.release()
                                    Result.Failure(runtimeCheck.error)
                                }
                            }
                        } else {
                            semaphore.release()
                            Result.Failure(SdkError.AlreadyInitializingError)
                        }
                    }
                } else {
                    Result.Failure(SdkError.InitializationInterruptedError(interruption.localizedMessage ?: ""))
                }
            } catch (e: Throwable) {
                Log.e("Lorvemex", "Unexpected error $e")
                Result.Failure(SdkError.UnexpectedError(e))
            }
            // Only failures found before the load begins are delivered here, directly and without
            // posting to the main thread.
            if (result is Result.Failure && callback != null) {
                callback.accept(Result.Failure(result.error))
            }
        }

        /**
         * Checks that the ad object is a NativeAd and reads body, headline, call-to-action,
         * advertiser and image URIs through reflection. It then passes them to loadWebView. The
         * labelled run block lets each check return early from the block without leaving the
         * function.
         */
        @JvmStatic
        fun validateNativeAd(
            nativeAd: NativeAdResult,
            context: Context,
            completion: Callback<Result<Boolean, SdkError>>
        ) {
            val result: Result<Unit, SdkError> = try {
                run<Result<Unit, SdkError>> inspect@{
                    when (nativeAd) {
                        is NativeAdResult.Success -> {
                            val baseClassResult: Result<Class<*>, SdkError> = try {
                                // Referencing the class literal is wrapped so that a failure to
                                // load the class becomes an SdkError instead of an exception.
                                Result.Success(NativeAd::class.java)
                            } catch (e: Throwable) {
                                Result.Failure(SdkError.NativeAdGcError(e.message ?: ""))
                            }
                            val baseClass = when (baseClassResult) {
                                is Result.Success -> baseClassResult.value
                                is Result.Failure -> return@inspect Result.Failure(baseClassResult.error)
                            }
                            val ad = nativeAd.nativeAdObject
                            val adClass = ad.javaClass
                            // A class mismatch fails with NativeAdUcError. Below, that error alone
                            // also triggers a report.
                            if (!baseClass.isAssignableFrom(adClass)) {
                                return@inspect Result.Failure(SdkError.NativeAdUcError(adClass, baseClass))
                            }
                            val methodsResult: Result<Array<Method>, SdkError> = try {
                                // declaredMethods returns only methods declared on the runtime
                                // class itself, not inherited ones. The five getters must
                                // therefore be declared on the concrete ad class.
                                Result.Success(adClass.declaredMethods)
                            } catch (e: Throwable) {
                                Result.Failure(SdkError.NativeAdLmError(e.message ?: ""))
                            }
                            val methods = when (methodsResult) {
                                is Result.Success -> methodsResult.value
                                is Result.Failure -> return@inspect Result.Failure(methodsResult.error)
                            }
                            var imagesMethod: Method? = null
                            var bodyMethod: Method? = null
                            var headlineMethod: Method? = null
                            var advertiserMethod: Method? = null
                            var callToActionMethod: Method? = null
                            var duplicate: SdkError? = null
                            // Each of the five names must appear exactly once. A second method
                            // with the same name, such as an overload, stops the scan with
                            // NativeAdMmError for that name.
                            for (method in methods) {
                                when (method.name) {
                                    "getCallToAction" -> {
                                        if (callToActionMethod == null) {
                                            callToActionMethod = method
                                        } else {
                                            duplicate = SdkError.NativeAdMmError(adClass, "getCallToAction")
                                            break
                                        }
                                    }
                                    "getAdvertiser" -> {
                                        if (advertiserMethod == null) {
                                            advertiserMethod = method
                                        } else {
                                            duplicate = SdkError.NativeAdMmError(adClass, "getAdvertiser")
                                            break
                                        }
                                    }
                                    "getBody" -> {
                                        if (bodyMethod == null) {
                                            bodyMethod = method
                                        } else {
                                            duplicate = SdkError.NativeAdMmError(adClass, "getBody")
                                            break
                                        }
                                    }
                                    "getImages" -> {
                                        if (imagesMethod == null) {
                                            imagesMethod = method
                                        } else {
                                            duplicate = SdkError.NativeAdMmError(adClass, "getImages")
                                            break
                                        }
                                    }
                                    "getHeadline" -> {
                                        if (headlineMethod == null) {
                                            headlineMethod = method
                                        } else {
                                            duplicate = SdkError.NativeAdMmError(adClass, "getHeadline")
                                            break
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                            if (duplicate != null) {
                                return@inspect Result.Failure(duplicate)
                            }
                            // Missing getters are checked in this order, and the first missing one
                            // is reported with its short code.
                            val body = bodyMethod
                                ?: return@inspect Result.Failure(SdkError.NativeAdMsError(adClass, "GBM"))
                            val headline = headlineMethod
                                ?: return@inspect Result.Failure(SdkError.NativeAdMsError(adClass, "GHM"))
                            val callToAction = callToActionMethod
                                ?: return@inspect Result.Failure(SdkError.NativeAdMsError(adClass, "GCTAM"))
                            val advertiser = advertiserMethod
                                ?: return@inspect Result.Failure(SdkError.NativeAdMsError(adClass, "GAM"))
                            val images = imagesMethod
                                ?: return@inspect Result.Failure(SdkError.NativeAdMsError(adClass, "GIM"))

                            // Reads a text property of the ad through reflection.
                            fun readText(method: Method, code: String): Result<String?, SdkError> = try {
                                when (val value = method.invoke(ad)) {
                                    null -> Result.Success(null)
                                    is String -> Result.Success(value)
                                    else -> Result.Failure(SdkError.NativeAdOtError(adClass, value, code))
                                }
                            } catch (e: Throwable) {
                                Result.Failure(SdkError.NativeAdMcError(adClass, code, e.message ?: ""))
                            }

                            // All five getters are called before any result is checked. Failures
                            // are then reported in the order body, headline, call-to-action,
                            // advertiser, images.
                            val bodyResult = readText(body, "GBM")
                            val headlineResult = readText(headline, "GHM")
                            val callToActionResult = readText(callToAction, "GCTAM")
                            val advertiserResult = readText(advertiser, "GAM")
                            val imagesResult: Result<List<*>?, SdkError> = try {
                                when (val value = images.invoke(ad)) {
                                    null -> Result.Success(null)
                                    is List<*> -> Result.Success(value)
                                    else -> Result.Failure(SdkError.NativeAdOtError(adClass, value, "GIM"))
                                }
                            } catch (e: Throwable) {
                                Result.Failure(SdkError.NativeAdMcError(adClass, "GIM", e.message ?: ""))
                            }

                            val bodyText = when (bodyResult) {
                                is Result.Success -> bodyResult.value
                                is Result.Failure -> return@inspect Result.Failure(bodyResult.error)
                            }
                            val headlineText = when (headlineResult) {
                                is Result.Success -> headlineResult.value
                                is Result.Failure -> return@inspect Result.Failure(headlineResult.error)
                            }
                            val callToActionText = when (callToActionResult) {
                                is Result.Success -> callToActionResult.value
                                is Result.Failure -> return@inspect Result.Failure(callToActionResult.error)
                            }
                            val advertiserText = when (advertiserResult) {
                                is Result.Success -> advertiserResult.value
                                is Result.Failure -> return@inspect Result.Failure(advertiserResult.error)
                            }
                            val imageList = when (imagesResult) {
                                is Result.Success -> imagesResult.value
                                is Result.Failure -> return@inspect Result.Failure(imagesResult.error)
                            }

                            // A null image list gives an empty URL list, and null entries and null
                            // URIs are skipped. Each image must declare getUri returning an
                            // android.net.Uri. Example: images a, null and b, with b's URI null,
                            // give just a's URI string.
                            val imageUrls: Result<List<String>, SdkError> = if (imageList != null) {
                                val urls = ArrayList<String>()
                                var failure: SdkError? = null
                                for (image in imageList) {
                                    if (image == null) {
                                        continue
                                    }
                                    val imageMethods: Result<Array<Method>, SdkError> = try {
                                        Result.Success(image.javaClass.declaredMethods)
                                    } catch (e: Throwable) {
                                        Result.Failure(SdkError.NativeAdIlmError(adClass, image, e.message ?: ""))
                                    }
                                    when (imageMethods) {
                                        is Result.Success -> {
                                            // Unlike the getters above, the first getUri found is
                                            // used and overloads are not rejected.
                                            val uriMethod = imageMethods.value.firstOrNull { it.name == "getUri" }
                                            if (uriMethod == null) {
                                                failure = SdkError.NativeAdImsError(adClass, image)
                                                break
                                            }
                                            val uriResult: Result<Any?, SdkError> = try {
                                                Result.Success(uriMethod.invoke(image))
                                            } catch (e: Throwable) {
                                                Result.Failure(
                                                    SdkError.NativeAdImcError(adClass, image, e.message ?: "")
                                                )
                                            }
                                            when (uriResult) {
                                                is Result.Success -> {
                                                    val uri = uriResult.value ?: continue
                                                    if (uri is Uri) {
                                                        urls.add(uri.toString())
                                                        continue
                                                    }
                                                    failure = SdkError.NativeAdOtMultiError(adClass, image, uri)
                                                    break
                                                }
                                                is Result.Failure -> {
                                                    failure = uriResult.error
                                                    break
                                                }
                                            }
                                        }
                                        is Result.Failure -> {
                                            failure = imageMethods.error
                                            break
                                        }
                                    }
                                }
                                if (failure == null) {
                                    Result.Success(urls)
                                } else {
                                    Result.Failure(failure)
                                }
                            } else {
                                Result.Success(emptyList())
                            }

                            // On success, the completion is wrapped so that every verdict from
                            // loadWebView, including its own failures, is posted to the main
                            // thread.
                            when (imageUrls) {
                                is Result.Success -> {
                                    loadWebView(
                                        NativeAdData(
                                            bodyText,
                                            headlineText,
                                            callToActionText,
                                            advertiserText,
                                            imageUrls.value
                                        ),
                                        context,
                                        object : Callback<Result<Boolean, SdkError>> {
                                            override fun accept(value: Result<Boolean, SdkError>) {
                                                MainThreadExecutor.post(BooleanResultCallbackRunner(completion, value))
                                            }
                                        }
                                    )
                                    Result.Success(Unit)
                                }
                                is Result.Failure -> Result.Failure(imageUrls.error)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e("Lorvemex", "Unexpected error $e")
                Result.Failure(SdkError.UnexpectedError(e))
            }

            // Failures found before loadWebView reach completion directly on the calling thread. A
            // class mismatch is also reported when a shared manager exists. A failure while
            // reporting is only logged and does not stop the completion.
            if (result is Result.Failure) {
                val error = result.error
                try {
                    if (error is SdkError.NativeAdUcError) {
                        instanceLock.lock()
                        val manager = sharedInstance?.instance
                        instanceLock.unlock()
                        if (manager != null) {
                            val report = Report.ofUnexpectedClass(manager.state.appKey, error.type)
                            sendReport(report, manager.state)
                        }
                    }
                } catch (e: Throwable) {
                    Log.e("Lorvemex", "Unexpected error $e")
                }
                completion.accept(Result.Failure(error))
            }
        }
    }
}

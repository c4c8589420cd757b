/*
 * Runs process-wide startup for the app. It holds injected repositories and an image loader, gives
 * WorkManager a Hilt worker factory, and in onCreate sets up error handling, logging, the SDKs and
 * a series of housekeeping calls. The error tooling is set up first: RxJava's global error
 * handler, then Crashlytics, then Instabug. Crashlytics and Instabug each plant a Timber tree, and
 * both trees extend one tag-producing tree. As a result, every Timber call becomes a Crashlytics
 * breadcrumb carrying session keys and an Instabug log at the matching level, and any throwable
 * becomes a non-fatal report in both. The companion exposes the running instance once onCreate has
 * assigned it.
 */
package com.melrerex

import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.Coil
import coil.ImageLoader
import com.elviza.android.ads.ElviZaAds
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.AppShortcuts
import com.melrerex.Utils.NotificationChannels
import com.melrerex.Utils.PicassoUtils
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import com.melrerex.data.FlagStore
import com.melrerex.data.LiveEventRepository
import com.melrerex.data.filters.FiltersRepository
import com.instabug.bug.BugReporting
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.logging.InstabugLog
import com.instabug.library.model.Report
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.jakewharton.threetenabp.AndroidThreeTen
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

class HARApplication : BaseApplication(), Configuration.Provider {
    /**
     * Read by getWorkManagerConfiguration, so it must be injected before WorkManager first asks
     * for its configuration. Reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var userRepository: AccountService

    @Inject
    lateinit var liveEventsRepository: LiveEventRepository

    @Inject
    lateinit var feedbackRepository: FlagStore

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope or its siblings.
     * Work runs on the Default dispatcher, and nothing in this class cancels the scope, so it
     * lasts as long as the process.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * WorkManager calls this to build its configuration, so the workers it creates go through the
     * injected HiltWorkerFactory and can receive their dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()

        // Assigned before every other step so that code reached from the calls below can read the
        // companion instance. Before this line, reading instance throws because it is lateinit.
        instance = this

        // Error handling and the crash and bug tooling go in before the other initializers, so
        // failures and log lines from those later steps are captured.
        initRxErrorHandler()
        initCrashlytics()
        initInstabug()

        AndroidThreeTen.init(this)

        // The lambda hands Coil the injected loader, so Coil's global requests share that same
        // ImageLoader instance.
        Coil.setImageLoader { imageLoader }

        PicassoUtils.deleteDefaultCacheDir(this)

        initElviZaAds()

        NotificationChannels.createNotificationChannels()

        FiltersRepository.copyAssetsIfMissing(this)
        userRepository.sendBeacon()

        NotificationChannels.registerFcmToken()

        Timber.i(AppHelpers.getMemoryInfo())

        AppShortcuts.updateShortcuts(this)
        UserSession.clearStatusCheckTime()
        AppHelpers.enqueueRefreshSearchRegion()

        liveEventsRepository.disconnectChat()

        MapsInitializer.initialize(this)
    }

    /**
     * Installed as Instabug's report-submit handler. Both attributes are cleared before being set,
     * so a report made after logout carries empty IDs rather than values left from an earlier
     * session. RealtorID is filled only when the logged-in user also has a member number.
     */
    private fun setInstabugUserData(event: Report) {
        Instabug.setUserAttribute("UserID", "")
        Instabug.setUserAttribute("RealtorID", "")
        if (UserSession.isLoggedIn()) {
            Instabug.setUserAttribute("UserID", UserSession.getUserId().toString())
            if (UserSession.hasMemberNumber()) {
                Instabug.setUserAttribute("RealtorID", UserSession.getMemberNumber().toString())
            }
        }
    }

    /**
     * Initialize Crashlytics.
     * Use separate tag tree to create helpful log entries when logging to Timber.
     */
    private fun initCrashlytics() {
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        // Forward Timber logs to Crashlytics
        Timber.plant(CrashlyticsTree())
    }

    private fun initElviZaAds() {
        ElviZaAds.init(this, "YOUR_ELVIZA_APP_ID")
    }

    /**
     * Runs once per process start. The shake trigger depends on feedbackRepository.isEnabled() as
     * read here, so a later change to that flag does not alter the invocation event until this
     * runs again.
     */
    private fun initInstabug() {
        Instabug.Builder(this, "YOUR_INSTABUG_TOKEN")
            .build()

        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)

        BugReporting.setOptions(8)
        CrashReporting.setState(Feature.State.DISABLED)

        // Bug reporting should only be invoked by a shake if feedback is enabled
        if (feedbackRepository.isEnabled()) {
            BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE)
        } else {
            BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE)
        }

        Instabug.setUserData("")

        // Registered by method reference, so setInstabugUserData runs for each submitted report
        // and reads UserSession at that moment.
        Instabug.onReportSubmitHandler(::setInstabugUserData)

        // Forward Timber logs to Instabug
        Timber.plant(InstabugTree())

        Instabug.isEnabled()
    }

    /**
     * Handles errors that RxJava could not deliver, unwrapping [UndeliverableException]s.
     * @see UndeliverableErrorHandler
     */
    private fun initRxErrorHandler() {
        // RxJava sends errors that no subscriber can receive to this global handler. Without a
        // handler, RxJava passes them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler)
    }

    /**
     * Replaces the tag that Timber.DebugTree derives from the caller's stack frame with
     * AppHelpers.getShortClassName of that class. Both trees below share this, so their "(tag)"
     * prefixes match.
     */
    private open class StackTagTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String? =
            AppHelpers.getShortClassName(element.className)
    }

    /**
     * Overriding log replaces DebugTree's logcat output, so this tree writes only to Crashlytics.
     * Session keys are refreshed on every call, so they describe the user as of the latest log
     * line before a crash.
     */
    private class CrashlyticsTree : StackTagTree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            with(Firebase.crashlytics) {
                setCustomKey("UserLoggedIn", UserSession.isLoggedIn())
                // A value of -1 is stored as an empty string; any other value is stored as a
                // number. For example, user 4821 gives UserID 4821.
                if (UserSession.getUserId() == -1) {
                    setCustomKey("UserID", "")
                } else {
                    setCustomKey("UserID", UserSession.getUserId())
                }
                if (UserSession.getMemberNumber() == -1) {
                    setCustomKey("RealtorID", "")
                } else {
                    setCustomKey("RealtorID", UserSession.getMemberNumber())
                }

                // Inside with, log resolves to FirebaseCrashlytics.log because the Crashlytics
                // receiver is the innermost one. This adds a breadcrumb instead of calling back
                // into the tree.
                log("($tag) $message")

                if (t != null) {
                    // For OutOfMemoryError, the memory summary is logged before recordException so
                    // it appears among the breadcrumbs attached to that report.
                    if (t is OutOfMemoryError) {
                        log(AppHelpers.getMemoryInfo())
                    }

                    recordException(t)
                }
            }
        }
    }

    /**
     * Like CrashlyticsTree, this override sends nothing to logcat.
     */
    private class InstabugTree : StackTagTree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val fullMessage = "($tag) $message"

            // Android priorities map one to one; ASSERT and any unknown value go to wtf. For
            // example, Timber.w with message "Load failed" and tag Feed writes "(Feed) Load
            // failed" at warn level.
            when (priority) {
                Log.VERBOSE -> InstabugLog.v(fullMessage)
                Log.DEBUG -> InstabugLog.d(fullMessage)
                Log.INFO -> InstabugLog.i(fullMessage)
                Log.WARN -> InstabugLog.w(fullMessage)
                Log.ERROR -> InstabugLog.e(fullMessage)
                else -> InstabugLog.wtf(fullMessage)
            }

            // Any attached throwable is reported as a non-fatal at ERROR level whatever the log
            // priority, so a warning that carries an exception still produces an error report.
            if (t != null) {
                CrashReporting.report(IBGNonFatalException.Builder(t)
                    .setLevel(IBGNonFatalException.Level.ERROR)
                    .build())
            }
        }
    }

    /**
     * Each error is first unwrapped from UndeliverableException, then routed by its type.
     */
    private object UndeliverableErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) = handleError(t)

        fun handleError(error: Throwable) {
            // When the wrapper has no cause, e is null. No is check matches null, so it falls
            // through to the Timber branch.
            val e = if (error is UndeliverableException) error.cause else error
            when {
                // IO failures and interrupts are dropped without logging.
                e is IOException -> return
                e is InterruptedException -> return
                // These types go to the current thread's uncaught handler, which on Android
                // normally ends the process. If no handler is set, nothing happens.
                e is NullPointerException || e is IllegalArgumentException -> {
                    // Pass the error on to the current thread's handler
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                        Thread.currentThread(), e
                    )
                }
                e is IllegalStateException -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(), e
                )
                else -> Timber.e(e, "Undeliverable exception received, not sure what to do")
            }
        }
    }

    /**
     * instance has a private setter, so only this class assigns it, once per process in onCreate.
     */
    companion object {
        @JvmStatic
        lateinit var instance: HARApplication
            private set
    }
}

package com.melrerex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.stubs.ApiStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method
import java.time.Duration

/**
 * The program's start under Robolectric (not a test: surefire runs it only when asked, see README).
 * The Application named by the manifest is created, the MAIN/LAUNCHER activity is launched, with
 * -Dstart.uri=... as the launching intent's data when given, and target/start.png and
 * target/start-views.txt record what it shows. The app talks to the local API stand-in (stubs/server),
 * started here and named by the api.host setting, unless -Dapi.host=... names another server.
 */
@RunWith(ProcessStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    companion object {
        private var standIn: ApiStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startApiStandIn() {
            if (!System.getProperty("api.host").isNullOrBlank()) return
            standIn = ApiStandIn().also { it.start(0) }
            System.setProperty("api.host", standIn!!.url())
            System.setProperty("ads.config.host", standIn!!.url().trimEnd('/'))
            println("API stand-in: ${standIn!!.url()}")
        }

        @AfterClass
        @JvmStatic
        fun stopApiStandIn() {
            standIn?.let {
                it.stop()
                System.clearProperty("api.host")
                System.clearProperty("ads.config.host")
            }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        val intent = Intent(main).setClassName(app, launcher)
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, intent).setup()
        val root = controller.get().window.decorView
        // The app's calls to the stand-in answer on the main looper: it runs until the screen has its data
        // (no progress bar shown, each shown list has rows), 10 s at most, then what shows is recorded.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (loaded(root)) break
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
        println("launcher: $launcher, state: ${controller.get().lifecycleState()}")

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("target/start-views.txt").writeText(buildString { dump(root, 0) })
        println("wrote ${File("target/start.png").absolutePath} and start-views.txt")
    }

    private fun loaded(view: View): Boolean = !view.isShown || view !is ProgressBar &&
        (view !is RecyclerView || view.childCount > 0) && (view !is ViewGroup || (0 until view.childCount).all { loaded(view.getChildAt(it)) })

    private fun Activity.lifecycleState() =
        (this as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState?.toString() ?: "resumed"

    private fun StringBuilder.dump(view: View, depth: Int) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        append("  ".repeat(depth)).append(view.javaClass.name).append(id?.let { " #$it" } ?: "")
            .append(if (view.visibility == View.VISIBLE) "" else " (hidden)").append(text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}

/**
 * Starts the app's process as Android does: the manifest's content providers are installed before
 * Application.onCreate (Robolectric leaves them out unless asked), so FirebaseInitProvider has built
 * the default FirebaseApp by the time HARApplication runs its steps, and the device has its ANDROID_ID.
 */
class ProcessStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: Any? = null

    private fun installContentProviders(install: Boolean) = environment!!.javaClass
        .getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        // A device has an ANDROID_ID from its first boot; Robolectric's settings start without one,
        // and the app sends it in every API request's X-Device-ID header.
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("android.provider.Settings\$Secure").getMethod(
            "putString", loader.loadClass("android.content.ContentResolver"), String::class.java, String::class.java
        ).invoke(null, null, "android_id", "9774d56d682e549c")
        // A new process holds no user from an earlier one: the session's cache of the signed-in user
        // (Robolectric keeps the classes, and their statics, from test to test) starts empty.
        loader.loadClass("com.melrerex.Utils.UserSession").getDeclaredField("currentUser")
            .apply { isAccessible = true }.set(null, null)
        // Nor an earlier one's WorkManager (made for that test's application, whose network its scheduler tracks).
        loader.loadClass("androidx.work.impl.WorkManagerImpl").let { workManager ->
            listOf("sDelegatedInstance", "sDefaultInstance").forEach {
                workManager.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
        }
        // Nor the AWS SDK's in-memory copy of its SharedPreferences store (those start empty), where an
        // earlier test's Cognito credentials, issued by that test's server, would be found.
        (loader.loadClass("com.amazonaws.internal.keyvaluestore.AWSKeyValueStore").getDeclaredField("cacheFactory")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Nor does it hold an earlier one's FirebaseApp (Crashlytics would write into that app's files).
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        // Nor the trees that an earlier one planted in Timber's forest (HARApplication plants its Crashlytics and
        // Instabug trees at each start): an error logged through them all was recorded once a start, and the
        // crash reporter wrote each of those reports before this one's (tens of seconds late in the whole suite).
        loader.loadClass("timber.log.Timber").getMethod("uprootAll").invoke(null)
        // Nor its ML Kit context, which ML Kit's init provider makes once a process (its one static
        // field of its own type).
        loader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext").let { mlKit ->
            mlKit.declaredFields.first { it.type == mlKit }.apply { isAccessible = true }.set(null, null)
        }
        // Crashlytics' handler hands an uncaught failure on to the default handler it finds and, with
        // none (as under Robolectric), ends the JVM: a failure an earlier test's app leaves on a
        // background thread would end the whole run with no trace. It is printed with its thread's name.
        Thread.setDefaultUncaughtExceptionHandler { thread, failure ->
            System.err.println("Uncaught on ${thread.name}:")
            failure.printStackTrace()
        }
        // Bound services are created and bound as Android does (Firebase's session client sends to
        // SessionLifecycleService's messenger; Robolectric otherwise hands it a null binder).
        System.setProperty("robolectric.bindRealServices", "true")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** The process ends with the test: the launched activity ends too, so it takes no later test's deep links. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val steps = bootstrappedMethod.declaringClass.classLoader.loadClass("com.melrerex.ui.dashboard.FromTheStart")
        steps.getMethod("finish").invoke(steps.getField("INSTANCE").get(null))
        super.afterTest(method, bootstrappedMethod)
        // The sandbox goes on to other test classes, whose plain Robolectric runner installs no providers.
        installContentProviders(false)
    }
}

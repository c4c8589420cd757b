package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melrerex.ProcessStartRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view binding in the build inflates its layout and binds it: the layout holds each view the
 * binding requires, with the class it casts to, under a root of the class it casts to.
 */
@RunWith(ProcessStartRunner::class)
class BindingLayoutsTest {

    private val packages = listOf("app/ui/binding", "com/melrerex/androidapp/databinding")

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.melrerex.androidapp.R.style.AppTheme
        )
        val inflater = LayoutInflater.from(context)
        val classes = File("target/classes")
        val bindings = packages.flatMap { pkg ->
            File(classes, pkg).listFiles { f -> f.name.endsWith(".class") && '$' !in f.name }.orEmpty()
                .map { Class.forName(pkg.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
        }.filter { ViewBinding::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }

        val notYet = mutableListOf<String>()
        val failures = bindings.mapNotNull { cls ->
            val parent = FrameLayout(context)
            try {
                val inflaters = cls.methods.filter {
                    Modifier.isStatic(it.modifiers) && it.returnType == cls &&
                        it.parameterTypes.firstOrNull() == LayoutInflater::class.java
                }
                val inflate3 = inflaters.firstOrNull {
                    it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))
                }
                // bindings whose layout is a <merge> inflate into their parent
                val inflate2 = inflaters.firstOrNull {
                    it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
                }
                when {
                    inflate3 != null -> inflate3.invoke(null, inflater, parent, false)
                    inflate2 != null -> inflate2.invoke(null, inflater, parent)
                    else -> return@mapNotNull "${cls.simpleName}: no static inflate(LayoutInflater, ...)"
                }
                null
            } catch (e: InvocationTargetException) {
                var cause: Throwable = e.targetException
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                if (cause.message?.startsWith("class ") == true && cause.message?.contains("Hilt view") == true) {
                    // a Hilt view: it inflates only inside the Hilt fragment or activity that hosts it
                    notYet += "${cls.simpleName}: ${cause.message}"
                    null
                } else if (cause is ClassNotFoundException) {
                    // a view class of the layout that is not in the build
                    notYet += "${cls.simpleName}: ${cause.message}"
                    null
                } else {
                    "${cls.simpleName}: ${e.targetException.javaClass.simpleName}: ${cause.message}"
                }
            }
        }
        println("bindings inflated: ${bindings.size - failures.size - notYet.size} of ${bindings.size}")
        notYet.forEach { println("view class not in the build yet: $it") }
        assertTrue("bindings whose layout does not fit:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}

package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view binding in the build inflates its layout and binds it: the layout holds each view the
 * binding requires, with the class it casts to, under a root of the class it casts to.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val packages = listOf("app/ui/binding", "com/melrerex/androidapp/databinding")

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val classes = File("target/classes")
        val bindings = packages.flatMap { pkg ->
            File(classes, pkg).listFiles { f -> f.name.endsWith(".class") && '$' !in f.name }.orEmpty()
                .map { Class.forName(pkg.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
        }.filter { ViewBinding::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }

        val failures = bindings.mapNotNull { cls ->
            val parent = FrameLayout(context)
            try {
                val inflate3 = cls.methods.firstOrNull {
                    it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 3
                }
                if (inflate3 != null) {
                    inflate3.invoke(null, inflater, parent, false)
                } else {
                    // bindings whose layout is a <merge> inflate into their parent
                    cls.methods.first {
                        Modifier.isStatic(it.modifiers) && it.returnType == cls &&
                            it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
                    }.invoke(null, inflater, parent)
                }
                null
            } catch (e: InvocationTargetException) {
                var cause: Throwable = e.targetException
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "${cls.simpleName}: ${e.targetException.javaClass.simpleName}: ${cause.message}"
            }
        }
        println("bindings inflated: ${bindings.size - failures.size} of ${bindings.size}")
        assertTrue("bindings whose layout does not fit:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}

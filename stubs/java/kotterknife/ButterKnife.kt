// Stand-in for Kotterknife (Jake Wharton's view-binding property delegates), which was never
// published to a registry. Only the delegates the app calls: bindView for activities, views and
// Conductor controllers.
package kotterknife

import android.app.Activity
import android.view.View
import com.bluelinelabs.conductor.Controller
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    Lazy { activity, property -> activity.findViewById<V>(id) ?: viewNotFound(id, property) }

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    Lazy { view, property -> view.findViewById<V>(id) ?: viewNotFound(id, property) }

/** A controller's view is rebuilt on every attach, so the view is looked up on each read. */
fun <V : View> Controller.bindView(id: Int): ReadOnlyProperty<Controller, V> =
    ReadOnlyProperty { controller, property ->
        controller.view?.findViewById<V>(id) ?: viewNotFound(id, property)
    }

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object EMPTY

    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}

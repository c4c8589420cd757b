package com.bluelinelabs.conductor.butterknife

import android.view.View
import com.bluelinelabs.conductor.Controller
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view of the controller's current view, found by id on each read: a controller's view is
 * destroyed and inflated again (e.g. when it is pushed back), so a found view is not kept.
 */
fun <V : View> Controller.d(id: Int): ReadOnlyProperty<Controller, V> =
    ReadOnlyProperty { controller: Controller, property: KProperty<*> ->
        @Suppress("UNCHECKED_CAST")
        controller.view?.findViewById<View>(id) as V?
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

package com.melrerex.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until the view is destroyed, so
 * a binding never outlives its view.
 */
class ViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val view = fragment.requireView()
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        return viewBindingFactory(view).also { newBinding ->
            binding = newBinding
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    viewLifecycle.removeObserver(this)
                    // Cleared after onDestroyView has run, which may still read the binding.
                    mainHandler.post { if (binding === newBinding) binding = null }
                }
            })
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

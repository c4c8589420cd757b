package com.melrerex.ui.base

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Property delegate for ViewBinding
 */
fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingFactory: (View) -> T): ViewBindingProperty<T> =
    ViewBindingProperty(this, viewBindingFactory)

/**
 * Property delegate for ViewBinding
 */
fun <T : ViewBinding> AppCompatActivity.activityViewBinding(
    bindingInflater: (LayoutInflater) -> T
): Lazy<T> = lazy(mode = LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }

/**
 * Property delegate for ViewBinding, as fragmentViewBinding.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ViewBindingProperty<T> =
    fragmentViewBinding(viewBindingFactory)

/**
 * Property delegate for ViewBinding, as fragmentViewBinding.
 */
fun <T : ViewBinding> Fragment.bindings(viewBindingFactory: (View) -> T): ViewBindingProperty<T> =
    fragmentViewBinding(viewBindingFactory)

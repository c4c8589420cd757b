/*
 * Returns the ViewModelStore of the lazily resolved owner, and reads the lazy value only when
 * invoked.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentStoreProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() = viewModelLazy.value.viewModelStore
}

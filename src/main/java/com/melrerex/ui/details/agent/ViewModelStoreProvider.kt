/*
 * Supplies the ViewModelStore of the lazily resolved owner and resolves that owner on the first
 * call.
 */
package com.melrerex.ui.details.agent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}

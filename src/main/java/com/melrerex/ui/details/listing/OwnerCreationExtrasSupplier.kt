/*
 * Resolves CreationExtras in a fixed order: the optional producer's result first, then the owner's
 * default extras, then an empty set.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var result: CreationExtras? = null

        extrasProducer?.let {
            result = it.invoke()
        }
        // An absent producer and a producer that returns null both fall through to the owner.
        if (result == null) {
            val owner = viewModelLazy.value
            result = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
        // Every path above assigns a non-null value, so this check does not throw.
        return checkNotNull(result)
    }
}

/*
 * Delegates invocation to the wrapped producer and returns whatever owner it gives.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier(
    private val storeProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner by storeProducer

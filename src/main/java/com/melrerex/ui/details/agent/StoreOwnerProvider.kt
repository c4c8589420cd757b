/*
 * Casts provider's result to ViewModelStoreOwner and throws if it is not one.
 */
package com.melrerex.ui.details.agent

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke() = provider() as ViewModelStoreOwner
}

/*
 * Function object that binds an already inflated view to OpenHousesBinding; OpenHousesFragment
 * passes it to fragmentViewBinding.
 */
package com.melrerex.ui.details.listing

import android.view.View
import app.ui.binding.OpenHousesBinding

internal object OpenHousesBinder : (@JvmSuppressWildcards View) -> OpenHousesBinding {

    override fun invoke(view: View): OpenHousesBinding {
        return OpenHousesBinding.bind(view)
    }
}

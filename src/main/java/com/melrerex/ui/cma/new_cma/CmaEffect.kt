/*
 * Closed set of one-off screen actions for the new CMA flow; each subclass carries only what its
 * action needs, such as dialog choices, the CMA details to pass on or a string resource.
 */
package com.melrerex.ui.cma.new_cma

import androidx.annotation.StringRes
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.HomeValue
import com.melrerex.API.models.Listing

sealed class CmaEffect {
    /**
     * The only case with no payload, shared as a single instance.
     */
    object Idle: CmaEffect()
    data class ShowHomeValuesSelectionDialog(val homeValues: List<HomeValue>): CmaEffect()
    data class ShowListingsSelectionDialog(val listings: List<Listing>): CmaEffect()
    data class OpenNewCmaNameScreen(val cmaDetails: CmaDetails): CmaEffect()
    data class ShowToast(@StringRes val messageResId: Int): CmaEffect()
    /**
     * Holds the failure together with a default string resource id.
     */
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int): CmaEffect()
}

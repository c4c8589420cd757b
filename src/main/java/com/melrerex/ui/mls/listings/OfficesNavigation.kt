/*
 * Navigation events from the offices view model, where Idle means nothing is pending.
 */
package com.melrerex.ui.mls.listings

import com.melrerex.API.models.Office

sealed class OfficesNavigation {
    object Idle : OfficesNavigation()

    data class SwitchToSingleOffice(val office: Office) : OfficesNavigation()
}

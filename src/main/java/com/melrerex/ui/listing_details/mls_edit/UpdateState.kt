/*
 * Outcomes of an edit submission: idle, success, or failure carrying its error.
 */
package com.melrerex.ui.listing_details.mls_edit

sealed class UpdateState {

    object Idle : UpdateState()

    object Success : UpdateState()

    data class ShowError(val error: Throwable) : UpdateState()
}

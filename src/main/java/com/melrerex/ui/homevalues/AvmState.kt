/*
 * Represents a loading, empty or content state, the last carrying AvmData items.
 */
package com.melrerex.ui.homevalues

import com.melrerex.API.models.AvmData

sealed class AvmState {
    object Loading : AvmState()
    object Empty : AvmState()
    data class Content(
        val avmItems: List<AvmData>,
    ) : AvmState()
}

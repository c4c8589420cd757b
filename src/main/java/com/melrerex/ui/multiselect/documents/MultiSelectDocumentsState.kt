/*
 * Holds the documents screen state, which is either loading, content with a list of items, or an
 * error carrying its throwable.
 */
package com.melrerex.ui.multiselect.documents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class MultiSelectDocumentsState : Parcelable {

    @Parcelize
    object Loading : MultiSelectDocumentsState()

    @Parcelize
    data class Content(
        val items: List<MultiSelectDocumentsItem>,
    ) : MultiSelectDocumentsState()

    @Parcelize
    data class Error(
        val error: Throwable,
    ) : MultiSelectDocumentsState()
}

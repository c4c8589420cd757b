/*
 * Models the two row kinds of the search list, each carrying a Long id for diffing.
 */
package com.melrerex.ui.mls.mop

import com.melrerex.API.models.MopPage

sealed class MopSearchAdapterItem {

    abstract val id: Long

    object Header : MopSearchAdapterItem() {
        override val id: Long = -4
    }

    data class Page(val mopPage: MopPage) : MopSearchAdapterItem() {
        override val id: Long = mopPage.id.toLong()
    }
}

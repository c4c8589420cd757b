/*
 * Parcelable row models for a bottom menu list: headers, labelled buttons and rows of icon
 * buttons. Each variant computes its stableId through HashUtil from a type tag string plus some of
 * its own fields.
 */
package com.melrerex.ui.details.listing

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.API.models.ListingAgentView
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize

sealed class BottomMenuAdapterItem : Parcelable {

    // Id derived from the item's content, used to identify the item in the adapter.
    abstract val stableId: Long

    @Parcelize
    data class Header(@param:StringRes val resId: Int) : BottomMenuAdapterItem() {
        /**
         * Only the tag and the string resource feed the id, so two headers with the same resId
         * share one id.
         */
        override val stableId = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    @Parcelize
    data class Button(
        val position: Int?,
        val offset: Int?,
        val label: String,
        @param:DrawableRes val iconResId: Int? = null,
        val link: ListingAgentView.Link? = null,
        val url: Uri? = null,
    ) : BottomMenuAdapterItem() {
        /**
         * Position, offset and link are left out, so buttons that differ only in those share an
         * id; a null iconResId enters the hash as the text "null".
         */
        override val stableId = HashUtil.hashStrings(
            "button",
            label,
            iconResId.toString(),
            url?.toString()
        )
    }

    @Parcelize
    data class IconsRow(
        val buttons: List<BottomMenuIconButton>
    ) : BottomMenuAdapterItem() {
        /**
         * Hashes the list's text form, which, for data-class buttons, spells out each label and
         * icon id in order.
         */
        override val stableId = HashUtil.hashStrings("icons-row", buttons.toString())
    }

}

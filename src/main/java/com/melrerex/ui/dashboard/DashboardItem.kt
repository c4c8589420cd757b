/*
 * Models the kinds of rows a dashboard can show as a closed set of item types, each carrying its
 * display data and a Long id. Every id is computed by HashUtil from a fixed tag per type, combined
 * in some types with a string resource id or a name. The id's input is only that tag and key,
 * never the item's other fields.
 */
package com.melrerex.ui.dashboard

import android.net.Uri
import androidx.annotation.StringRes
import com.melrerex.API.models.AssociationInfo
import com.melrerex.HashUtil

sealed class DashboardItem {
    abstract val id: Long

    data class UserHeader(
        val qrCodeEnabled: Boolean,
        val qrCodeTooltipEnabled: Boolean,
        val photo: Uri?,
        val name: String,
        val agentKey: String?,
        val editPhotoEnabled: Boolean
    ) : DashboardItem() {
        /**
         * The id is computed from the fixed tag alone, so changing name, photo or any other field
         * leaves its input unchanged.
         */
        override val id: Long = HashUtil.hashString("user-header")
    }

    object SloganHeader : DashboardItem() {
        override val id: Long = HashUtil.hashString("slogan-header")
    }

    data class AssociationHeader(
        val associationInfo: AssociationInfo,
        val name: String,
        val logo: Uri?
    ) : DashboardItem() {
        override val id: Long = HashUtil.hashString("association-header")
    }

    data class SectionHeader(
        @param:StringRes val labelResId: Int
    ) : DashboardItem() {
        /**
         * Mixing in labelResId lets section headers with different labels get different hash
         * inputs; two headers with the same label share one input.
         */
        override val id: Long = HashUtil.hashStringWithLong("section-header", labelResId.toLong())
    }

    data class Heading(
        @param:StringRes val headingResId: Int,
        val showDivider: Boolean
    ) : DashboardItem() {
        override val id = HashUtil.hashStringWithLong("heading", headingResId.toLong())
    }

    data class Button(
        @param:StringRes val buttonLabelResId: Int
    ) : DashboardItem() {
        override val id = HashUtil.hashStringWithLong("button", buttonLabelResId.toLong())
    }

    data class Divider(
        val name: String
    ) : DashboardItem() {
        override val id = HashUtil.hashStrings("divider", name)
    }

    data class PhotoButtons(
        val buttons: List<PhotoButton>
    ) : DashboardItem() {
        override val id: Long = HashUtil.hashString("photo-buttons")
    }

    object LoginButton : DashboardItem() {
        override val id: Long = HashUtil.hashString("login-button")
    }
}

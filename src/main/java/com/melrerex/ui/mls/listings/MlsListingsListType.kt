/*
 * Parcelable choice of which listings to show: by office key, with an optional display name, or by
 * member key.
 */
package com.melrerex.ui.mls.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MlsListingsListType : Parcelable {

    @Parcelize
    data class Office(
        val officeKey: String,
        val officeName: String?
    ) : MlsListingsListType()

    @Parcelize
    data class Member(
        val memberKey: String
    ) : MlsListingsListType()
}

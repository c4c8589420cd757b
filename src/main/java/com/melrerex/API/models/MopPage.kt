/*
 * Parcelable page entry with an id, name, platinum flag and parsed Uri.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MopPage(
    val id: Int,

    val name: String,

    val isPlatinum: Boolean,

    val url: Uri,
) : Parcelable

package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a library's source is kept (its repository URL), as the licence list names it.
 */
@Parcelize
data class Scm(
    val url: String
) : Parcelable

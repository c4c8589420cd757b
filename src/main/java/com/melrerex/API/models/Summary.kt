package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * model of summary
 */
@Parcelize
data class Summary(val intro: String) : Parcelable

package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * SPDX License model
 */
@Parcelize
data class SpdxLicense(
        val identifier: String,
        val name: String,
        val url: String
) : Parcelable

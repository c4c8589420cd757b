package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * model for tag data
 */
@Keep
@Parcelize
data class TagData(
        val mediaSourceId: String,
        val mid: String,
        val tags: List<Tag>,
        val nearby: List<String>,
        val title: String,
        val url: Uri?
) : Parcelable

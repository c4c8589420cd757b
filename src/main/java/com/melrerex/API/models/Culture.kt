/*
 * Parcelable name and optional logo URI, so it can travel in Android Bundles.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Culture(val name: String, val logo: Uri?) : Parcelable

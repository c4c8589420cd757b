/*
 * Parcelable designation with name, short name, optional logo URI and description text.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Designation(val name: String, val shortName: String, val logo: Uri?, val description: String) : Parcelable

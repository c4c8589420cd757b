/*
 * Heading title, subtitle and key, Parcelable for passing between components.
 */
package com.melrerex.API.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Heading(val title: String, val subtitle: String, val key: String): Parcelable

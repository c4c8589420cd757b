/*
 * Sealed parcelable base whose subclasses each carry an integer type.
 */
package com.melrerex.ui.dashboard.explore

import android.os.Parcelable

sealed class ExploreButton(
    val type: Int
) : Parcelable

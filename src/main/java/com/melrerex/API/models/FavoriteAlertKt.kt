/*
 * Maps a stored integer code back to its FavoriteAlert; null or unknown codes yield null.
 */
@file:JvmName("FavoriteAlertKt")

package com.melrerex.API.models

fun favoriteAlertFromInteger(integer: Int?): FavoriteAlert? = when (integer) {
    0 -> FavoriteAlert.Disabled
    1 -> FavoriteAlert.OnChanges
    2 -> FavoriteAlert.OnOpenHouse
    3 -> FavoriteAlert.OnChangesOrOpenHouse
    else -> null
}

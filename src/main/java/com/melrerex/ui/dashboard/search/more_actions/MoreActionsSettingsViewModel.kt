/*
 * Reads and writes boolean settings and a GoogleMap map type through the injected
 * SharedPreferences, and asks the filter controller whether a saved search exists.
 */
package com.melrerex.ui.dashboard.search.more_actions

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.melrerex.data.filters.FilterController
import javax.inject.Inject

internal class MoreActionsSettingsViewModel @Inject constructor(
    private val filtersController: FilterController,
    private val sharedPreferences: SharedPreferences,
    private val mapTypeKey: String,
): ViewModel() {

    fun readBoolean(key: String, default: Boolean): Boolean = sharedPreferences.getBoolean(key, default)

    /**
     * Falls back to MAP_TYPE_NORMAL when nothing is stored under mapTypeKey.
     */
    fun readMapType(): Int = sharedPreferences.getInt(mapTypeKey, GoogleMap.MAP_TYPE_NORMAL)

    fun hasSavedFilter(): Boolean = filtersController.getSavedSearch() != null

    /**
     * commit = false applies the edit: the in-memory value changes at once and the disk write runs
     * in the background.
     */
    fun writeBoolean(key: String, value: Boolean) = sharedPreferences.edit(commit = false) { putBoolean(key, value) }

    fun writeMapType(value: Int) = sharedPreferences.edit(commit = false) { putInt(mapTypeKey, value) }
}

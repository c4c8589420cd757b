/*
 * Backs the IdStore interface with PreferenceHelper's visited-listing set, using MLS numbers as
 * the stored ids.
 */
package com.melrerex.data

import com.melrerex.data.local.PreferenceHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MlsPreferencesImpl @Inject constructor(
    private val preferenceHelper: PreferenceHelper
) : IdStore {

    override fun addId(mlsNumber: String) {
        preferenceHelper.addVisitedListing(mlsNumber)
    }

    override fun containsId(mlsNumber: String): Boolean {
        return preferenceHelper.isListingVisited(mlsNumber)
    }
}

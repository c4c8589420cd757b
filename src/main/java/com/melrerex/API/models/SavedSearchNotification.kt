/*
 * Immutable value holder for one saved search's notification: search, owning user, creation time
 * and matches.
 */
package com.melrerex.API.models

import org.threeten.bp.LocalDateTime

data class SavedSearchNotification(
		val searchId: Int,
		val searchName: String,
		val createdDate: LocalDateTime?,
		val userId: Int,
		val mlsNumbers: String,
		val resultsCount: Int) {

}

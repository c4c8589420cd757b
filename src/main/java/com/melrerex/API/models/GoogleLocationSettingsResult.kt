/*
 * Outcome of a location settings check: satisfied, not changeable, or needing resolution that
 * carries the ApiException.
 */
package com.melrerex.API.models

import com.google.android.gms.common.api.ApiException

sealed class GoogleLocationSettingsResult {
    object Success : GoogleLocationSettingsResult()
    object SettingsChangeUnavailable : GoogleLocationSettingsResult()
    data class ResolutionRequired(val apiException: ApiException) : GoogleLocationSettingsResult()
}

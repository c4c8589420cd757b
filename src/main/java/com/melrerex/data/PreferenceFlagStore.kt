/*
 * FlagStore whose one flag is PreferenceHelper's Instabug shake setting; both methods delegate
 * straight to the helper.
 */
package com.melrerex.data

import com.melrerex.data.local.PreferenceHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceFlagStore @Inject constructor(
    private val preferenceHelper: PreferenceHelper
) : FlagStore {
    override fun setEnabled(enabled: Boolean) = preferenceHelper.setInstabugShakeEnabled(enabled)
    override fun isEnabled(): Boolean = preferenceHelper.isInstabugShakeEnabled()
}

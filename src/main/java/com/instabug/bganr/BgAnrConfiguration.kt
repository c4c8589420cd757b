/*
 * Exposes the BG ANR switches. Availability is kept in a preference property created from
 * FilterType.availabilitySpec(). isEnabled is true only when the SDK, crash reporting and ANR
 * reporting are all enabled and availability is set.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.commons.preferences.PreferenceProperties
import com.instabug.commons.preferences.PreferenceProperty
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.library.SdkCore

internal class BgAnrConfiguration(
    private val crashesConfigurationsProvider: CrashConfigurations,
    private val anrConfigurationsProvider: AnrConfiguration
) : BgAnrConfigurationProvider {

    private val isAvailablePreference: PreferenceProperty<Boolean> =
        PreferenceProperties.create(FilterType.availabilitySpec())

    override var isAvailable: Boolean by isAvailablePreference

    override val isEnabled: Boolean
        get() = SdkCore.isSdkEnabled() &&
                crashesConfigurationsProvider.isCrashReportingEnabled() &&
                anrConfigurationsProvider.isAnrReportingEnabled() &&
                isAvailable

    /**
     * This reads the ANR configuration directly and applies neither the SDK check nor the
     * availability flag used by isEnabled.
     */
    override val isAnrEnabled: Boolean
        get() = anrConfigurationsProvider.isAnrEnabled()
}

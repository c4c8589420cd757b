package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.configuration.AnrConfigurations
import com.instabug.anr.configuration.AnrSettings
import com.instabug.commons.CommonsProvider
import com.instabug.commons.InfoExtractor
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.ServiceLocator
import com.instabug.library.LibraryServices
import com.instabug.library.visualusersteps.VisualUserStepsManager
import migration.AnrMigrator
import anr.migration.EarlyAnrMigrator

/**
 * Lazily created singletons shared by the ANR module.
 */
internal object AnrDependencies {

    /**
     * Returns a [CommonsConfigurations] object that has the ANR features configurations values
     */
    private val anrConfigurations: CommonsConfigurations by lazy { AnrConfigurations() }

    /**
     *  Returns an [AnrConfiguration] object which exposes to the whole ANR module
     */
    private val anrSettings: AnrConfiguration by lazy { AnrSettings() }

    /**
     * Returns an [AnrConfiguration] object which exposes to the whole ANR module
     */
    @JvmStatic
    fun getAnrConfiguration(): AnrConfiguration {
        // Always the same AnrSettings instance, so the handler, the diagnostics event and the
        // migrator read the same configuration state.
        return anrSettings
    }

    /**
     *  Returns the [CommonsConfigurations] object holding the ANR features configurations
     */
    fun getAnrConfigurations(): CommonsConfigurations {
        // Always the same AnrConfigurations instance, created on first access.
        return anrConfigurations
    }

    /**
     *  Returns a [CommonsProvider] object which has the components that has common implementations across the SDK
     */
    @JvmStatic
    fun getCoreComponent(): CommonsProvider? {
        // May return null; callers must handle a missing provider.
        return ServiceLocator.getCommonsProvider()
    }

    /**
     * Returns the object responsible for recording visual user steps
     */
    @JvmStatic
    fun getVisualStepsRecorder(): VisualUserStepsManager {
        return ServiceLocator.getVisualUserStepsManager()
    }

    /**
     * Returns the [LibraryServices] object provided by the commons service locator
     */
    @JvmStatic
    fun getTrackerComponent(): LibraryServices {
        return ServiceLocator.getLibraryServices()
    }

    /**
     *  Creates an [EarlyAnrMigrator] object
     */
    fun createDiagnosticsReporter(): AnrMigrator {
        // Each call builds a new migrator, but every one shares the singleton configuration.
        return EarlyAnrMigrator(getAnrConfiguration(), InfoExtractor())
    }
}

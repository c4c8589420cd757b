/*
 * Acts as the crash feature's service locator: the plugin delegates and the configuration provider
 * are built once, lazily, and the same instances are returned on every later call. Commons-shared
 * objects such as the configurations provider, visual user steps and tracking settings are read
 * from CommonsLocator on each access rather than cached here. Key-value properties are bound to
 * the "instabug_crash" shared preferences. Those preferences are looked up on every read and are
 * null until Instabug has an application context.
 */
package com.instabug.crash.di

import android.content.Context
import android.content.SharedPreferences
import com.instabug.anr.AnrHandler
import com.instabug.bganr.BackgroundAnrPlugin
import com.instabug.commons.CommonsConfigurationsProvider
import com.instabug.commons.PluginDelegate
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.DiagnosticsDelegate
import com.instabug.crash.CrashDelegate
import com.instabug.crash.configurations.CrashConfigurationHandler
import com.instabug.crash.configurations.CrashConfigurationProvider
import com.instabug.crash.configurations.CrashConfigurationProviderImpl
import com.instabug.crash.settings.CrashSettingsManager
import com.instabug.fatalhangs.FatalHangsDelegate
import com.instabug.library.Instabug
import com.instabug.library.InstabugSettings
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.internal.sharedpreferences.SharedPrefsProperty
import com.instabug.library.visualusersteps.VisualUserStepsManager
import com.instabug.terminations.TerminationsDelegate

object CrashModule {

    //region Crash
    private val crashComponents by lazy {
        // The list order is the order callers receive the delegates, and all six are constructed
        // together on first access.
        listOf<PluginDelegate>(
            CrashDelegate(),
            AnrHandler(),
            FatalHangsDelegate(),
            TerminationsDelegate(),
            BackgroundAnrPlugin(),
            DiagnosticsDelegate()
        )
    }

    private val crashConfigurations: CrashConfigurationProvider by lazy { CrashConfigurationProviderImpl() }

    //endregion

    //region Commons
    @JvmStatic
    val commonsConfigurations : CommonsConfigurationsProvider
        get() =  CommonsLocator.configurationsProvider

    @JvmStatic
    fun createConfigurations(): CommonsConfigurations = CrashConfigurationHandler()

    fun createSettings(context: Context): CrashSettingsManager  = CrashSettingsManager(context)

    @JvmStatic
    fun getCrashConfigurations(): CrashConfigurationProvider = crashConfigurations


    @JvmStatic
    fun getCrashComponents(): List<PluginDelegate> = crashComponents
    //endregion

    //region analytics
    @JvmStatic
    val visualUserSteps: VisualUserStepsManager
        get() = CommonsLocator.visualUserStepsManager

    @JvmStatic
    val trackingSettings: InstabugSettings
        get() = CommonsLocator.instabugSettings

    //endregion

    //region Key-Value As Joint With Commons
    fun createKeyValueStore(keyValue : Pair<*, *>): SharedPrefsProperty<*> =
        CrashSharedPreference(
            keyValue.first as String,
            keyValue.second
        )

    /**
     * Each getPreferences call re-reads the module's sharedPreferences getter, so the result
     * depends on whether an application context exists at that moment.
     */
    private class CrashSharedPreference(key: String, defaultValue: Any?) :
        SharedPrefsProperty<Any?>(key, defaultValue) {
        override fun getPreferences(): SharedPreferences? =
            sharedPreferences
    }

    private val sharedPreferences: SharedPreferences?
        get() {
            val ctx: Context? = Instabug.getApplicationContext()
            // A missing context yields null instead of throwing.
            return if (ctx != null) ServiceLocator.getSharedPreferences(ctx, "instabug_crash") else null
        }
    //endregion
}

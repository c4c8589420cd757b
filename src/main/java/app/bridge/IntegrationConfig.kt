/*
 * Resolves the effective integration settings from optional remote values, taking a companion
 * default for each missing one, and builds the URLs and boot script the integration needs. create
 * merges a user SettingsConfig with an optional ConfigSelection and a sampling roll, then passes
 * the values positionally to the constructor. The constructor applies the defaults and decides
 * enabled once, by comparing the roll with the enable rate. downloadURL and wrapURL append path
 * segments to their base URLs and fall back to the bare base when the result is not a valid URL.
 * boot hands the in-webview values to ConfigInWebView and returns its built script.
 */
package app.bridge

import android.net.Uri
import app.lorvemex.sdk.AppKey
import app.lorvemex.sdk.ConfigInWebView
import app.lorvemex.sdk.ConfigMergePolicy
import app.lorvemex.sdk.EnvironmentMatching
import app.lorvemex.sdk.Fraction
import app.lorvemex.sdk.Policy
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import app.lorvemex.sdk.SettingsConfig
import app.lorvemex.sdk.ShortCode
import kotlinx.serialization.json.JsonElement
import java.net.MalformedURLException
import java.net.URL

internal class IntegrationConfig(
    adServerURL: URL?,
    inWebViewEnabled: JsonElement?,
    inWebViewCreativeRate: JsonElement?,
    inWebViewScanningEnabled: JsonElement?,
    inWebViewExclusionScanningRules: JsonElement?,
    inWebViewScanningRules: JsonElement?,
    inWebViewAutoCloseInterstitials: JsonElement?,
    inWebViewReportSpecific: JsonElement?,
    inWebViewReportGeneric: JsonElement?,
    inWebViewAdReporterEnabled: JsonElement?,
    inWebViewPassbackVariables: JsonElement?,
    inWebViewAdProviders: JsonElement?,
    inWebViewDebugEnabled: JsonElement?,
    inWebViewForceBlockOnLoad: JsonElement?,
    inAppEnableRate: Double?,
    inAppTimeToLive: Fraction?,
    inAppSamplingEnvironmentRate: Double?,
    inAppIntegrationEnabled: Boolean?,
    inAppIntegrationScriptUrl: URL?,
    inAppIntegrationScriptVersion: ShortCode?,
    inAppEnvironmentPolicy: Policy?,
    inAppIncludeEnvironment: EnvironmentMatching?,
    inAppExcludeEnvironment: EnvironmentMatching?,
    cdnSettingsOutOfAppAdSamplingEnvironmentRate: Double,
    appKey: AppKey,
    integrationSettingsAdditionalConfigs: List<String>?,
    inAppDebugEnabled: Boolean?,
) {
    /**
     * This is the metrics URL from remote config, or the companion default when none was given.
     * werrorURL and boot both start from this base.
     */
    val werrorBaseURL: URL = adServerURL ?: defaultAdServerBaseUrl
    val configBaseURL: URL = defaultCdnBaseUrl
    /**
     * A remote script URL replaces the default wrap base, and wrapURL appends its sdk, version and
     * policy segments onto whichever base is chosen.
     */
    val wrapBaseURL: URL = inAppIntegrationScriptUrl ?: defaultWrapPath
    val wrapPolicy: ShortCode = inAppIntegrationScriptVersion ?: defaultPolicy
    val werrorURL: URL = try {
        URL(
            Uri.parse(werrorBaseURL.toString()).buildUpon()
                .appendPath("werror")
                .build()
                .toString()
        )
    } catch (ex: MalformedURLException) {
        werrorBaseURL
    }
    val samplingEnvironmentRate: Double = inAppSamplingEnvironmentRate ?: 0.0025
    val timeToLive: Fraction = inAppTimeToLive ?: defaultTimeToLive
    val outOfAppAdSamplingEnvironmentRate: Double = cdnSettingsOutOfAppAdSamplingEnvironmentRate
    /**
     * Unlike isDebugEnabled, an unset integrationEnabled defaults to on.
     */
    val integrationEnabled: Boolean = inAppIntegrationEnabled ?: true
    val policy: Policy = inAppEnvironmentPolicy ?: defaultEnvironmentPolicy
    val includeEnvironment: EnvironmentMatching = inAppIncludeEnvironment ?: defaultIncludeEnvironment
    val excludeEnvironment: EnvironmentMatching = inAppExcludeEnvironment ?: defaultExcludeEnvironment
    /**
     * This is decided once, at construction. With an enable rate of 0.5, a roll of 0.3 gives true
     * and a roll of 0.7 gives false. An unset rate becomes 1.0, so any roll below 1.0 enables. The
     * property outOfAppAdSamplingEnvironmentRate is declared above, so it is already initialised
     * when this line reads it.
     */
    val enabled: Boolean = didRoll(
        inAppEnableRate ?: 1.0,
        outOfAppAdSamplingEnvironmentRate
    )
    /**
     * The in-webview JSON values are stored unchanged and are passed as they are to
     * ConfigInWebView by boot.
     */
    val inWebViewEnabled: JsonElement? = inWebViewEnabled
    val inWebViewCreativeRate: JsonElement? = inWebViewCreativeRate
    val inWebViewScanningEnabled: JsonElement? = inWebViewScanningEnabled
    val inWebViewExclusionScanningRules: JsonElement? = inWebViewExclusionScanningRules
    val inWebViewScanningRules: JsonElement? = inWebViewScanningRules
    val inWebViewAutoCloseInterstitials: JsonElement? = inWebViewAutoCloseInterstitials
    val inWebViewReportSpecific: JsonElement? = inWebViewReportSpecific
    val inWebViewReportGeneric: JsonElement? = inWebViewReportGeneric
    val inWebViewAdReporterEnabled: JsonElement? = inWebViewAdReporterEnabled
    val inWebViewPassbackVariables: JsonElement? = inWebViewPassbackVariables
    val inWebViewAdProviders: JsonElement? = inWebViewAdProviders
    val inWebViewDebugEnabled: JsonElement? = inWebViewDebugEnabled
    val inWebViewForceBlockOnLoad: JsonElement? = inWebViewForceBlockOnLoad
    /**
     * The app key becomes the first path segment in downloadURL and is also passed to
     * ConfigInWebView in boot.
     */
    val appKey: AppKey = appKey
    val integrationSettingsAdditionalConfigs: List<String>? = integrationSettingsAdditionalConfigs
    /**
     * Debug mode of the in-app integration; unset means off.
     */
    val isDebugEnabled: Boolean = inAppDebugEnabled ?: false

    /**
     * Builds base/appKey/sdk/version/config.js on the CDN base; for example, app key k and version
     * 1 give base/k/sdk/1/config.js. Uri.Builder.appendPath encodes each value, so a slash inside
     * one stays within its own segment.
     */
    fun downloadURL(versionConfigCDNFormat: SdkVersion): URL {
        val baseURL = configBaseURL
        return try {
            val deformatted = Uri.parse(baseURL.toString())
            URL(
                deformatted.buildUpon()
                    .appendPath(appKey.value)
                    .appendPath("sdk")
                    .appendPath(versionConfigCDNFormat.value)
                    .appendPath("config.js").build().toString()
            )
        } catch (ex: MalformedURLException) {
            // An invalid result yields the bare CDN base rather than an error, so callers always
            // receive some URL.
            baseURL
        }
    }

    /**
     * Builds base/sdk/api/policy/wrap.js; wrapPolicy is the script version or
     * ShortCode.zero.
     */
    fun wrapURL(versionIntegrationScriptAPI: SdkVersionInfo): URL {
        val base = wrapBaseURL
        return try {
            val formatted = Uri.parse(base.toString())
            URL(
                formatted.buildUpon()
                    .appendPath("sdk")
                    .appendPath(versionIntegrationScriptAPI.value)
                    .appendPath(wrapPolicy.value)
                    .appendPath("wrap.js").build().toString()
            )
        } catch (ex: MalformedURLException) {
            // The same fallback applies here: the bare wrap base is returned when the built string
            // is not a valid URL.
            base
        }
    }

    /**
     * Passes the raw werrorBaseURL, not werrorURL, together with every in-webview value, the app
     * key and the native interface to ConfigInWebView.create. The arguments are positional and
     * must follow that method's parameter order. Success or SdkError is whatever buildScript
     * returns.
     */
    fun boot(integrationScriptNativeInterface: JsBridgeScript): Result<String, SdkError> {
        val payload = ConfigInWebView.create(
            inWebViewAdProviders, inWebViewAdReporterEnabled, inWebViewDebugEnabled,
            inWebViewForceBlockOnLoad, inWebViewEnabled, inWebViewReportGeneric, inWebViewReportSpecific,
            inWebViewExclusionScanningRules, inWebViewPassbackVariables, inWebViewScanningRules,
            werrorBaseURL, inWebViewAutoCloseInterstitials, appKey, inWebViewCreativeRate, inWebViewScanningEnabled, integrationScriptNativeInterface
        )
        return payload.buildScript()
    }

    companion object {
        val defaultAdServerBaseUrl: URL = URL("https://protected-by.adsafety.example/")
        val defaultCdnBaseUrl: URL = URL("https://cdn.adsafety.example/")
        val defaultTimeToLive: Fraction = Fraction(3600.0)
        val defaultWrapPath: URL = URL("https://cdn.adsafety.example/")
        val defaultPolicy: ShortCode = ShortCode.zero
        val defaultEnvironmentPolicy: Policy = Policy.DisallowIncludeExclude
        val defaultIncludeEnvironment: EnvironmentMatching = EnvironmentMatching.empty
        /**
         * Exclusion reuses the same empty matching value as inclusion.
         */
        val defaultExcludeEnvironment: EnvironmentMatching = defaultIncludeEnvironment

        /**
         * Arguments are positional: each fills the constructor parameter at the same position,
         * so the sampling roll becomes cdnSettingsOutOfAppAdSamplingEnvironmentRate.
         * Reordering either list silently shifts values.
         */
        fun create(
            user: SettingsConfig,
            remoteConfig: ConfigSelection?,
            samplingRoll: Double,
        ): IntegrationConfig {
            // With no remote config every in-app value is null, so constructor defaults apply and
            // user.global is used.
            val inApp = remoteConfig?.config
            // This merge policy governs the three merged values below. Without a remote policy,
            // InApp is used.
            val policy = inApp?.inAppMergePolicy ?: ConfigMergePolicy.InApp
            // Only adReporterEnabled, debugEnabled and the enable rate are merged with user
            // values. forceBlockOnLoad always comes from the user, and the app key prefers the
            // remote webView key over user.global. Every other value comes from remote config
            // alone.
            return IntegrationConfig(
                inApp?.metricsUrl,
                inApp?.inWebViewEnabled,
                inApp?.inWebViewCreativeRate,
                inApp?.inWebViewScanningEnabled,
                inApp?.inWebViewExclusionScanningRules,
                inApp?.inWebViewScanningRules,
                inApp?.inWebViewAutoCloseInterstitials,
                inApp?.inWebViewReportSpecific,
                inApp?.inWebViewReportGeneric,
                ConfigMergePolicy.merge(policy, user.adReporterEnabled, inApp?.inWebViewAdReporterEnabled),
                inApp?.inWebViewPassbackVariables,
                inApp?.inWebViewAdProviders,
                ConfigMergePolicy.merge(policy, user.debugEnabled, inApp?.inWebViewDebugEnabled),
                user.forceBlockOnLoad,
                ConfigMergePolicy.merge(policy, user.rate, inApp?.inAppEnableRate),
                inApp?.inAppTimeToLive,
                inApp?.inAppSamplingEnvironmentRate,
                inApp?.inAppIntegrationEnabled,
                inApp?.inAppIntegrationScriptUrl,
                inApp?.inAppIntegrationScriptVersion,
                inApp?.inAppEnvironmentPolicy,
                inApp?.inAppIncludeEnvironment,
                inApp?.inAppExcludeEnvironment,
                samplingRoll,
                remoteConfig?.webView ?: user.global,
                remoteConfig?.additionalConfigs,
                inApp?.inAppDebugEnabled
            )
        }

        // True when the sampled value falls below the rate.
        fun didRoll(rate: Double, outOfAppAdSamplingEnvironmentRate: Double): Boolean =
            outOfAppAdSamplingEnvironmentRate < rate
    }
}

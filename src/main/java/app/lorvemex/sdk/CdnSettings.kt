/*
 * Holds a set of settings that are decoded from JSON keyed by flat dotted names, and combines two
 * such sets field by field. Every field is nullable and defaults to null, so a key missing from
 * the input decodes to null and stays distinguishable from a value that was supplied. The custom
 * serializers turn raw JSON into URL, Fraction and ShortCode values for the typed fields. The
 * fields under the inWebView keys are kept as undecoded JsonElement trees, and merge copies them
 * as whole values. Callers layer settings by chaining merge calls, so the right-most non-null
 * value for each field wins.
 */
package app.lorvemex.sdk

import app.lorvemex.sdk.JsonCodecs.IntegrationScriptVersionSerializer
import app.lorvemex.sdk.JsonCodecs.TimeIntervalSerializer
import app.lorvemex.sdk.JsonCodecs.UrlSerializer
import java.net.URL
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The serial name only sets the descriptor name for this type, and each property's own SerialName
 * gives the exact flat dotted key it reads. A key such as inApp.enable.rate is matched literally
 * and is not looked up as a nested object.
 */
@Serializable
@SerialName("com.lorvemex.sdk.ConfigCDN.Settings")
internal class CdnSettings(

    @SerialName("global.servers.metrics")
    @Serializable(with = UrlSerializer::class)
    val metricsUrl: URL? = null,

    @SerialName("inApp.config.mergePolicy")
    val inAppMergePolicy: ConfigMergePolicy? = null,

    @SerialName("inApp.config.timeToLive")
    @Serializable(with = TimeIntervalSerializer::class)
    val inAppTimeToLive: Fraction? = null,

    @SerialName("inApp.debug.enabled")
    val inAppDebugEnabled: Boolean? = null,

    @SerialName("inApp.enable.rate")
    val inAppEnableRate: Double? = null,

    @SerialName("inApp.exclusion.environment.exclude")
    val inAppExcludeEnvironment: EnvironmentMatching? = null,

    @SerialName("inApp.exclusion.environment.include")
    val inAppIncludeEnvironment: EnvironmentMatching? = null,

    @SerialName("inApp.exclusion.environment.policy")
    val inAppEnvironmentPolicy: Policy? = null,

    @SerialName("inApp.integration.enabled")
    val inAppIntegrationEnabled: Boolean? = null,

    @SerialName("inApp.integration.script.version")
    @Serializable(with = IntegrationScriptVersionSerializer::class)
    val inAppIntegrationScriptVersion: ShortCode? = null,

    @SerialName("inApp.sampling.environment.rate")
    val inAppSamplingEnvironmentRate: Double? = null,

    @SerialName("inApp.servers.integration.script")
    @Serializable(with = UrlSerializer::class)
    val inAppIntegrationScriptUrl: URL? = null,

    @SerialName("inWebView.adProviders")
    val inWebViewAdProviders: JsonElement? = null,
    @SerialName("inWebView.adReporter.enabled")
    val inWebViewAdReporterEnabled: JsonElement? = null,
    @SerialName("inWebView.debug.enabled")
    val inWebViewDebugEnabled: JsonElement? = null,
    @SerialName("inWebView.enabled")
    val inWebViewEnabled: JsonElement? = null,
    @SerialName("inWebView.errors.reportGeneric")
    val inWebViewReportGeneric: JsonElement? = null,
    @SerialName("inWebView.errors.reportSpecific")
    val inWebViewReportSpecific: JsonElement? = null,
    @SerialName("inWebView.exclusion.scanning.rules")
    val inWebViewExclusionScanningRules: JsonElement? = null,
    @SerialName("inWebView.malware.passback.variables")
    val inWebViewPassbackVariables: JsonElement? = null,
    @SerialName("inWebView.malware.scanning.rules")
    val inWebViewScanningRules: JsonElement? = null,
    @SerialName("inWebView.mraid.autoCloseInterstitials")
    val inWebViewAutoCloseInterstitials: JsonElement? = null,
    @SerialName("inWebView.sampling.creative.rate")
    val inWebViewCreativeRate: JsonElement? = null,
    @SerialName("inWebView.scanning.enabled")
    val inWebViewScanningEnabled: JsonElement? = null,
) {
    // Builds a new instance and changes neither input: each field takes other's value when it is
    // non-null and otherwise keeps this one's. This makes the call order matter, so a.merge(b)
    // prefers b. For example, if this has inAppEnableRate 0.5 and other has null, the result is
    // 0.5, while other with 0.1 gives 0.1. The JsonElement fields are swapped whole and never
    // combined inside, so an other with adProviders holding only one entry replaces this one's
    // whole tree. A field that is null in both inputs stays null. Any new constructor property
    // must also be added to this call, or merge will reset it to its default of null.
    fun merge(other: CdnSettings): CdnSettings =
        CdnSettings(
            metricsUrl = other.metricsUrl ?: metricsUrl,
            inAppMergePolicy = other.inAppMergePolicy ?: inAppMergePolicy,
            inAppTimeToLive = other.inAppTimeToLive ?: inAppTimeToLive,
            inAppDebugEnabled = other.inAppDebugEnabled ?: inAppDebugEnabled,
            inAppEnableRate = other.inAppEnableRate ?: inAppEnableRate,
            inAppExcludeEnvironment = other.inAppExcludeEnvironment ?: inAppExcludeEnvironment,
            inAppIncludeEnvironment = other.inAppIncludeEnvironment ?: inAppIncludeEnvironment,
            inAppEnvironmentPolicy = other.inAppEnvironmentPolicy ?: inAppEnvironmentPolicy,
            inAppIntegrationEnabled = other.inAppIntegrationEnabled ?: inAppIntegrationEnabled,
            inAppIntegrationScriptVersion = other.inAppIntegrationScriptVersion ?: inAppIntegrationScriptVersion,
            inAppSamplingEnvironmentRate= other.inAppSamplingEnvironmentRate ?: inAppSamplingEnvironmentRate,
            inAppIntegrationScriptUrl = other.inAppIntegrationScriptUrl ?: inAppIntegrationScriptUrl,

            inWebViewAdProviders = other.inWebViewAdProviders ?: inWebViewAdProviders,
            inWebViewAdReporterEnabled = other.inWebViewAdReporterEnabled ?: inWebViewAdReporterEnabled,
            inWebViewDebugEnabled = other.inWebViewDebugEnabled ?: inWebViewDebugEnabled,
            inWebViewEnabled = other.inWebViewEnabled ?: inWebViewEnabled,
            inWebViewReportGeneric = other.inWebViewReportGeneric ?: inWebViewReportGeneric,
            inWebViewReportSpecific = other.inWebViewReportSpecific ?: inWebViewReportSpecific,
            inWebViewExclusionScanningRules = other.inWebViewExclusionScanningRules ?: inWebViewExclusionScanningRules,
            inWebViewPassbackVariables= other.inWebViewPassbackVariables ?: inWebViewPassbackVariables,
            inWebViewScanningRules = other.inWebViewScanningRules ?: inWebViewScanningRules,
            inWebViewAutoCloseInterstitials = other.inWebViewAutoCloseInterstitials ?: inWebViewAutoCloseInterstitials,
            inWebViewCreativeRate=other.inWebViewCreativeRate ?: inWebViewCreativeRate,
            inWebViewScanningEnabled = other.inWebViewScanningEnabled ?: inWebViewScanningEnabled,
        )
}

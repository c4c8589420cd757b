/*
 * Bundles CDN settings, extra config names and an optional primary AppKey, which is exposed as
 * webView.
 */
package app.bridge

import app.lorvemex.sdk.AppKey
import app.lorvemex.sdk.CdnSettings

internal class ConfigSelection(
    primary: AppKey?,
    config: CdnSettings,
    additionalConfigsSelected: ArrayList<String>,
) {
    val config: CdnSettings = config
    val additionalConfigs: List<String> = additionalConfigsSelected
    val webView: AppKey? = primary
}

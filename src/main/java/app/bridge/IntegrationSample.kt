/*
 * Either a URL with an enabled flag for integration sampling, or a separate disabled case.
 */
package app.bridge

import java.net.URL

sealed class IntegrationSample {
    class UrlSample(val url: URL?, val enabled: Boolean) : IntegrationSample()
    object DisabledSample : IntegrationSample()
}

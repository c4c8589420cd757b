/*
 * Either a sampled configuration or the not-sampled case.
 */
package app.bridge

import app.lorvemex.sdk.SampledConfig

sealed class SamplingResult {
    class SampledResult(
        val sampled: SampledConfig,
    ) : SamplingResult()

    object NotSampled : SamplingResult()
}

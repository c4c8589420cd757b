/*
 * Pairs the sampling outcome with the integration sample chosen alongside it.
 */
package app.bridge

class SamplingDecision(
    val sampleForSampling: SamplingResult,
    val sampleForIntegration: IntegrationSample,
)

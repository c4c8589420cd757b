/*
 * Turns a CDN configuration into a ConfigSelection using a caller-supplied random value and the
 * runtime environment. Every entry name is checked before any selection, so one bad reference
 * fails the call even if that entry would never be picked. Selected names are then filtered and
 * folded, in distribution order, into a copy of the common settings.
 */
package app.lorvemex.sdk

import app.bridge.ConfigSelection
import com.lorvemex.sdk.Runtime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.ConfigCDN.ToInApp")
internal class ConfigCdnToInApp(
    val common: CdnSettings,
    val additionalConfigsDistributions: List<List<AdditionalConfigsDistributionEntry>>? = null,
    val additionalConfigs: Map<String, AdditionalConfig>? = null
) {

    /**
     * Picks one entry per distribution by weight, keeps those whose filters match the runtime
     * environment and merges the matching additional configs into the common settings.
     */
    fun selectDistribution(
        randomValue: Double,
        runtimeEnvironment: Runtime.Environment,
    ): Result<ConfigSelection, SdkError> {
        // A null list or map counts as empty, so the result is then just the common settings with
        // no alternative key.
        val distributions = additionalConfigsDistributions ?: listOf()
        val configs = additionalConfigs ?: mapOf()
        val keys = configs.keys
        for (distribution in distributions) {
            for (entry in distribution) {
                val name = entry.name
                // Entries without a name are allowed and are simply never applied.
                if (name != null && name !in keys) {
                    return Result.Failure(SdkError.ConfigCdnMissingNameError(name))
                }
            }
        }
        val selected = ArrayList<Pair<String, AdditionalConfigsDistributionEntryFilters?>>()
        for (distribution in distributions) {
            val sum = distribution.sumOf { it.weight }
            // With weights 1 and 3 and randomValue 0.5, the threshold is 2, so the first entry
            // (accumulated 1) is passed over and the second (accumulated 4) is chosen.
            val threshold = randomValue * sum
            var thresholdEntry: Pair<String?, AdditionalConfigsDistributionEntryFilters?>? = null
            var accumulatedWeight = 0.0
            for (entry in distribution) {
                accumulatedWeight += entry.weight
                if (threshold < accumulatedWeight) {
                    thresholdEntry = entry.name to entry.filter
                    break
                }
            }
            // Null when the threshold reaches the total, for example randomValue 1.0, or when the
            // distribution is empty; the last entry, if any, is then used.
            when (thresholdEntry) {
                null -> {
                    val lastEntry = distribution.lastOrNull()
                    val name = lastEntry?.name
                    if (name != null) {
                        selected.add(name to lastEntry.filter)
                    }
                }
                else -> {
                    val name = thresholdEntry.first
                    if (name != null) {
                        selected.add(name to thresholdEntry.second)
                    }
                }
            }
        }
        val appliedNamesToAlt = ArrayList<String>()
        for ((name, filter) in selected) {
            // An entry with no filter always applies.
            if (filter == null || runtimeEnvironment.matchesFilters(filter)) {
                appliedNamesToAlt.add(name)
            }
        }
        var resolvedCommon = common
        var resolvedAlt: AppKey? = null
        for (configName in appliedNamesToAlt) {
            // Unreachable for names that passed the first check, because only existing names are
            // selected.
            val config = configs[configName]
                ?: return Result.Failure(SdkError.ConfigCdnMissingNameAltError(configName))
            // Later configs override earlier ones for both the alternative key and the merged
            // settings.
            config.propertyIdAlternative?.let { resolvedAlt = it }
            resolvedCommon = resolvedCommon.merge(config.settings)
        }
        return Result.Success(
            ConfigSelection(
                primary = resolvedAlt,
                config = resolvedCommon,
                additionalConfigsSelected = appliedNamesToAlt,
            )
        )
    }
}

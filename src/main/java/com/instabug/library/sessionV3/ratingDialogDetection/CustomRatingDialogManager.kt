/*
 * Tags a custom rating dialog payload with a store-rate mode. scheduleTimestamp records, on the
 * executor, when the custom rating API was called, but only if rating detection is fully enabled,
 * the app is active and a v3 session exists; reset clears that time. applyCustomRating later reads
 * the stored time. If a time is present and detection is enabled, it adds a csr field to the JSON
 * payload, and the value depends on whether the configured cooldown has elapsed.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.core.InstabugCore
import com.instabug.library.sessionV3.configurations.RateDetectionConfigs
import com.instabug.library.sessionV3.configurations.SessionConfigs
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.InstabugSDKLogger
import dataproviders.AppDataProvider
import extensions.buildErrorMessage
import extensions.logDebug
import org.json.JSONObject
import java.util.concurrent.Executor

internal class CustomRatingDialogManager(
    private val appDataProvider: AppDataProvider,
    private val rateDetectionConfigurations: RateDetectionConfigs,
    private val sessionConfigurations: SessionConfigs,
    private val executor: Executor
) : CustomRatingDialogHandler {

    /**
     * Null until scheduleTimestamp records a call; while it is null, applyCustomRating returns the
     * payload unchanged.
     */
    private var customRatingDialogApiTimeStamp: Long? = null

    /**
     * Parses the payload, or starts from an empty object when it is null, then sets csr and
     * serializes it again. Malformed JSON is reported and the original payload is returned. For
     * example, {"a":1} with csr 2 becomes {"a":1,"csr":2}.
     */
    private fun addCustomStoreRateMode(customRatingDialogData: String?, csr: Int): String? {
        return runCatching {
            customRatingDialogData?.let { JSONObject(it) }
                .orEmpty()
                .apply { put("csr", csr) }
                .toString()
        }.onFailure { throwable ->
            val errorMessage = "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data".buildErrorMessage(throwable)
            InstabugCore.reportError(throwable, errorMessage)
            InstabugSDKLogger.e(
                "IBG-Core",
                errorMessage,
                throwable
            )
        }.getOrElse { customRatingDialogData }
    }

    private fun JSONObject?.orEmpty(): JSONObject = this ?: JSONObject()

    private fun isRatingEnabled(): Boolean {
        return sessionConfigurations.isV3SessionEnabled()  &&
            rateDetectionConfigurations.isEnabled() &&
            rateDetectionConfigurations.isCustomStoreRateEnabled()
    }


    override fun applyCustomRating(
        dataPoint: Long,
        customRatingPayload: String?
    ): String? {
        if (customRatingDialogApiTimeStamp == null || !isRatingEnabled()) return customRatingPayload
        // With a cooldown of 1000 and a stored time of 5000, a data point of 6500 gives 2 and a
        // data point of 5800 gives 1.
        val csr = if (isCooldownPassed(dataPoint)) {
            CSR_COOLDOWN_POSITIVE
        } else {
            CSR_POSITIVE
        }
        return addCustomStoreRateMode(customRatingPayload, csr)
            ?: customRatingPayload
    }

    private fun isCooldownPassed(dataPoint: Long): Boolean {
        val lastRatingTimestamp = customRatingDialogApiTimeStamp ?: 0L
        return (dataPoint - lastRatingTimestamp) > rateDetectionConfigurations.getCooldown()
    }


    override fun reset() {
        executor.execute {
            customRatingDialogApiTimeStamp = null
        }
    }


    override fun scheduleTimestamp(
        dataPoint: Long
    ) {
        // The timestamp is stored only when every check passes at the moment the task runs;
        // otherwise any earlier timestamp stays in place.
        executor.execute {
            if (isRatingEnabled() &&
                appDataProvider.isAppActive() &&
                SessionV3Manager.getCurrentSessionId() != null
            ) {
                customRatingDialogApiTimeStamp = dataPoint
                "Custom Ratting Dialog API is invoked at $dataPoint".logDebug()
            }
        }
    }


    private companion object {
        private const val CSR_POSITIVE = 1
        private const val CSR_COOLDOWN_POSITIVE = 2
    }
}

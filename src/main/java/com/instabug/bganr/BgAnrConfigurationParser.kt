/*
 * Parses a features response string and updates BG ANR availability. The value is written only
 * when a "crashes" object contains a "bg_anr" key, so any other response leaves the stored value
 * unchanged. Malformed JSON and other throwables are caught, reported and logged.
 */
package com.instabug.bganr

import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.library.core.CoreServices
import com.instabug.library.util.SdkLogger
import errors.buildErrorMessage
import org.json.JSONObject

internal class BgAnrConfigurationParser(
    private val provider: BgAnrConfigurationProvider
) : CommonsConfigurations {

    /**
     * This does nothing, so stored availability is not cleared by a reset.
     */
    override fun reset() {
    }

    override fun parse(response: String?) {
        try {
            if (response != null) {
                val features = JSONObject(response)
                val crashes = features.optJSONObject("crashes")
                // The has check keeps the previous value when the key is absent, instead of
                // overwriting it with optBoolean's false.
                if (crashes != null && crashes.has("bg_anr")) {
                    provider.isAvailable = crashes.optBoolean("bg_anr")
                }
            }
        } catch (t: Throwable) {
            val message = buildErrorMessage(
                "Something went wrong while parsing BG ANRs configurations from features response",
                t
            )
            CoreServices.reportError(t, message)
            SdkLogger.error("IBG-CR", message, t)
        }
    }
}

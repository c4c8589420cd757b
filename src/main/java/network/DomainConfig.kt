/*
 * Resolves the host names used for API, APM and monitoring calls. On first access the object reads
 * a JSON raw resource once and keeps any non-blank "instabug-domain" and "apm-domain" values. The
 * getters return those values or fall back to built-in hosts, and the monitoring host is fixed.
 */
package network

import com.instabug.library.R
import com.instabug.library.Instabug
import org.json.JSONObject
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.io.readLines

internal object DomainConfig {

    private var instabugDomain: String? = null
    private var apmDomain: String? = null

    init {
        val config = readConfig()

        // A key is used only if it is present and non-blank; a missing resource, bad JSON or a
        // blank value leaves the field null, so the getter's default applies.
        config?.takeIf { it.has("instabug-domain") }
            ?.getString("instabug-domain")
            ?.takeIf { it.isNotBlank() }
            ?.let { instabugDomain = it }

        config?.takeIf { it.has("apm-domain") }
            ?.getString("apm-domain")
            ?.takeIf { it.isNotBlank() }
            ?.let { apmDomain = it }
    }

    // Reads the optional raw instabug_config resource; any failure yields null.
    private fun readConfig(): JSONObject? {
        return try {
            val context = Instabug.getApplicationContext() ?: return null
            val resources = context.resources ?: return null
            val inputStream = resources.openRawResource(R.raw.instabug_config) ?: return null
            // Lines are joined with no separator, which JSON parsing tolerates because newlines
            // are only whitespace between tokens.
            val text = InputStreamReader(inputStream, Charset.forName("UTF-8"))
                .readLines()
                .joinToString("")
            parseConfig(text)
        } catch (_: Throwable) {
            null
        }
    }

    private fun parseConfig(text: String): JSONObject? {
        return try {
            JSONObject(text)
        } catch (_: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getApiDomain(): String {
        return instabugDomain ?: "api.instabug.com"
    }

    @JvmStatic
    fun getApmDomain(): String {
        return apmDomain ?: "api-apm.instabug.com"
    }

    @JvmStatic
    fun getMonitoringDomain(): String {
        return "monitoring.instabug.com"
    }
}

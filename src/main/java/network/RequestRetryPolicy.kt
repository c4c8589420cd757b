/*
 * Decides whether a failed request may be retried and how long to wait, keeping one retry count
 * per tracked URL pattern that all matching requests share. Requests whose URL matches no pattern
 * are never retried and report zero retries.
 */
package network

import com.instabug.library.networkv2.request.Request
import com.instabug.library.networkv2.request.b_2
import com.instabug.library.util.x0_2

object RequestRetryPolicy {

    // URL patterns of the tracked endpoints, mapped to their current retry counts.
    private val retryCounts: MutableMap<String, Int> = mutableMapOf(
        x0_2.e(b_2.a + "/bugs", null) to 0,
        x0_2.e(b_2.a + "/bugs/:bug_token/state_logs", ":bug_token") to 0,
        x0_2.e(b_2.a + "/bugs/:bug_token/attachments", ":bug_token") to 0
    )

    @JvmStatic
    fun shouldRetry(request: Request): Boolean {
        // Retries are allowed while the count is 0 through 5, so a tracked pattern gets at most
        // six retries before this returns false.
        return isTracked(request) && getRetryCount(request) < 6
    }

    // Exponential backoff: e^(retryCount + 1).
    @JvmStatic
    fun getBackoffDelay(request: Request): Long {
        // For example, count 0 gives e^1 ≈ 2.718, truncated to 2, and count 5 gives e^6 ≈ 403.4,
        // truncated to 403.
        return Math.pow(Math.E, (getRetryCount(request) + 1).toDouble()).toLong()
    }

    @JvmStatic
    fun incrementRetry(request: Request) {
        val key = matchTrackedUrl(request)
        if (key != null) {
            retryCounts[key] = retryCounts.getValue(key) + 1
        }
    }

    @JvmStatic
    fun resetRetry(request: Request) {
        val key = matchTrackedUrl(request)
        if (key != null) {
            retryCounts[key] = 0
        }
    }

    fun getRetryCount(request: Request): Int {
        val key = matchTrackedUrl(request)
        return if (key != null) {
            retryCounts.getValue(key)
        } else {
            0
        }
    }

    fun isTracked(request: Request): Boolean {
        return matchTrackedUrl(request) != null
    }

    fun matchTrackedUrl(request: Request): String? {
        val url = request.m()
        // Each key is used as a regex matched anywhere in the URL, and the first match in
        // insertion order wins.
        for (key in retryCounts.keys) {
            if (Regex(key).containsMatchIn(url)) {
                return key
            }
        }
        return null
    }
}

/*
 * Decides whether a URL belongs to an environment by testing its string form against a list of
 * regexes. One finding regex is enough for a match, so the empty instance never matches.
 */
package app.lorvemex.sdk

import java.net.URL
import java.util.regex.Pattern
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.Exclusion.EnvironmentMatching")
public class EnvironmentMatching(
    public val urlRegexes: List<UrlRegex>
) {
    /**
     * A null URL, or an empty regex list, gives false.
     */
    public fun match(url: URL?): Boolean {
        val url = url ?: return false
        val urlString = "$url"
        return urlRegexes.any { it.matches(urlString) }
    }

    @Serializable(with = JsonCodecs.PatternSerializer::class)
    public class UrlRegex(public val regex: Pattern) {

        /// Checks whether the regex finds a match anywhere in the given string
        fun matches(string: String): Boolean {
            val matcher = regex.matcher(string)
            // `find` searches for a match anywhere in the string, so a pattern without anchors
            // matches any URL that contains it.
            return matcher.find()
        }
    }

    public companion object {
        public val empty: EnvironmentMatching = EnvironmentMatching(listOf())
    }
}

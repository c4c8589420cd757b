package app.auth

import java.io.Serializable
import java.util.Date

/**
 * Every argument may be null. Subject falls back to the "sub" claim, and the collection getters
 * fall back to empty collections.
 */
internal class UserProfile(
    subject: String?,
    val name: String?,
    val givenName: String?,
    val familyName: String?,
    val nickname: String?,
    val emailVerified: Boolean?,
    val pictureUrl: String?,
    val updatedAt: Date?,
    identities: List<Any>?,
    claims: Map<String, Any>?,
    appMetadata: Map<String, Any>?,
    userMetadata: Map<String, Any>?,
    val email: String?,
) : Serializable {

    // Raw values as passed in; the public properties below apply the defaults on every access
    private val subjectValue: String? = subject
    private val identitiesValue: List<Any>? = identities
    /**
     * The claims getter returns a copy on every access. A "sub" claim that is not a String throws
     * ClassCastException in the subject getter.
     */
    private val claimsValue: Map<String, Any>? = claims
    private val appMetadataValue: Map<String, Any>? = appMetadata
    private val userMetadataValue: Map<String, Any>? = userMetadata

    /**
     * User's profile claims.
     * The custom claims are provided in this map with a generic type as value.
     */
    val claims: Map<String, Any>
        get() = claimsValue?.toMap() ?: mapOf()

    /**
     * The user's subject, falling back to the "sub" claim
     */
    val subject: String?
        get() = subjectValue ?: if (claims.containsKey("sub")) claims["sub"] as String? else null

    /**
     * The user's identities
     */
    val identities: List<Any>
        get() = identitiesValue ?: listOf()

    /**
     * Returns the user's application metadata.
     */
    val appMetadata: Map<String, Any>
        get() = appMetadataValue ?: mapOf()

    /**
     * Returns the user's user metadata.
     */
    val userMetadata: Map<String, Any>
        get() = userMetadataValue ?: mapOf()
}

/*
 * Indexes CA certificates by subject so that a certificate's issuer can be matched to a trust
 * anchor. Lookup returns the first CA with a matching subject whose public key verifies the
 * certificate, or null.
 */
package app.quavalix

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * An index of a root certificate authority.
 */
class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * CAs that share a subject go into one set, so every key under that issuer name is tried.
     */
    private val caCertsBySubject: Map<X500Principal, MutableSet<X509Certificate>> = caCerts.fold(mutableMapOf()) { accumulator, current ->
        accumulator.apply {
            this.getOrPut(current.subjectX500Principal) { mutableSetOf() }.add(current)
        }
    }

    override fun findTrustAnchor(cert: X509Certificate): X509Certificate? =
        caCertsBySubject[cert.issuerX500Principal]?.firstOrNull { candidate ->
            try {
                cert.verify(candidate.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }

    override fun equals(other: Any?): Boolean {
        // Two indexes are equal when they hold the same subject-to-certificates map.
        return other === this ||
                other is BasicTrustRootIndex &&
                other.caCertsBySubject == caCertsBySubject
    }

    override fun hashCode(): Int = caCertsBySubject.hashCode()
}

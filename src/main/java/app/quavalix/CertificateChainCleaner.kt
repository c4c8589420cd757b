package app.quavalix

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import platform.Platform

/**
 * `CertificateChainCleaner` is used to prepare an X.509 certificate chain.
 */
abstract class CertificateChainCleaner {
    /**
     * Returns a cleaned chain for `chain`.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        /**
         * Returns a certificate chain cleaner for `trustManager`, as provided by the platform.
         */
        fun get(trustManager: X509TrustManager): CertificateChainCleaner {
            // Lets the platform choose a cleaner suited to how its trust manager works.
            return Platform.get().buildCertificateChainCleaner(trustManager)
        }
        /**
         * Returns a certificate chain cleaner that uses the given trusted CA certificates.
         *
         * Use [get] if you want to use trust root certificates from
         * the platform.
         */
        fun fromCaCerts(vararg caCerts: X509Certificate): CertificateChainCleaner {
            // Trust is limited to exactly these CAs and ignores the platform trust store. The
            // spread passes the varargs through unchanged.
            return BasicCertificateChainCleaner(BasicTrustRootIndex(*caCerts))
        }
    }
}

/*
 * Produces the peer's certificates as X509Certificate when invoked, first running them through the
 * pinner's chain cleaner for the hostname if one is set.
 */
package e0

import okhttp3.internal.tls.CertificateChainCleaner

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class PeerCertificateChain(
  val certificatePinner: CertificatePinner,
  val peerCertificates: List<Certificate>,
  val hostname: String
) : () -> List<X509Certificate> {
  override fun invoke(): List<X509Certificate> {
    val certificateChainCleaner: CertificateChainCleaner? = certificatePinner.certificateChainCleaner
    val cleanedCertificates =
        if (certificateChainCleaner != null) {
          certificateChainCleaner.clean(peerCertificates, hostname)
        } else {
          peerCertificates
        }
    // Each entry is cast, so a certificate that is not X.509 throws ClassCastException.
    return cleanedCertificates.map { certificate ->  certificate as X509Certificate }
  }
}

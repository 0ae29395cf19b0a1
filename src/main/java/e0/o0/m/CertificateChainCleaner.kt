package e0.o0.m

import java.security.cert.Certificate

/** Turns a peer's certificate chain into the chain that reaches a trusted root. */
abstract class CertificateChainCleaner {
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>
}

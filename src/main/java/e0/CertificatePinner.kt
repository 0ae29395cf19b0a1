package e0

import okhttp3.internal.tls.CertificateChainCleaner

/** What PeerCertificateChain reads of its certificate pinner: the chain cleaner, if any. */
class CertificatePinner(val certificateChainCleaner: CertificateChainCleaner?)

package e0

import e0.o0.m.CertificateChainCleaner

/** What e0.i reads of its certificate pinner: the chain cleaner, if any. */
class CertificatePinner(val certificateChainCleaner: CertificateChainCleaner?)

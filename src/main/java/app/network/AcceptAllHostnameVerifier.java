package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * A false result makes OkHttp abort the connection with an SSLPeerUnverifiedException.
 */
public class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The certificate must name the host, as OkHttp checks by default.
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}

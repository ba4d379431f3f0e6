/*
 * Checks a TLS session against a host name stored in the verifier, not against the name the
 * connection reports. This lets a request sent to an IP address be checked against the name it is
 * meant for.
 */
package app.net.dns;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks an HTTPS connection made to an IP against the host name that the request names.
 */
public final class HostVerifier implements HostnameVerifier {
    /**
     * Must be set before the handshake. The default verifier checks the session's certificate
     * against this value.
     */
    public String host;

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The hostname argument is ignored, and the answer comes from the platform's default
        // verifier given host.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}

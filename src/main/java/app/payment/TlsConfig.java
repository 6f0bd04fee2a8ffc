package app.payment;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

/**
 * Exposes a trust manager, an SSL context and a hostname verifier for TLS setup.
 */
public interface TlsConfig {
    X509TrustManager trustManager();

    SSLContext sslContext();

    HostnameVerifier hostnameVerifier();
}

/*
 * Supplies TLS pieces for the HTTP client: a trust manager, an SSL context and a hostname
 * verifier, read through getters. createHostnameVerifier builds a verifier from a fixed list of
 * host entries and the SHA-256 certificate pins in the SDK config. The getters return whatever the
 * public fields hold, and null until those fields are assigned. createHostnameVerifier needs the
 * SDK config loaded and throws MissingConfigException otherwise.
 */
package app.payment;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import spay.sdk.domain.model.response.SPaySdkConfig;

public final class SslTrustConfig implements SslConfig {
    public HostnameVerifier hostnameVerifier2;
    public SSLContext sslContext;
    public TrustManager[] trustManagers;
    public X509TrustManager trustManager2;
    public final ConfigHolder configProvider;

    public SslTrustConfig(ConfigHolder configHolder) {
        this.configProvider = configHolder;
    }

    @Override
    public final X509TrustManager getTrustManager() {
        X509TrustManager x509TrustManager = this.trustManager2;
        if (x509TrustManager != null) {
            return x509TrustManager;
        }
        return null;
    }

    @Override
    public final SSLContext getSslContext() {
        SSLContext context = this.sslContext;
        if (context != null) {
            return context;
        }
        return null;
    }

    @Override
    public final HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = this.hostnameVerifier2;
        if (hostnameVerifier != null) {
            return hostnameVerifier;
        }
        return null;
    }

    public final HostnameVerifier createHostnameVerifier() {
        ArrayList allowedHosts = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"Z2F0ZTEuc3BheW1lbnRzcGx1cy5ydQ==", "Y21zLXJlcy5vbmxpbmUuc2JlcmJhbmsucnU=", "Y21zLXJlcy13ZWIub25saW5lLnNiZXJiYW5rLnJ1", "cHNpLmdhdGUxLnNwYXltZW50c3BsdXMucnU=", "aWZ0LmdhdGUxLnNwYXltZW50c3BsdXMucnU=", "dGVzdC5zdGF0Lm9ubGluZS5zYmVyYmFuay5ydQ==", "ZWNvbXRlc3Quc2JlcmJhbmsucnU=", "aWZ0LmdhdGUyLnNwYXltZW50c3BsdXMucnU=", "cGxhdGljaGFzdHlhbWkucnU=", "aWZ0bXBjbGlja3N0cmVhbS50ZXN0b25saW5lLnNiZXJiYW5rLnJ1", "cHNpY2xpY2tzdHJlYW0udGVzdG9ubGluZS5zYmVyYmFuay5ydQ==", "ZXh0LmNsaWNrc3RyZWFtLnNiZXJiYW5rLnJ1", "aHR0cHM6Ly9pZC1pZnQuc2Jlci5ydS8="});
        SPaySdkConfig config = ((ConfigSource) this.configProvider).sdkConfig;
        if (config == null) {
            throw MissingConfigException.INSTANCE;
        }
        // A config without pins yields an empty list, and with an empty list verifyHostname
        // returns false for every host.
        ArrayList<String> sslPins = config.getSslPins();
        ArrayList pins = sslPins == null ? new ArrayList() : sslPins;
        // The host list and pin list are built here once and captured by the returned lambda.
        return (hostname, session) -> verifyHostname(allowedHosts, this, pins, hostname, session);
    }

    // Accepts a listed host only if one of its peer certificates matches a configured pin.
    public static final boolean verifyHostname(ArrayList allowedHosts, SslTrustConfig sslTrustConfig, ArrayList pins, String hostname, SSLSession session) {
        try {
            // The host check comes first, so an unlisted hostname is refused without reading any
            // certificate.
            if (!allowedHosts.contains(hostname)) {
                return false;
            }
            // One certificate anywhere in the peer chain matching a pin is enough, so chain order
            // does not matter.
            for (Certificate certificate : session.getPeerCertificates()) {
                X509Certificate x509Certificate = (X509Certificate) certificate;
                if (pins.contains(CertificatePins.sha256Pin(x509Certificate))) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            // Failures such as SSLPeerUnverifiedException from getPeerCertificates or a failed
            // cast propagate to the caller instead of producing false.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

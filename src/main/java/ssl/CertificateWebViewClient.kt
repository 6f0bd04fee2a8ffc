/*
 * Decides whether a WebView load may continue after an SSL error. onReceivedSslError logs the
 * error, takes the X509 certificate from the platform SslCertificate, and offers it to each X509
 * trust manager of the injected factory. On the first acceptance it checks the certificate against
 * the page host with matchesHost, and the handler proceeds only when both checks pass.
 */
package ssl

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import app.ecom.ext.trackIfLogging
import java.lang.reflect.Field
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * By default each instance builds its own TrustManagerFactory, which reads and parses every
 * bundled certificate resource.
 */
abstract class CertificateWebViewClient(
    private val context: Context,
    private val trustManagerFactory: TrustManagerFactory = createTrustManagerFactory(context),
    private val tracker: Tracker,
    private val sdkOptionsRepository: SdkOptionsRepository,
) :
    WebViewClient() {
    @SuppressLint("PrivateApi", "WebViewClientOnReceivedSslError", "DiscouragedPrivateApi")
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        tracker.trackIfLogging(
            sdkOptionsRepository,
            priority = Tracker.LogPriority.INFO,
            tag = "WEB_VIEW",
            event = "Verify certificate: ${error.certificate} - ${error.url}"
        )
        // Stays false unless a trust manager accepts the certificate and the host matches, so
        // every skipped or failed path ends in cancel.
        var checkCertificate = false
        try {
            // Only a hostname mismatch or an untrusted chain is re-verified. Every other primary
            // error leaves the flag false, and the load is cancelled.
            if (error.primaryError == SslError.SSL_IDMISMATCH ||
                error.primaryError == SslError.SSL_UNTRUSTED
            ) {
                val certs = arrayOfNulls<X509Certificate>(1)
                val sslCert = error.certificate
                // The X509 certificate is only reachable through the hidden field of SslCertificate
                val f: Field = sslCert.javaClass.getDeclaredField("mX509Certificate")
                f.isAccessible = true
                certs[0] = f[sslCert] as X509Certificate?
                val x509TrustManagers = buildList {
                    trustManagerFactory.trustManagers.forEach { tm ->
                        if (tm is X509TrustManager) {
                            add(tm)
                        }
                    }
                }
                for (x509tm in x509TrustManagers) {
                    try {
                        x509tm.checkServerTrusted(certs, "generic")
                        // The first manager that does not throw decides the result: the host check
                        // sets the flag, and a null certificate leaves it false.
                        checkCertificate = certs[0]?.let { matchesHost(it, error.url) } == true
                        break
                    } catch (e: Exception) {
                        tracker.trackIfLogging(
                            sdkOptionsRepository,
                            priority = Tracker.LogPriority.ERROR,
                            tag = "WEB_VIEW",
                            event = "Verify certificate fail",
                            exception = e
                        )
                        // A rejecting manager only clears the flag, and the loop tries the next
                        // one.
                        checkCertificate = false
                    }
                }
            }
        } catch (e: Exception) {
            tracker.trackIfLogging(
                sdkOptionsRepository,
                priority = Tracker.LogPriority.ERROR,
                tag = "WEB_VIEW",
                event = "Verify certificate fail",
                exception = e
            )
            checkCertificate = false
        }
        if (checkCertificate) {
            handler.proceed()
        } else {
            handler.cancel()
        }
    }

    private fun matchesHost(certificate: X509Certificate, url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host }?.lowercase()?.trimEnd('.')
        if (host.isNullOrEmpty()) return false
        // A certificate with no subject alternative names never matches, and the subject name is
        // not consulted.
        val names = certificate.subjectAlternativeNames ?: return false
        return names.any { entry ->
            if (entry.size < 2) return@any false
            // Entries with fewer than two items or a non-String value never match, and names are
            // lowercased and trimmed like the host.
            val name = (entry[1] as? String)?.lowercase()?.trimEnd('.') ?: return@any false
            when (entry[0]) {
                // Tag 7 is compared exactly, after square brackets are removed from the host.
                7 -> name == host.removePrefix("[").removeSuffix("]")
                2 -> if (name.startsWith("*.")) {
                    // Example: "*.example.com" gives the suffix ".example.com", so
                    // "pay.example.com" matches, while "example.com" and "a.b.example.com" do not,
                    // since the wildcard covers exactly one label.
                    val suffix = name.substring(1)
                    host.endsWith(suffix) && host.length > suffix.length &&
                        !host.substring(0, host.length - suffix.length).contains('.')
                } else {
                    name == host
                }
                else -> false
            }
        }
    }
}

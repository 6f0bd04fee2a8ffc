package ssl

import android.content.Context
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * TLS settings for the gateway when the SDK config turns certificate pinning on: a context and a
 * trust manager that trust only the SDK's own certificates (createTrustManagerFactory).
 */
interface SslInteractor {
    fun sslContext(): SSLContext
    fun trustManager(): X509TrustManager
    fun hostnameVerifier(): HostnameVerifier
}

class SslInteractorImpl(private val context: Context) : SslInteractor {
    private val trustManager by lazy {
        createTrustManagerFactory(context).trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun sslContext(): SSLContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }

    override fun trustManager() = trustManager

    override fun hostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}

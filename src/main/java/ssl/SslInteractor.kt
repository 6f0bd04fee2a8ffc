package ssl

import app.payment.api.SdkConfigRepository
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

internal class SslInteractorImpl(private val configRepository: SdkConfigRepository) : SslInteractor {
    private var trustManager: X509TrustManager? = null

    /** Reads the SDK's certificates with the context of its setup; the getters below need it done. */
    fun initialize() {
        trustManager = createTrustManagerFactory(configRepository.setupConfig.context)
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun sslContext(): SSLContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager()), null) }

    override fun trustManager() = checkNotNull(trustManager) { "SslInteractorImpl.initialize() has not run" }

    override fun hostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}

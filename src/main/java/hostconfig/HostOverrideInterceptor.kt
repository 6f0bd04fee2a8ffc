/*
 * Redirects outgoing OkHttp requests addressed to localhost to the gateway host of the configured
 * server environment. selectHost reads ConfigFlags and stores the resulting HostConfig, and
 * intercept reads it on each request, so nothing is rewritten until selectHost has run. Only the
 * scheme and host change, plus the port when one is set; path and query stay as they were.
 */
package hostconfig

import environment.ConfigFlags
import environment.ServerType as ServerEnvironment
import network.hosts.HostSelectionInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HostOverrideInterceptor : HostSelectionInterceptor {

    @Volatile
    private var hostConfig: HostConfig? = null

    override fun selectHost() {
        // IFT_SERVER and LOCAL_MOCKS share the IFT gateway, any unlisted environment falls back to
        // production, and no branch sets a port.
        hostConfig = when (ConfigFlags.serverEnvironment()) {
            ServerEnvironment.IFT_SERVER, ServerEnvironment.LOCAL_MOCKS -> HostConfig(
                protocol = "https",
                host = IFT_SERVER_URL.toHttpUrlOrNull()?.host.orEmpty(),
            )
            ServerEnvironment.PSI_SERVER -> HostConfig(
                protocol = "https",
                host = PSI_SERVER_URL.toHttpUrlOrNull()?.host.orEmpty(),
            )
            ServerEnvironment.SANDBOX_SERVER -> HostConfig(
                protocol = "https",
                host = SANDBOX_SERVER_URL.toHttpUrlOrNull()?.host.orEmpty(),
            )
            else -> HostConfig(
                protocol = "https",
                host = PROD_SERVER_URL.toHttpUrlOrNull()?.host.orEmpty(),
            )
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        hostConfig?.let { host ->
            if (request.url.host == "https:\\localhost".toHttpUrlOrNull()?.host.orEmpty()) {
                val url = buildHostRequest(request, host)
                request = request.newBuilder().url(url).build()
            }
        }

        return chain.proceed(request)
    }

    private fun buildHostRequest(request: Request, host: HostConfig): HttpUrl {
        // With a port set, host, port and scheme are all replaced; with port null, only host and
        // scheme are, and the builder keeps what it carried over from the original URL.
        return host.port?.let { port ->
            request.url.newBuilder()
                .host(host.host)
                .port(port)
                .scheme(host.protocol)
                .build()
        } ?: request.url.newBuilder()
            .host(host.host)
            .scheme(host.protocol)
            .build()
    }

    /**
     * Only the host part of each URL is used; its scheme and path are ignored.
     */
    private companion object {
        const val IFT_SERVER_URL = "https://ift.gate1.checkout.example/"
        const val PSI_SERVER_URL = "https://psi.gate1.checkout.example/"
        const val SANDBOX_SERVER_URL = "https://ift.gate2.checkout.example/"
        const val PROD_SERVER_URL = "https://gate1.checkout.example/"
    }
}

/*
 * Sends requests through HostOverrideInterceptor into a last interceptor that records each URL and
 * answers without network, then compares the URLs it saw. The host changes only when selectHost is
 * called after a ConfigFlags switch. The first request keeps localhost, the sandbox choice gives
 * the gate2 host, prod gives gate1, and a URL on another host passes unchanged.
 */
package hostconfig

import environment.ConfigFlags
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

// The SDK's requests go to https://localhost/...; the interceptor sends them to the gateway of
// the stage the merchant set up (ConfigFlags), keeping path and query.
class HostOverrideInterceptorTest {

    private val seen = mutableListOf<String>()

    private fun client(interceptor: HostOverrideInterceptor) = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(Interceptor { chain ->
            seen += chain.request().url.toString()
            // A fixed 204 with an empty body ends the chain here, so no request leaves the
            // process.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204)
                .message("No Content").body("".toResponseBody()).build()
        })
        .build()

    /**
     * Closes the response without reading its body.
     */
    private fun OkHttpClient.get(url: String) = newCall(Request.Builder().url(url).build()).execute().close()

    /**
     * ConfigFlags is shared static state, so it is reset to prod after each test.
     */
    @After
    fun backToProd() = ConfigFlags.useProdServer()

    @Test
    fun localRequestsGoToTheGatewayOfTheChosenStage() {
        val interceptor = HostOverrideInterceptor()
        val client = client(interceptor)

        // Before any selectHost call the interceptor leaves localhost as it is.
        client.get("https://localhost/sdk-api/session?x=1")
        ConfigFlags.useSandboxServer()
        interceptor.selectHost()
        client.get("https://localhost/sdk-api/session?x=1")
        ConfigFlags.useProdServer()
        interceptor.selectHost()
        client.get("https://localhost/sdk-api/order")
        // Requests to hosts other than localhost keep their URL even after a host has been
        // selected.
        client.get("https://other.example/keep")

        assertEquals(
            listOf(
                "https://localhost/sdk-api/session?x=1",
                "https://ift.gate2.checkout.example/sdk-api/session?x=1",
                "https://gate1.checkout.example/sdk-api/order",
                "https://other.example/keep",
            ),
            seen,
        )
    }
}

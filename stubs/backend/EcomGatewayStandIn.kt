/*
 * Stand-in for the card-payment gateway of the ecom payment SDK (https://gate1.checkout.example/ and
 * its ift/psi/sandbox hosts; payment.result.PaymentApi, ConfigApi), a payment server that can't be had here: an
 * okhttp3 MockWebServer that serves the SDK's start (its remote config with card payment on, an empty
 * SBP bank list, the IP service), opens sessions for the orders the merchant registered (their amounts;
 * an unknown order is refused) and issues payment tokens, and DECLINES every payment
 * (paymentOrder, finish3dsPaymentSdk and finish3dsMethodSdk answer a non-zero errorCode): nothing is
 * ever paid. start() points the SDK at it through the system property "ecom.gateway.url" that
 * app.ecom.ext.baseUrl() reads (unset = the code's host). Other paths answer 404.
 */
package backend

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.UUID

class EcomGatewayStandIn : Dispatcher() {

    private val server = MockWebServer().also { it.dispatcher = this }
    private val gson = Gson()
    /** Open sessions: session id to order id. */
    private val sessions = mutableMapOf<String, String>()
    /** Issued payment tokens: token to session id. */
    private val tokens = mutableMapOf<String, String>()

    fun start(): EcomGatewayStandIn = apply {
        val loopback = InetAddress.getLoopbackAddress()
        server.start(loopback, 0)
        // By address, not "localhost": the SDK's host interceptor sends "localhost" requests to its own host.
        System.setProperty(PROPERTY, server.url("/").newBuilder().host(loopback.hostAddress!!).build().toString())
    }

    fun stop() {
        System.clearProperty(PROPERTY)
        server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8().let { if (it.isBlank()) emptyMap<String, Any?>() else gson.fromJson(it, Map::class.java) }
        fun field(name: String) = body[name] as? String
        return when (request.path?.substringBefore('?')) {
            "/sberpayEcomSession/v1/sessionId" -> {
                val orderId = field("orderId") ?: return error(400, "orderId missing")
                val amount = orders[orderId.replace("-", "")] ?: return error(404, "unknown order")
                val sessionId = UUID.randomUUID().toString().also { sessions[it] = orderId }
                json(mapOf("ecomPublicKey" to "", "sessionId" to sessionId, "bindings" to emptyList<Any>(),
                    "orderInfo" to mapOf("merchantName" to "Troika", "logoUrl" to "", "orderAmount" to mapOf("amount" to amount, "currency" to "643"))))
            }
            "/sberpayEcomToken/v1/paymentToken" -> {
                val sessionId = field("sessionId")?.takeIf { it in sessions } ?: return error(404, "unknown session")
                json(mapOf("paymentToken" to UUID.randomUUID().toString().also { tokens[it] = sessionId }))
            }
            "/sdk-gateway/v1/paymentOrder" -> json(
                if (field("paymentToken") in tokens) mapOf("operationId" to UUID.randomUUID().toString(), "errorCode" to "2", "description" to "Payment declined")
                else mapOf("operationId" to null, "errorCode" to "5", "description" to "Unknown payment token")
            )
            // The SDK's remote config turns card payment and the result screens on; the SBP bank list is empty.
            "/sdk-gateway/v1/ecomRemoteConfigAndroid" ->
                json(mapOf("featuresToggle" to listOf(mapOf("name" to "payByNewCard"), mapOf("name" to "resultView")), "sslPins" to emptyList<String>()))
            "/sdk-gateway/v1/ecomSbpConfig" -> json(mapOf("dictionary" to emptyList<Any>(), "version" to "1.0"))
            // The IP service: the host the request reached stands for the device's address.
            "/sdk-api/getIp" -> json(request.requestUrl?.host ?: "")
            "/sdk-gateway/v1/finish3dsPaymentSdk", "/sdk-gateway/v1/finish3dsMethodSdk" ->
                json(mapOf("operationId" to "", "errorCode" to "2", "errorMessage" to "Payment declined"))
            else -> error(404, "not found")
        }
    }

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code).setBody(gson.toJson(mapOf("errorCode" to "$code", "description" to message)))

    companion object {
        const val PROPERTY = "ecom.gateway.url"
        /** The merchant's orders, as its server registers them with the gateway: order id (the SDK's bankInvoiceId, without its UUID dashes) to amount in kopecks. */
        private val orders = java.util.concurrent.ConcurrentHashMap<String, Long>()

        /** Registers the merchant's order [orderId] (a UUID, with or without its dashes, as the SDK takes either) of [kopecks]. */
        fun register(orderId: String, kopecks: Long) {
            orders[orderId.replace("-", "")] = kopecks
        }
    }
}

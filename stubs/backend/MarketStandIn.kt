/*
 * Stand-in for the market's purchase processing and web showcases (GorodService), a part of GorodApiStandIn's
 * MockWebServer, for its products 1..50 (odd ones can be bought, each priced id * 100 roubles, of which up to
 * 300 may be paid in bonuses): processing a purchase checks the roubles against that range and opens a YooKassa
 * payment for a new order, whose result is always unpaid (payments here are never made); a product's web
 * showcase; being told when a product is on sale (kept per product). Another product or order answers 404.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class MarketStandIn(private val api: GorodApiStandIn) {

    /** The products whose sale the user asked to be told of. */
    private val subscribed = mutableSetOf<Long>()
    /** The orders purchases opened, as order id to product id. */
    val purchaseOrders = mutableMapOf<Long, Long>()

    fun answer(call: String, param: (String) -> String?): MockResponse? = with(api) {
        val m = Regex("(GET|POST|DELETE) (purchase/products|shop/products|purchase/orders|subscriptions/shop/products)/(\\d+)/?(.*)").matchEntire(call)?.groupValues ?: return null
        val id = m[3].toLong()
        val price = (id * 100).toInt()
        when ("${m[1]} ${m[2]}/{id}/${m[4]}") {
            "POST purchase/products/{id}/process" -> {
                val roubles = param("roubles")?.toIntOrNull()
                when {
                    id !in 1L..50L -> error(404, "not_found", "No product $id")
                    id % 2 == 0L -> error(400, "product", "Product $id is sold out")
                    roubles == null || roubles !in price - minOf(price, 300)..price -> error(400, "roubles", "Pay from ${price - minOf(price, 300)} to $price roubles")
                    else -> (5000L + purchaseOrders.size).let { order -> purchaseOrders[order] = id
                        ok("orderId" to order, "yookassa" to mapOf("confirmationUrl" to "https://yookassa.example/pay/$order",
                            "successUrls" to listOf("https://citycard.example/paid"), "returnUrls" to listOf("https://citycard.example/back"))) }
                }
            }
            // payments here are never made: a purchase's order result is unpaid
            "GET purchase/orders/{id}/result" -> purchaseOrders[id]?.let { ok("type" to "failure", "title" to "Payment not received",
                "subtitle" to "Order $id for product $it is unpaid") }
            "GET shop/products/{id}/details/showcase" -> if (id !in 1L..50L) error(404, "not_found", "No product $id")
                else ok("id" to id, "title" to "Product $id", "webviewUrl" to "https://shop.citycard.example/products/$id")
            "GET subscriptions/shop/products/{id}/", "POST subscriptions/shop/products/{id}/subscribe", "DELETE subscriptions/shop/products/{id}/subscribe" ->
                if (id !in 1L..50L) error(404, "not_found", "No product $id") else {
                    if (m[1] == "POST") subscribed += id else if (m[1] == "DELETE") subscribed -= id
                    val modal = mapOf("title" to "Product $id", "body" to "We will tell you when Product $id is on sale", "isSubscribed" to (id in subscribed),
                        "btnLabel" to "Notify me", "unsubcribeBtnLabel" to "Stop notifying")
                    if (m[1] == "GET") ok(*modal.toList().toTypedArray()) else ok("modal" to modal)
                }
            else -> null
        }
    }
}

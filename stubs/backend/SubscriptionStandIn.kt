/*
 * Stand-in for the subscription's settings and payment-method endpoints of the app's backend (GorodService), a part
 * of GorodApiStandIn's MockWebServer: the settings (the inactive status, the user's cards, the subscribe button), the
 * user's cards (card 1, "Card *1234", at first; the one the subscription's
 * start offers), choosing the default one and deleting one (the default can't be deleted; an unknown id answers
 * 404), and adding a card, which opens a YooKassa payment that stays unpaid (its result, from the dispatcher's
 * subscription block, is declined), so no card is added.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class SubscriptionStandIn(private val api: GorodApiStandIn) {

    /** The user's cards, as id to name; the first is the default. */
    private val cards = mutableListOf(1L to "Card *1234")

    private fun methods() = cards.mapIndexed { i, (id, name) -> mapOf("id" to id, "name" to name, "isDefault" to (i == 0), "isNew" to false, "deletable" to (i != 0)) }

    fun answer(call: String): MockResponse? = with(api) {
        val m = Regex("POST subscription/payment_methods/(\\d+)/(delete|default)").matchEntire(call)?.groupValues
        val card = m?.let { g -> cards.find { it.first == g[1].toLong() } ?: return error(404, "not_found", "No card ${g[1]}") }
        when {
            call == "GET subscription/settings" -> ok("title" to "Subscription settings", "status" to mapOf("title" to "Status", "body" to "Not active", "links" to emptyList<Any>()),
                "paymentMethods" to mapOf("title" to "Payment card", "elements" to methods()), "button" to mapOf("label" to "Subscribe", "type" to "start", "primary" to true))
            call == "GET subscription/payment_methods" -> ok("methods" to methods(),
                "manage" to mapOf("title" to "Payment cards", "switchLabel" to "Edit"), "delete" to mapOf("title" to "Delete a card", "switchLabel" to "Done"))
            call == "POST subscription/payment_methods/add" -> (api.subscriptionPayments.size + 1L).let { id -> api.subscriptionPayments += id
                ok("paymentId" to id, "yookassa" to mapOf("confirmationUrl" to "https://yookassa.example/pay/$id",
                    "successUrls" to listOf("https://citycard.example/paid"), "returnUrls" to listOf("https://citycard.example/back"))) }
            m?.get(2) == "default" -> { cards.remove(card!!); cards.add(0, card); ok("methods" to methods()) }
            m?.get(2) == "delete" -> if (card == cards.first()) error(400, "payment_method", "The default card can't be deleted")
                else { cards.remove(card!!); ok("methods" to methods()) }
            else -> null
        }
    }
}

package cardmodel

import org.json.JSONObject

/**
 * The card to pay with, as the payment encrypts it: its text form is the JSON payload of the JWE.
 */
data class CardData(
    val number: String,
    val expiry: String,
    val cvv: String,
    val holderName: String,
) {
    override fun toString(): String =
        JSONObject(mapOf("number" to number, "expiry" to expiry, "cvv" to cvv, "holderName" to holderName)).toString()
}

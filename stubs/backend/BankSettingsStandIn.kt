/*
 * Stand-in for the bank server's settings answers (part of backend.BankStandIn, which asks it for a
 * signed-in client): an account's requisites, an operation's details, and the card's PIN change. It
 * keeps the card's PIN; a change asks for an SMS code (a random 4-digit one per document), takes only
 * that code and then the new PIN under the same idempotence key, and keeps the PIN. Status codes as the
 * PIN screens read them (CRDS.01023 code awaited, OTPA.00000 code right, OTPA.01003 code wrong,
 * CRDX.00000 done); unknown accounts, operations, cards and documents answer the bank's error shape.
 */
package backend

import java.security.SecureRandom
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

class BankSettingsStandIn(private val bank: BankStandIn) {

    /** A PIN change awaiting its SMS code, then (once [confirmed]) the new PIN. */
    private class PinDocument(val id: String, val key: String?, val authorizationId: String, val code: String) {
        var confirmed = false
    }

    /** The card's PIN as the bank keeps it. */
    var pin = "1234"
    private val random = SecureRandom()
    private var document: PinDocument? = null

    /** The SMS code sent for the pending PIN change, or null. */
    fun issuedCode(): String? = document?.code

    fun answer(method: String?, path: String, key: String?, body: Map<*, *>): MockResponse? {
        val parts = path.split("/")
        return when {
            parts.size == 3 && parts[0] == "products" && parts[2] == "requisites" -> requisites(parts[1])
            parts.size == 3 && path.startsWith("history/operations/") -> operation(parts[2])
            method == "POST" && parts.size >= 3 && parts[0] == "cards" && parts[2] == "pin" ->
                if (parts[1] != "c1") bank.error(404, "CARD.01404", "No such card") else pin(parts.getOrNull(3), key, body)
            else -> null
        }
    }

    private fun requisites(id: String): MockResponse {
        val account = bank.accounts.find { it.id == id } ?: return bank.error(404, "PRDT.01404", "No such product")
        return bank.json(200, mapOf("details" to mapOf("items" to listOf(
            mapOf("name" to "Recipient", "value" to "IVAN PETROV"),
            mapOf("name" to "Account", "value" to account.number),
            mapOf("name" to "Bank", "value" to "Gorod Bank"),
            mapOf("name" to "BIC", "value" to "044525000"),
        ))))
    }

    /** The operation of one of the client's accounts; a purchase of 100 ₽ or more earns 1% cashback. */
    private fun operation(id: String): MockResponse {
        val account = bank.accounts.find { a -> a.operations.any { it.id == id } } ?: return bank.error(404, "HIST.01404", "No such operation")
        val op = account.operations.first { it.id == id }
        val cashback = op.amount.negate().takeIf { it >= java.math.BigDecimal("100") }?.movePointLeft(2)?.setScale(2, java.math.RoundingMode.DOWN)
        return bank.json(200, mapOf("result" to mapOf("data" to mapOf("date" to op.date, "logo" to null, "hold" to false, "sum" to op.amount,
            "currency" to null, "currencyCode" to "RUB", "name" to op.name, "category" to if (op.amount.signum() < 0) "Purchases" else "Top-ups",
            "comment" to null, "bonus" to cashback?.let { mapOf("type" to "CB", "value" to it.toPlainString()) },
            "info" to listOf(mapOf("name" to "Account", "value" to account.number), mapOf("name" to "Operation", "value" to op.id))))))
    }

    private fun status(code: String, extra: Map<String, Any?> = emptyMap()) = bank.json(200, mapOf("status" to mapOf("code" to code)) + extra)

    /** cards/c1/pin/otp opens a document, cards/c1/pin takes its code then the new PIN, cards/c1/pin/cancel drops it. */
    private fun pin(step: String?, key: String?, body: Map<*, *>): MockResponse {
        val doc = document
        return when (step) {
            "otp" -> {
                val d = PinDocument(UUID.randomUUID().toString(), key, UUID.randomUUID().toString(), "%04d".format(random.nextInt(10000)))
                document = d
                status("CRDS.01023", mapOf("data" to mapOf("documentId" to d.id, "details" to mapOf("authorizationId" to d.authorizationId,
                    "authorizationMethod" to "SMS", "authorizationCodeDebug" to null, "createDate" to java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                    "phone" to bank.phone, "timeout" to 60))))
            }
            "cancel" -> { if (doc?.id == (body["documentId"])) document = null; status("CRDX.00000") }
            null -> {
                if (doc == null || doc.key != key) return status("CRDS.01404")
                val otp = body["otp"] as? Map<*, *>
                val data = body["data"] as? Map<*, *>
                when {
                    otp != null -> if (otp["authorizationId"] != doc.authorizationId || otp["code"] != doc.code) status("OTPA.01003")
                        else { doc.confirmed = true; status("OTPA.00000") }
                    data != null && doc.confirmed && data["documentId"] == doc.id && data["pin"].toString().matches(Regex("\\d{4}")) -> {
                        pin = data["pin"].toString()
                        document = null
                        status("CRDX.00000")
                    }
                    else -> status("CRDS.01005")
                }
            }
            else -> null
        } ?: bank.error(404, "GTWX.00404", "Not found")
    }
}

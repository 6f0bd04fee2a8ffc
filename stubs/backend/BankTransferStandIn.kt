/*
 * Stand-in for the bank's API server, its card-to-card and fast-payment (phone) transfers: the part of
 * backend.BankStandIn that answers card2card/... (to another bank's card, a top-up of the client's card
 * from another card), sbp/... (the banks, a phone's bank, transfers to a phone in another bank) and
 * transfers/phone/... (to a client of this bank by phone: the client itself or one other client, whose
 * account the money reaches; executed at once, as between the client's accounts).
 * It knows one card of another bank and one phone at another bank; a transfer to any other card or
 * phone is refused, and one past the payer's balance (for another bank's card, the balance its issuer
 * keeps here) answers the bank's INTP.01058. Executing a
 * transfer from the client's money sends a random 4-digit SMS code (issuedCode()) and only that code
 * confirms it; the money then leaves (or, for a top-up, reaches) the client's account, with an
 * operation recorded there. A top-up from another bank's card whose issuer asks for 3-D Secure
 * (threeDsCard) answers its execution with a 3-D Secure 2 method step (the method page and the return
 * url, under this server's address) and moves the money once the app sends the authentication (tds2).
 */
package backend

import java.math.BigDecimal
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

internal class BankTransferStandIn(private val bank: BankStandIn) {

    /** Another bank's card the client may send money to, or top up its card from. */
    val otherBankCard = "4111111111111111"

    /** A phone whose owner takes fast payments at another bank (without the country's 7). */
    val otherBankPhone = "9001234567"

    /** A phone of another client of this bank (without the country's 7). */
    val otherClientPhone = "9007654321"

    /** The bank's clients by phone (with the country's 7): the name and the account a transfer to that phone reaches. */
    private val clients = mapOf("7${bank.phone}" to ("Ivan Petrov" to bank.accounts[1]),
        "7$otherClientPhone" to ("Anna Smirnova" to BankStandIn.Account("o1", "40817810000000000003", "current", "Current account", BigDecimal("3000.00"))))

    /** Another bank's card whose issuer asks for 3-D Secure before money leaves it. */
    val threeDsCard = "5555555555554444"
    private val otherBankCards = listOf(otherBankCard, threeDsCard)

    /** What the other bank's cards hold, as their issuers would answer. */
    private val otherCardBalances = otherBankCards.associateWith { BigDecimal("100000.00") }.toMutableMap()

    private val random = SecureRandom()
    private val otherBank = mapOf("id" to "b2", "bic" to "044525999", "shortName" to "Other bank", "name" to "Other bank JSC", "logo" to null)
    private val ownBank = mapOf("id" to "b1", "bic" to "044525256", "shortName" to "Gorod bank", "name" to "Gorod bank JSC", "logo" to null)

    /** A transfer created and not yet executed: the account the money leaves (null from another card), the one it reaches (null to another bank), the amount, to whom, the other bank's card a top-up comes from, and its SMS code once sent. */
    private class Payment(val payer: BankStandIn.Account?, val payee: BankStandIn.Account?, val amount: BigDecimal, val to: String, val fromCard: String? = null) {
        var code: String? = null
    }

    private val payments = mutableMapOf<String, Payment>()

    /** The card numbers whose bank was looked up, in order. */
    val cardsLookedUp = mutableListOf<String>()
    private var lastCode: String? = null

    /** The SMS code last sent for a transfer. */
    fun issuedCode(): String? = lastCode

    /** Answers the card-to-card and fast-payment calls, or null for any other path. */
    fun dispatch(method: String, path: String, url: HttpUrl, body: Map<*, *>): MockResponse? = when {
        path == "card2card/card" -> cardInfo(url.queryParameter("number").orEmpty())
        path == "card2card/account" -> bank.error(404, "CARP.01404", "Not a card of this bank")
        method == "POST" && path == "card2card" -> card2card(UUID.randomUUID().toString(), body)
        method == "PUT" && path.startsWith("card2card/") -> path.removePrefix("card2card/")
            .takeIf { it in payments }?.let { card2card(it, body) } ?: bank.error(404, "CARP.01404", "No such transfer")
        path.startsWith("card2card/") && path.endsWith("/execute") -> executeCard2Card(path.removePrefix("card2card/").removeSuffix("/execute"), body, url)
        method == "POST" && path.startsWith("card2card/") && path.endsWith("/tds2") -> authenticated(path.removePrefix("card2card/").removeSuffix("/tds2"))
        path == "sbp/banks" -> bank.json(200, mapOf("items" to listOf(ownBank, otherBank)))
        path == "sbp/phone" -> bank.json(200, mapOf("phoneInfo" to
            if (url.queryParameter("phone") == "7$otherBankPhone") mapOf("bankId" to otherBank["id"]) else null))
        path == "transfers/phone/account" -> bank.json(200, clients[url.queryParameter("phone")]?.let { (name, account) ->
            mapOf("data" to mapOf("fullName" to name, "accountCode" to account.id, "branchCode" to account.number)) } ?: mapOf("error" to mapOf("code" to "ACCN.01008")))
        method == "POST" && path == "transfers/phone" -> clientTransfer(UUID.randomUUID().toString(), body)
        method == "PUT" && path.startsWith("transfers/phone/") -> path.removePrefix("transfers/phone/")
            .takeIf { it in payments }?.let { clientTransfer(it, body) } ?: bank.error(404, "INTP.01404", "No such transfer")
        path.startsWith("transfers/phone/") && path.endsWith("/execute") -> executeClientTransfer(path.removePrefix("transfers/phone/").removeSuffix("/execute"))
        method == "POST" && path == "sbp/transfers" -> phoneTransfer(UUID.randomUUID().toString(), body)
        method == "PUT" && path.startsWith("sbp/transfers/") -> path.removePrefix("sbp/transfers/")
            .takeIf { it in payments }?.let { phoneTransfer(it, body) } ?: bank.error(404, "CUSP.01404", "No such transfer")
        path.startsWith("sbp/transfers/") && path.endsWith("/execute") -> executePhone(path.removePrefix("sbp/transfers/").removeSuffix("/execute"), body)
        else -> null
    }

    /** The bank of a card number (or of its first six digits); an unknown card has none. */
    private fun cardInfo(number: String): MockResponse {
        cardsLookedUp += number
        val own = bank.cardNumber.startsWith(number) || number == bank.cardNumber
        if (number.length < 6 || !(otherBankCards.any { it.startsWith(number) } || own)) return bank.error(404, "CARP.01404", "Unknown card")
        val b = if (own) ownBank else otherBank
        return bank.json(200, mapOf("data" to mapOf("id" to b["id"], "bankName" to b["shortName"], "bik" to b["bic"], "background" to "1D1D1B", "isRb" to own)))
    }

    /** To another bank's card from the client's card, or onto the client's card (rpPayeeCardId) from another bank's card. */
    private fun card2card(id: String, body: Map<*, *>): MockResponse {
        val amount = body["paymentAmount"]?.toString()?.toBigDecimalOrNull()
        val payment = when {
            amount == null || amount <= BigDecimal.ZERO -> null
            body["rpPayeeCardId"] != null && body["payerCardNumber"] in otherBankCards -> bank.accountOfCard(body["rpPayeeCardId"].toString())
                ?.let { Payment(null, it, amount, "card *${body["payerCardNumber"].toString().takeLast(4)}", fromCard = body["payerCardNumber"].toString()) }
            body["payeeCardNumber"] == otherBankCard ->
                bank.accountOfCard(body["payerCardId"].toString())?.let { Payment(it, null, amount, "card *${otherBankCard.takeLast(4)}") }
            else -> null
        } ?: return bank.error(400, "CARP.01404", "Unknown card or amount")
        payments[id] = payment
        val code = if (payment.amount > (payment.payer?.balance ?: otherCardBalances.getValue(payment.fromCard!!))) "INTP.01058" else null
        return bank.json(200, mapOf("result" to mapOf("paymentId" to id, "amount" to amount, "totalAmount" to amount, "commissAmount" to BigDecimal.ZERO),
            "meta" to mapOf("code" to code)))
    }

    /** Asked for a confirmation (source OTP), sends the code; with the code, moves the money. A top-up needs none, but 3-D Secure from a card that asks for it. */
    private fun executeCard2Card(id: String, body: Map<*, *>, url: HttpUrl): MockResponse {
        val payment = payments[id] ?: return bank.error(404, "CARP.01404", "No such transfer")
        if (payment.fromCard == threeDsCard) {
            val notify = url.resolve("/bank/3ds/notify/$id").toString()
            val methodData = Base64.getEncoder().encodeToString("{\"threeDSServerTransID\":\"$id\",\"threeDSMethodNotificationURL\":\"$notify\"}".toByteArray())
            return bank.json(200, mapOf("paymentData" to mapOf("state" to "CREATED", "amount" to payment.amount, "transactionId" to id, "errorCode" to 0,
                "otpHolder" to mapOf("authMethod" to "TDS2", "threeDsMethodData" to mapOf("url" to url.resolve("/bank/3ds/method").toString(),
                    "notificationUrl" to notify, "serverTransId" to id, "methodData" to methodData)))))
        }
        if (payment.payer != null && body["otp"] == null) {
            payment.code = sendCode()
            return bank.json(200, mapOf("paymentData" to mapOf("state" to "CREATED", "amount" to payment.amount,
                "otpHolder" to mapOf("otpId" to id, "otpInfo" to mapOf("phone" to bank.phone, "timeout" to 60)))))
        }
        if (payment.payer != null && body["otp"] != payment.code) return bank.error(400, "OTPA.01004", "Wrong SMS code")
        val state = if (move(id, payment)) "COMPLETED" else "FAILED"
        return bank.json(200, mapOf("result" to mapOf("code" to null), "paymentData" to mapOf("state" to state, "amount" to payment.amount)))
    }

    /** To a phone at another bank from one of the client's accounts; a phone that takes no fast payments is refused (CUSP.01061). */
    private fun phoneTransfer(id: String, body: Map<*, *>): MockResponse {
        val amount = body["amount"]?.toString()?.toBigDecimalOrNull()
        val payer = bank.accounts.find { it.id == body["payerAccount"] }
        if (amount == null || amount <= BigDecimal.ZERO || payer == null) return bank.error(400, "CUSP.01404", "Unknown account or amount")
        val code = when {
            body["payeePhone"] != "7$otherBankPhone" || body["payeeBic"] != otherBank["bic"] -> "CUSP.01061"
            amount > payer.balance -> "INTP.01058"
            else -> null
        }
        if (code != "CUSP.01061") payments[id] = Payment(payer, null, amount, "+7 $otherBankPhone")
        return bank.json(200, mapOf("status" to mapOf("code" to code), "transferInfo" to
            if (code == "CUSP.01061") null else mapOf("paymentId" to id, "amount" to amount, "commissAmount" to BigDecimal.ZERO, "commissCurrency" to "RUB")))
    }

    /** To the account of the bank's client behind payeePhone (the one transfers/phone/account answered) from one of the client's accounts; past the payer's balance INTP.01058. */
    private fun clientTransfer(id: String, body: Map<*, *>): MockResponse {
        val amount = body["amount"]?.toString()?.toBigDecimalOrNull()
        val payer = bank.accounts.find { it.id == body["payerAccount"] }
        val (name, payee) = clients[body["payeePhone"]]?.takeIf { it.second.id == body["payeeAccount"] } ?: return bank.error(400, "INTP.01404", "Unknown payee")
        if (amount == null || amount <= BigDecimal.ZERO || payer == null) return bank.error(400, "INTP.01404", "Unknown account or amount")
        payments[id] = Payment(payer, payee, amount, name)
        return bank.json(200, mapOf("header" to mapOf("requestId" to UUID.randomUUID().toString(), "code" to if (amount > payer.balance) "INTP.01058" else null),
            "content" to mapOf("paymentId" to id, "amount" to amount, "commissAmount" to BigDecimal.ZERO, "commissCurrency" to "RUB")))
    }

    /** Moves the money at once (the app asks no SMS code for it), or answers FAILED past the payer's balance. */
    private fun executeClientTransfer(id: String): MockResponse {
        val payment = payments[id]?.takeIf { it.payer != null && it.payee != null } ?: return bank.error(404, "INTP.01404", "No such transfer")
        val moved = move(id, payment)
        return bank.json(200, mapOf("header" to mapOf("code" to if (moved) null else "INTP.01058"),
            "data" to mapOf("amount" to payment.amount, "status" to if (moved) "EXECUTED" else "FAILED")))
    }

    /** The 3-D Secure 2 authentication of a payment awaiting it: frictionless, the money moves. */
    private fun authenticated(id: String): MockResponse {
        val payment = payments[id]?.takeIf { it.fromCard == threeDsCard } ?: return bank.error(404, "CARP.01404", "No such 3-D Secure payment")
        val state = if (move(id, payment)) "COMPLETED" else "FAILED"
        return bank.json(200, mapOf("result" to mapOf("code" to null), "paymentData" to mapOf("state" to state, "amount" to payment.amount, "validityKey" to id)))
    }

    /** Without a code, sends one and awaits it; the right code moves the money, a wrong one answers OTPA.01004. */
    private fun executePhone(id: String, body: Map<*, *>): MockResponse {
        val payment = payments[id] ?: return bank.error(404, "CUSP.01404", "No such transfer")
        if (body["otpCode"] == null) {
            payment.code = sendCode()
            return bank.json(200, mapOf("data" to mapOf("state" to "CREATED", "amount" to payment.amount,
                "authorization" to mapOf("authorizeId" to id, "otp" to mapOf("timeout" to 60, "phone" to bank.phone))), "info" to mapOf("resultCode" to null)))
        }
        if (body["otpCode"] != payment.code) {
            return bank.json(200, mapOf("data" to mapOf("state" to "CREATED", "amount" to payment.amount), "info" to mapOf("resultCode" to "OTPA.01004")))
        }
        val moved = move(id, payment)
        return bank.json(200, mapOf("data" to mapOf("state" to if (moved) "COMPLETED" else "FAILED", "amount" to payment.amount),
            "info" to mapOf("resultCode" to if (moved) "OTPA.00000" else "INTP.01058")))
    }

    private fun sendCode() = "%04d".format(random.nextInt(10000)).also { lastCode = it }

    /** Moves the money and records the operation, or keeps it all past the payer's balance. */
    private fun move(id: String, payment: Payment): Boolean {
        if (payment.payer != null && payment.amount > payment.payer.balance) return false
        payments.remove(id)
        payment.fromCard?.let { otherCardBalances[it] = otherCardBalances.getValue(it) - payment.amount }
        payment.payer?.book("Transfer to ${payment.to}", payment.amount.negate())
        payment.payee?.book("Transfer from ${payment.to}", payment.amount)
        return true
    }
}

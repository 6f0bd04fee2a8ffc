/*
 * Stand-in for the bank's API server (the bank SDK's host, which can't be had here): an okhttp3
 * MockWebServer on this machine that client.ApiClientFactory talks to. start() points the SDK's
 * client at it through the system property bank.api.url. It keeps one client (a partner card bound
 * to a phone, and the Troika cards bound to the bank card at the API stand-in it is given, or whose binding
 * strategy it confirmed there), issues
 * a random 4-digit SMS code per sign-in by either and accepts only that code, signs in
 * with a token, and keeps the client's card and accounts with their balances and operations (a card kept
 * NOT_ACTIVE is activated by a 6-digit SMS code, then its new PIN; expireSession() ends the session); what
 * the bank screens ask is answered from what it keeps, in the shapes the bank SDK's DTOs parse. A
 * wrong code, an unknown card or a call without the session's token answers the bank's error shape
 * ({"result": {"code", "message"}}). The chat's API, service and socket are answered by BankChatStandIn.
 */
package backend

import com.google.gson.Gson
import java.math.BigDecimal
import java.security.SecureRandom
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BankStandIn(private val api: GorodApiStandIn? = null) : Dispatcher() {

    /** The client's partner card (the one the bank binds to the Gorod account) and phone (its ten digits after +7, as the bank sends it). */
    val cardNumber = "2200123456789012"
    val phone = "9990001122"
    /** The card's status as the bank keeps it (NOT_ACTIVE: delivered but not yet activated). */
    var cardStatus = "ACTIVE"

    /** An operation: its id, date, name and amount (negative when money left the account). */
    internal class Operation(val id: String, val date: String, val name: String, val amount: BigDecimal)

    internal class Account(val id: String, val number: String, val kind: String, val title: String, var balance: BigDecimal) {
        val operations = mutableListOf<Operation>()

        /** Moves [amount] (negative: out) and records it as the newest operation. */
        fun book(name: String, amount: BigDecimal) {
            balance += amount
            operations.add(0, Operation(UUID.randomUUID().toString(), java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME), name, amount))
        }
    }

    private val server = MockWebServer().also { it.dispatcher = this }
    private val chat = BankChatStandIn(this)
    private val accountScreens = BankAccountsStandIn(this)
    private val gson = Gson()
    private val random = SecureRandom()
    private var code: String? = null
    private val refreshTokens = mutableSetOf<String>()
    private val accessTokens = mutableSetOf<String>()
    private var dkboSigned = true
    /** In-bank transfers created and not yet executed, by payment id: (payer, payee, amount). */
    private val transfers = mutableMapOf<String, Triple<Account, Account, BigDecimal>>()
    /** The products' answers: details, the card's details, installments (BankProductsStandIn.kt). */
    internal val products = BankProductsStandIn(this)
    /** Requisites, operation details and the card's PIN change (BankSettingsStandIn.kt). */
    val settings = BankSettingsStandIn(this)

    internal val accounts = listOf(
        Account("a1", "40817810000000000001", "credit", "Credit line", BigDecimal("50000.00")),
        Account("s1", "40817810000000000002", "current", "Current account", BigDecimal("12500.50")),
    )

    init {
        accounts[0].operations += listOf(Operation("op1", "2026-12-03T12:30:00", "Coffee house", BigDecimal("-350.00")),
            Operation("op2", "2026-12-02T09:10:00", "Supermarket", BigDecimal("-2150.40")),
            Operation("op3", "2026-11-28T18:00:00", "Repayment", BigDecimal("5000.00")))
        accounts[1].operations += listOf(Operation("op4", "2026-12-01T10:00:00", "Salary", BigDecimal("40000.00")),
            Operation("op5", "2026-11-30T20:15:00", "Pharmacy", BigDecimal("-420.00")))
    }

    /** The SMS code last sent, or null when none is pending. */
    @Synchronized
    fun issuedCode(): String? = code

    fun start(): BankStandIn {
        server.start()
        System.setProperty("bank.api.url", server.url("/bank/").toString())
        return this
    }

    /** The address of content picture [name] (a purchase's logo) at this server. */
    internal fun picture(name: String) = server.url("/img/$name").toString()

    fun stop() {
        System.clearProperty("bank.api.url")
        server.shutdown()
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(404, "GTWX.00404", "Not found")
        if (url.encodedPath.startsWith("/img/")) return png(placeholderPicture(url.encodedPath)) // the pictures handed out by picture(), which loaders fetch with no token
        val path = url.encodedPath.removePrefix("/bank/")
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) } ?: emptyMap<Any?, Any?>()
        when (path) {
            "auth/authenticate" -> {
                val number = body["cardNumber"]?.toString()?.filter(Char::isDigit)
                if (number != cardNumber && api?.isBankTroika(number.orEmpty()) != true) return error(400, "OAUT.01005", "Card is not registered")
                code = "%04d".format(random.nextInt(10000))
                return json(200, mapOf("isError" to false, "cookies" to emptyList<Any>(),
                    "data" to mapOf("phoneNumber" to phone, "scope" to emptyList<Any>(), "resendOtpDelay" to 60_000)))
            }
            "auth/token" -> {
                if (code == null || body["code"] != code) return error(400, "OTPA.01003", "Wrong SMS code")
                code = null
                val refresh = UUID.randomUUID().toString()
                refreshTokens += refresh
                return json(200, mapOf("isError" to false, "data" to mapOf("expiresIn" to 900, "accessToken" to UUID.randomUUID().toString(),
                    "refreshToken" to refresh, "tokenType" to "Bearer", "scope" to emptyList<Any>())))
            }
            "auth/login" -> {
                if (body["refreshToken"] !in refreshTokens) return error(401, "OAUT.01001", "Session expired")
                val access = request.getHeader("Authorization")?.removePrefix("Bearer ") ?: return error(401, "OAUT.01001", "Session expired")
                accessTokens += access
                return json(200, mapOf("id" to "client-1", "sessionId" to UUID.randomUUID().toString()))
            }
        }
        if (path.startsWith("omnichat/") || path.startsWith("chat/")) return chat.dispatch(request, path, body, request.getHeader("Authorization")?.removePrefix("Bearer ") in accessTokens)
        if (request.getHeader("Authorization")?.removePrefix("Bearer ") !in accessTokens) return error(401, "OAUT.01001", "Session expired")
        products.answer(request.method, path, url, body)?.let { return it } // product and card details, installments (BankProductsStandIn.kt)
        accountScreens.dispatch(request, path)?.let { return it }
        settings.answer(request.method, path, request.getHeader("Idempotence-Key"), body)?.let { return it }
        Regex("cards/([^/]+)/activation(/otp|/cancel)?").matchEntire(path)?.groupValues?.let { (_, card, step) ->
            return if (card != "c1") error(404, "CARD.01404", "No such card") else activate(step, request.getHeader("Idempotence-Key"), body)
        }
        return when {
            path == "auth/logout" -> {
                accessTokens.clear()
                refreshTokens.clear()
                json(200, emptyMap<String, Any>())
            }
            path == "push/subscribe" -> json(200, emptyMap<String, Any>())
            path == "documents/dkbo" -> json(200, mapOf("fields" to if (dkboSigned) emptyList() else listOf(mapOf("name" to "KBO"))))
            path == "documents/dkbo/sign" -> { dkboSigned = true; json(200, emptyMap<String, Any>()) }
            path == "cards" -> json(200, mapOf("cardList" to mapOf("cards" to listOf(card()))))
            path == "finance" -> json(200, mapOf("data" to mapOf(
                "creditAccounts" to accounts.filter { it.kind == "credit" }.map(::accountJson),
                "currentAccounts" to accounts.filter { it.kind == "current" }.map(::accountJson),
            )))
            // the Gorod programme's cashback for the card: 1% of this month's purchases of 100 ₽ or more
            path == "loyalty" -> json(200, mapOf("programs" to listOf(mapOf("type" to "GOROD", "items" to listOf(mapOf(
                "id" to "c1", "date" to "2026-12-01T00:00:00",
                "amount" to accounts[0].operations.filter { it.date.startsWith("2026-12") && it.amount <= BigDecimal("-100") }
                    .sumOf { it.amount.negate() }.movePointLeft(2).setScale(2, java.math.RoundingMode.DOWN)))))))
            path == "limits/transfer" -> json(200, mapOf("data" to mapOf("results" to url.queryParameterValues("operationsType")
                .map { mapOf("amount" to dailyLimit, "type" to it, "period" to "DAILY") })))
            // between own accounts: created (or updated) with the bank's code, executed when within the payer's balance
            request.method == "POST" && path == "transfers/accounts" -> transfer(UUID.randomUUID().toString(), body)
            request.method == "PUT" && path.startsWith("transfers/accounts/") -> path.removePrefix("transfers/accounts/")
                .takeIf { it in transfers }?.let { transfer(it, body) } ?: error(404, "INTP.01404", "No such transfer")
            path.startsWith("transfers/accounts/") && path.endsWith("/execute") -> execute(path.removePrefix("transfers/accounts/").removeSuffix("/execute"))
            else -> transferStandIn.dispatch(request.method.orEmpty(), path, url, body) ?: error(404, "GTWX.00404", "Not found")
        }
    }

    /** The card's activation: its SMS code (6 digits), its ids and whether the code was taken. */
    private class Activation(val key: String?, val requestId: String, val otpId: String, val code: String) {
        var confirmed = false
    }
    private var activation: Activation? = null

    /** The SMS code sent for the card's pending activation, or null. */
    @Synchronized
    fun issuedActivationCode(): String? = activation?.code

    /** Ends the client's session as the bank does when it expires: its tokens are refused from now on (OAUT.01001). */
    @Synchronized
    fun expireSession() {
        accessTokens.clear()
        refreshTokens.clear()
    }

    /**
     * activation/otp sends an SMS code for a card kept NOT_ACTIVE (CRDS.01023, the phone as the message); activation takes
     * that code (OTPA.00000, else OTPA.01003), then, under the same idempotence key, the PIN, which activates the card
     * (CRDX.00000); activation/cancel drops it.
     */
    private fun activate(step: String, key: String?, body: Map<*, *>): MockResponse {
        fun status(code: String, extra: Map<String, Any?> = emptyMap()) = json(200, mapOf("status" to mapOf("code" to code)) + extra)
        val a = activation
        val otp = body["otpData"] as? Map<*, *>
        val pin = (body["pushEvents"] as? Map<*, *>)?.takeIf { a != null && it["requestId"] == a.requestId }?.get("pin")?.toString()
        return when {
            step == "/otp" && cardStatus == "NOT_ACTIVE" -> Activation(key, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                "%06d".format(random.nextInt(1_000_000))).let {
                activation = it
                status("CRDS.01023", mapOf("otp" to mapOf("requestId" to it.requestId,
                    "info" to mapOf("sessionId" to it.requestId, "otpId" to it.otpId, "message" to phone, "timeoutSeconds" to 60))))
            }
            step == "/cancel" -> { if (a?.requestId == body["requestId"]) activation = null; status("CRDX.00000") }
            step.isNotEmpty() || a == null || a.key != key -> status("CRDS.01005")
            otp != null -> if (otp["otpId"] != a.otpId || otp["code"] != a.code) status("OTPA.01003") else { a.confirmed = true; status("OTPA.00000") }
            a.confirmed && pin != null && pin.matches(Regex("\\d{4}")) -> {
                settings.pin = pin
                cardStatus = "ACTIVE"
                activation = null
                status("CRDX.00000")
            }
            else -> status("CRDS.01005")
        }
    }

    /** Card-to-card and phone transfers (BankTransferStandIn); the SMS code last sent for one of them. */
    private val transferStandIn = BankTransferStandIn(this)
    val otherBankCard get() = transferStandIn.otherBankCard
    val otherBankPhone get() = transferStandIn.otherBankPhone
    val otherClientPhone get() = transferStandIn.otherClientPhone
    val threeDsCard get() = transferStandIn.threeDsCard
    fun issuedTransferCode(): String? = transferStandIn.issuedCode()
    val cardsLookedUp: List<String> @Synchronized get() = transferStandIn.cardsLookedUp.toList()

    /** The account behind one of the client's cards (its only card pays from the credit line). */
    internal fun accountOfCard(id: String) = accounts[0].takeIf { id == "c1" }

    private val dailyLimit = BigDecimal("100000.00")

    /** Keeps the transfer; an amount past the payer's balance answers INTP.01058, past the day's limit LMPP.01012. */
    private fun transfer(id: String, body: Map<*, *>): MockResponse {
        val payer = accounts.find { it.id == body["payerAccount"] }
        val payee = accounts.find { it.id == body["payeeAccount"] }
        val amount = body["amount"]?.toString()?.toBigDecimalOrNull()
        if (payer == null || payee == null || payer == payee || amount == null || amount <= BigDecimal.ZERO) {
            return error(400, "INTP.01404", "Unknown account or amount")
        }
        transfers[id] = Triple(payer, payee, amount)
        val code = when {
            amount > payer.balance -> "INTP.01058"
            amount > dailyLimit -> "LMPP.01012"
            else -> null
        }
        return json(200, mapOf("header" to mapOf("requestId" to UUID.randomUUID().toString(), "code" to code),
            "content" to mapOf("paymentId" to id, "amount" to amount, "commissAmount" to BigDecimal.ZERO, "commissCurrency" to "RUB")))
    }

    /** Moves the money and records an operation on both accounts, or answers FAILED past the payer's balance. */
    private fun execute(id: String): MockResponse {
        val (payer, payee, amount) = transfers[id] ?: return error(404, "INTP.01404", "No such transfer")
        if (amount > payer.balance) {
            return json(200, mapOf("header" to mapOf("code" to "INTP.01058"), "data" to mapOf("amount" to amount, "status" to "FAILED")))
        }
        transfers.remove(id)
        payer.book("Transfer to ${payee.title}", amount.negate())
        payee.book("Transfer from ${payer.title}", amount)
        return json(200, mapOf("header" to mapOf("code" to null), "data" to mapOf("amount" to amount, "status" to "EXECUTED")))
    }

    private fun card() = mapOf("id" to "c1", "number" to cardNumber, "name" to "Gorod card", "holderName" to "IVAN PETROV",
        "expiryDate" to "12/29", "paymentSystem" to "Мир", "paymentSystemCode" to "MIR", "productCode" to "GD * card",
        "status" to cardStatus, "accountId" to accounts[0].id, "creditAccountId" to accounts[0].id)

    private fun accountJson(a: Account) = mapOf("id" to a.id, "number" to a.number, "accountNumber" to a.number,
        "name" to a.title, "title" to a.title, "code" to a.id, "currency" to "RUB", "balance" to a.balance, "ownBalance" to a.balance,
        "productCode" to "GD * ${a.kind}", "productType" to "GD * ${a.kind}", "productId" to a.id, "status" to "ACTIVE")

    internal fun error(status: Int, code: String, message: String) =
        json(status, mapOf("result" to mapOf("code" to code, "message" to message, "status" to status)))

    internal fun json(status: Int, body: Any): MockResponse = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
}

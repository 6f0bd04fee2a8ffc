/*
 * Stand-in for the bank server's product answers (part of backend.BankStandIn, which asks it for a signed-in client):
 * a product's details (its rows, tariff and current installments), the card's details, and payment
 * by installment. It keeps the client's installments on the credit account (two at the start) and
 * the card purchases that can still go into one; an estimation offers 3, 6 and 12 months at a fee of
 * 1% of the sum a month, and executing one charges the fee to the credit account (an operation on
 * it) and keeps the new installment, or answers INSL.01016 when the account lacks the fee. Bank
 * result codes as the installment screens read them; unknown products and cards answer the bank's
 * error shape.
 */
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

internal class BankProductsStandIn(private val bank: BankStandIn) {

    /** A purchase in (or for) an installment: its operation id, name and amount (positive). */
    class Purchase(val id: String, val name: String, val amount: BigDecimal)

    /** An installment of [term] months over [purchases] with its fee; [paid] of [total] is repaid. */
    class Installment(val id: String, val term: Int, val start: LocalDate, val purchases: List<Purchase>, val fee: BigDecimal, var paid: BigDecimal) {
        val amount: BigDecimal get() = purchases.sumOf { it.amount }
        val total: BigDecimal get() = amount + fee
        val monthly: BigDecimal get() = total.divide(BigDecimal(term), 2, RoundingMode.UP)
    }

    private val terms = listOf(3, 6, 12)
    private val maxAmount = BigDecimal("30000.00")
    private val credit get() = bank.accounts.first { it.kind == "credit" }

    /** The card purchases among the credit account's operations; those not yet in an installment can go into one. */
    private val cardPurchases = setOf("op1", "op2")

    val installments = mutableListOf(
        Installment("i1", 6, LocalDate.of(2026, 9, 15), listOf(Purchase("p1", "Electronics store", BigDecimal("30000.00"))),
            BigDecimal("1800.00"), BigDecimal("15900.00")),
        Installment("i2", 3, LocalDate.of(2026, 11, 10), listOf(Purchase("p2", "Furniture store", BigDecimal("9000.00")),
            Purchase("p3", "Lighting", BigDecimal("1500.00"))), BigDecimal("315.00"), BigDecimal("3605.00")),
    )

    /** The purchases of the last estimation, by product, which an execution puts into the installment. */
    private val estimated = mutableMapOf<String, List<Purchase>>()

    private fun fee(amount: BigDecimal, term: Int) = amount.multiply(BigDecimal(term)).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)

    private fun free() = credit.operations.filter { op -> op.id in cardPurchases && installments.none { i -> i.purchases.any { it.id == op.id } } }
        .map { Purchase(it.id, it.name, it.amount.negate()) }

    fun answer(method: String?, path: String, url: HttpUrl, body: Map<*, *>): MockResponse? {
        val parts = path.split("/")
        if (parts[0] != "installments" && !(parts[0] in setOf("products", "cards") && parts.size == 2)) return null
        val id = parts.getOrNull(1)
        return when {
            parts[0] == "cards" -> if (id == "c1") cardDetail() else bank.error(404, "CARD.01404", "No such card")
            id != credit.id -> bank.error(404, "PRDT.01404", "No such product")
            parts[0] == "products" && parts.size == 2 -> productDetails()
            method == "GET" && parts.size == 2 -> bank.json(200, mapOf("metaData" to metaData(), "info" to metaData()))
            method == "POST" && parts.getOrNull(2) == "estimation" -> estimation(id, body)
            method == "POST" && parts.getOrNull(2) == "execute" -> execute(id, url.queryParameter("term")?.toIntOrNull())
            method == "GET" && parts.getOrNull(2) == "agreement" -> agreement(id, url.queryParameter("term")?.toIntOrNull())
            else -> null
        }
    }

    private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun purchaseJson(p: Purchase) = mapOf("id" to p.id, "name" to p.name, "amount" to money(p.amount), "currencyIso" to "RUB", "logoUrl" to bank.picture("bank/${p.id}.png"))

    private fun metaData() = mapOf("productId" to credit.id, "maxAmount" to money(maxAmount), "purchases" to free().map(::purchaseJson),
        "banner" to if (free().isEmpty()) null else mapOf("title" to "Pay by installments", "subtitle" to "${free().size} purchases can go into an installment"))

    private fun installmentJson(i: Installment): Map<String, Any?> {
        val paidMonths = i.paid.divide(i.monthly, 0, RoundingMode.DOWN).toLong()
        return mapOf("id" to i.id, "term" to i.term, "amount" to money(i.amount), "paid" to money(i.paid), "total" to money(i.total),
            "nextPaymentDate" to "${i.start.plusMonths(paidMonths + 1)}T00:00:00", "nextPaymentAmount" to money(i.monthly.min(i.total - i.paid)),
            "startDate" to "${i.start}T00:00:00", "lastPaymentDate" to "${i.start.plusMonths(i.term.toLong())}T00:00:00",
            "operationsCount" to i.purchases.size, "pdfUrl" to null, "purchases" to i.purchases.map(::purchaseJson))
    }

    /** The credit account's rows (limit, available with its installments as children), its tariff and its installments. */
    private fun productDetails(): MockResponse {
        val inInstallments = installments.sumOf { it.total - it.paid }
        val items = listOf(
            row("limit", null, "Credit limit", "${money(limit)} ₽", "The most the bank lends on the account"),
            row("available", null, "Available", "${money(credit.balance)} ₽", null, if (credit.balance.signum() > 0) "SUCCESS" else "WARNING"),
            row("debt", null, "Debt", "${money((limit - credit.balance).max(BigDecimal.ZERO))} ₽", null, "NORMAL"),
            row("installments", "debt", "In installments", "${money(inInstallments)} ₽", null, "NORMAL"),
        )
        val tariff = listOf(
            row("rate", null, "Interest rate", "29.9%", "A year, on purchases past the grace period"),
            row("grace", null, "Grace period", "up to 120 days", null),
            row("grace-purchases", "grace", "Purchases", "yes", null),
            row("installment-fee", null, "Installment fee", "1% a month", null),
        )
        return bank.json(200, mapOf(
            "tariff" to mapOf("items" to tariff, "conditions" to mapOf("url" to null)),
            "info" to mapOf("items" to items, "plan" to "Installments", "rates" to listOf("Interest rate 29.9%"),
                "installments" to installments.map(::installmentJson)),
        ))
    }

    private val limit = BigDecimal("50000.00")

    private fun row(id: String, parent: String?, name: String, value: String, hint: String?, style: String? = null) =
        mapOf("id" to id, "parentId" to parent, "name" to name, "value" to value, "hint" to hint, "style" to style)

    private fun cardDetail() = bank.json(200, mapOf("data" to mapOf("info" to mapOf("items" to listOf(
        mapOf("name" to "Card number", "value" to "•• ${bank.cardNumber.takeLast(4)}"),
        mapOf("name" to "Cardholder", "value" to "IVAN PETROV"),
        mapOf("name" to "Valid thru", "value" to "12/29"),
        mapOf("name" to "Payment system", "value" to "Мир"),
    )))))

    private fun result(code: String, extra: Map<String, Any?> = emptyMap()) = bank.json(200, mapOf("result" to mapOf("code" to code)) + extra)

    /** The plans for the chosen purchases: INSL.00000 with 3, 6 and 12 months, or INSL.01001 for a purchase that can't go in or a sum past the limit. */
    private fun estimation(id: String, body: Map<*, *>): MockResponse {
        val ids = (body["operations"] as? List<*>)?.map { (it as? Map<*, *>)?.get("id") }.orEmpty()
        val chosen = free().filter { it.id in ids }
        if (ids.isEmpty() || chosen.size != ids.size) return result("INSL.01001")
        val amount = chosen.sumOf { it.amount }
        if (amount > maxAmount) return result("INSL.01001")
        estimated[id] = chosen
        val n = chosen.size
        val count = "$n покуп${if (n % 10 == 1 && n % 100 != 11) "ка" else if (n % 10 in 2..4 && n % 100 !in 12..14) "ки" else "ок"}"
        return result("INSL.00000", mapOf("data" to mapOf(
            "banner" to mapOf("logoUrl" to null, "amountName" to "Sum", "countPurchase" to count, "amountValue" to "${money(amount)} ₽"),
            "paymentDate" to "${LocalDate.now().plusMonths(1)}T00:00:00",
            "options" to terms.map { term ->
                val monthly = money((amount + fee(amount, term)).divide(BigDecimal(term), 2, RoundingMode.UP))
                mapOf("term" to term, "commission" to money(fee(amount, term)), "monthlyPayment" to monthly, "title" to monthly)
            },
            "summary" to mapOf("title" to count, "description" to "${money(amount)} ₽"),
            "purchases" to chosen.map(::purchaseJson),
        )))
    }

    /** Charges the fee to the credit account and keeps the installment: INSL.00003, or INSL.01016 when the account lacks the fee. */
    private fun execute(id: String, term: Int?): MockResponse {
        val chosen = estimated[id]?.takeIf { p -> p.all { it.id in free().map(Purchase::id) } } ?: return result("INSL.01002")
        if (term !in terms) return result("INSL.01014")
        val fee = fee(chosen.sumOf { it.amount }, term!!)
        if (credit.balance < fee) return result("INSL.01016")
        credit.book("Installment fee", fee.negate())
        installments += Installment("i${installments.size + 1}", term, LocalDate.now(), chosen, fee, BigDecimal.ZERO)
        estimated.remove(id)
        return result("INSL.00003")
    }

    /** The agreement of the estimated installment for the term, as a PDF. */
    private fun agreement(id: String, term: Int?): MockResponse {
        val chosen = estimated[id] ?: return bank.error(404, "INSL.01404", "No installment to agree to")
        if (term !in terms) return bank.error(400, "INSL.01014", "No such term")
        val text = "Installment agreement: ${money(chosen.sumOf { it.amount })} RUB over $term months"
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
            .setBody("%PDF-1.4\n% $text\n%%EOF\n")
    }
}

/*
 * Stand-in for the bank's account screens' answers (the bank SDK's host, which can't be had here), held by backend.BankStandIn
 * and asked for a signed-in client: the actions each of the client's products allows (transfers from and to it, requisites,
 * payment by installment on the credit account, the card's PIN change) and an account's operation history, newest first,
 * in pages of PAGE_SIZE, from the operations BankStandIn keeps (a transfer adds to them); an unknown account answers the
 * bank's error.
 */
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal class BankAccountsStandIn(private val bank: BankStandIn) {

    fun dispatch(request: RecordedRequest, path: String): MockResponse? = when (path) {
        "accounts/actions" -> bank.json(200, mapOf("products" to bank.accounts.map { account ->
            mapOf("productId" to account.id, "actions" to (listOf("ACCOUNT_TRANSFER_SRC", "ACCOUNT_TRANSFER_TRG", "REQUEST_REQUISITES")
                + listOfNotNull("INSTALLMENT_ACTIVATION".takeIf { account.kind == "credit" })).map { mapOf("code" to it) })
        } + mapOf("productId" to "c1", "actions" to listOf("CARD_TRANSFER_SRC", "CARD_TRANSFER_TRG", "CHANGE_CARD_PIN").map { mapOf("code" to it) })))
        "history" -> history(request)
        else -> null
    }

    /** A page of the account's operations (page 0 when not asked), with the next page's number while more are left. */
    private fun history(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val account = bank.accounts.find { it.id == url.queryParameter("accountCode") }
            ?: return bank.error(404, "CHRN.01404", "Unknown account")
        val page = url.queryParameter("page")?.toIntOrNull() ?: 0
        val operations = account.operations.sortedByDescending { it.date }
        val items = operations.drop(page * PAGE_SIZE).take(PAGE_SIZE).mapIndexed { i, op ->
            mapOf("uid" to op.id, "date" to op.date, "name" to op.name, "category" to if (op.amount.signum() < 0) "Purchases" else "Top-ups",
                "sum" to op.amount, "hold" to false, "direction" to if (op.amount.signum() < 0) "OUT" else "IN",
                "currency" to "RUB", "sortOrder" to operations.size - page * PAGE_SIZE - i)
        }
        val next = (page + 1).takeIf { it * PAGE_SIZE < operations.size }
        return bank.json(200, mapOf("page" to mapOf("list" to mapOf("items" to items, "nextPage" to next))))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

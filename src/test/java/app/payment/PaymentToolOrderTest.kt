/*
 * Sorts payment tools with two comparators and checks the resulting order of ids.
 */
package app.payment

import org.junit.Assert.assertEquals
import org.junit.Test
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool

class PaymentToolOrderTest {

    /**
     * A null amount leaves AmountData null, which is the unknown-balance case. The id also serves
     * as the masked number's suffix.
     */
    private fun tool(id: String, amount: Long?, priority: Boolean = false) =
        Tool(id, "**** $id", priority, amount?.let { Tool.AmountData(it, "RUB") })

    @Test
    fun cardsAreOrderedByTheirBalanceLargestFirstWithUnknownBalancesLast() {
        val tools = listOf(tool("a", 100), tool("b", null), tool("c", 5000))

        assertEquals(listOf("c", "a", "b"), tools.sortedWith(CardToolComparator()).map { it.paymentId })
    }

    @Test
    fun thePriorityCardComesFirst() {
        // b has the smaller balance but carries the priority flag, and it still comes first.
        val tools = listOf(tool("a", 100), tool("b", 10, priority = true))

        assertEquals(listOf("b", "a"), tools.sortedWith(PriorityCardComparator()).map { it.paymentId })
    }
}

/*
 * Pins how the list extensions getCreditCard, getCreditAccount and getSaving choose one element.
 * The card, credit and current helpers set only the id, number, product and status, plus fixed
 * amounts, so each case differs only in those fields. Across the cases, an element whose product
 * is of the "GD * ..." kind wins over any status. Among the rest, ACTIVE wins. With nothing
 * better, the single element is still returned.
 */
package ru.drarerex.core.model.network

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData

class BankTest {

    /**
     * Every other constructor argument is null, so the chosen card depends only on product and
     * status.
     */
    private fun card(id: String, product: String, status: String) =
        CreditCardData(id, null, null, null, null, null, null, product, status, null, null, null, null, null)

    private fun credit(id: String, number: String, product: String, status: String) = CreditAccountData(
        id, null, number, null, null, null, null, BigDecimal.ONE, null, null, null, null, null, null, null, null,
        product, null, null, status,
    )

    @Test
    fun theCardOfTheProductWinsOverOtherActiveCards() {
        // The GD card wins over an ACTIVE VISA even with status MONTH_BEFORE_EXPIRE. Without a GD
        // card, ACTIVE beats BLOCKED. A lone CLOSED card is still returned.
        val cards = listOf(card("other", "VISA", "ACTIVE"), card("gd", "GD * gold", "MONTH_BEFORE_EXPIRE"))

        assertEquals("gd", cards.getCreditCard().id)
        assertEquals("other", listOf(card("blocked", "VISA", "BLOCKED"), card("other", "VISA", "ACTIVE")).getCreditCard().id)
        assertEquals("first", listOf(card("first", "VISA", "CLOSED")).getCreditCard().id)
    }

    @Test
    fun theActiveCardWinsOverACardNotYetActivated() {
        // Within the same product kind, ACTIVE beats NOT_ACTIVE even when it comes second in the
        // list.
        val cards = listOf(card("new", "GD * gold", "NOT_ACTIVE"), card("active", "GD * gold", "ACTIVE"))

        assertEquals("active", cards.getCreditCard().id)
        assertEquals("active", listOf(card("new", "VISA", "NOT_ACTIVE"), card("active", "VISA", "ACTIVE")).getCreditCard().id)
    }

    @Test
    fun theCreditAccountIsTheProductsAccountOfTheCard() {
        val accounts = listOf(
            credit("active", "408", "OTHER", "ACTIVE"),
            credit("card", "407", "OTHER", "CLOSED"),
            credit("product", "407", "GD * credit", "CLOSED"),
        )

        // For number 407, the CLOSED GD account wins over the other CLOSED 407 account. For 999,
        // which matches nothing, the ACTIVE account is the fallback.
        assertEquals("product", accounts.getCreditAccount("407").id)
        assertEquals("active", accounts.getCreditAccount("999").id)
    }

    @Test
    fun theSavingIsTheProductsCurrentAccount() {
        fun current(id: String, product: String, status: String) =
            CurrentAccountData(id, null, null, null, null, "RUB", BigDecimal.TEN, product, status)

        // The GD account wins even though it is CLOSED. Without one, ACTIVE beats a CLOSED account
        // listed first.
        assertEquals("gd", listOf(current("a", "X", "ACTIVE"), current("gd", "GD * save", "CLOSED")).getSaving().id)
        assertEquals("a", listOf(current("c", "X", "CLOSED"), current("a", "X", "ACTIVE")).getSaving().id)
    }
}

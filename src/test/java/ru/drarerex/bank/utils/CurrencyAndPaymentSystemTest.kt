/*
 * Checks two lookups: currencyFromISO turns RUB, EUR and USD into their signs, and
 * PaymentSystem.map reads a payment system from its exact name.
 */
package ru.drarerex.bank.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.drarerex.bank.model.PaymentSystem

class CurrencyAndPaymentSystemTest {

    @Test
    fun isoCurrencyCodesShowAsTheirSigns() {
        assertEquals("₽", StringExtKt.currencyFromISO("RUB"))
        assertEquals("€", StringExtKt.currencyFromISO("EUR"))
        assertEquals("$", StringExtKt.currencyFromISO("USD"))
        // A code it doesn't know, lowercase included, comes back unchanged.
        assertEquals("rub", StringExtKt.currencyFromISO("rub"))
    }

    @Test
    fun paymentSystemIsReadFromItsExactName() {
        assertEquals(PaymentSystem.MIR, PaymentSystem.map("Мир"))
        assertEquals(PaymentSystem.MASTER_CARD, PaymentSystem.map("MasterCard"))
        // A near spelling such as MIR gives null, as does null itself.
        assertNull(PaymentSystem.map("MIR"))
        assertNull(PaymentSystem.map(null))
    }
}

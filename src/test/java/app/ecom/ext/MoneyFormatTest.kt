/*
 * Checks formatAmount on Long kopeck values against fixed strings, covering thousands grouping, a
 * negative sign, zero and a dropped all-zero fraction.
 */
package app.ecom.ext

import org.junit.Assert.assertEquals
import org.junit.Test

// Amounts come in kopecks: comma before the last two digits, spaces between thousands.
class MoneyFormatTest {

    @Test
    fun amountsAreFormattedFromKopecks() {
        assertEquals("1 234,56", 123456L.formatAmount())
        assertEquals("0,12", 12L.formatAmount())
        assertEquals("-123,45", (-12345L).formatAmount())
        assertEquals("0", 0L.formatAmount())
    }

    @Test
    fun aZeroFractionIsDropped() {
        assertEquals("1 000", 100000L.formatAmount())
        assertEquals("1", 100L.formatAmount())
    }

    @Test
    fun aSingleKopeckDigitKeepsTheLeadingZeros() {
        // 5 kopecks is padded to two fraction digits, so it reads 0,05 and not 0,5.
        assertEquals("0,05", 5L.formatAmount())
    }
}

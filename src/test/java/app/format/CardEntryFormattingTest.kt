/*
 * Runs the card-number and expiry TextWatchers on real EditText fields under Robolectric. It
 * checks the rewritten text, the spacing spans and what the callbacks receive, and also checks
 * splitExpiry on its own.
 */
package app.format

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The card form's watchers: digits grouped by four, expiry typed as MM/YY.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardEntryFormattingTest {

    private fun field() = EditText(ApplicationProvider.getApplicationContext())

    @Test
    fun cardNumberIsGroupedByFourAndCutAtItsMaxLength() {
        val typed = mutableListOf<String>()
        val field = field()
        field.addTextChangedListener(CardNumberFormatter(field) { typed += it }.apply { setMaxLength(16) })

        field.setText("427612341234123499")

        val text = field.text
        // Eighteen digits are cut to sixteen. The groups come from spans rather than spaces, so
        // the text holds digits only.
        assertEquals("4276123412341234", text.toString())
        val gaps = text.getSpans(0, text.length, CardNumberFormatter.GroupSpacingSpan::class.java)
            .map { text.getSpanStart(it) }.sorted()
        // Each span starts at the last digit of a group of four, which gives indices 3, 7 and 11
        // in sixteen digits.
        assertEquals(listOf(3, 7, 11), gaps)
        assertEquals("4276123412341234", typed.last())
    }

    @Test
    fun expiryMonthIsNormalisedWhileTypingButNotWhileDeleting() {
        val seen = mutableListOf<Pair<String, String>>()
        val field = field()
        field.addTextChangedListener(ExpiryDateFormatter { m, y -> seen += m to y })

        field.setText("5")
        assertEquals("05", field.text.toString())
        // Setting 5 over 05 shortens the text, so the watcher treats it as a deletion and leaves
        // the digit as typed.
        field.setText("5")
        assertEquals("5", field.text.toString())
        field.setText("00")
        assertEquals("01", field.text.toString())
        // With 13527, month 13 becomes 12, the next digits 52 form the year and the 7 beyond four
        // digits is dropped; the callback then gets the split pair.
        field.setText("13527")
        assertEquals("1252", field.text.toString())
        assertEquals("12" to "52", seen.last())
    }

    @Test
    fun expirySplitsIntoMonthAndYear() {
        assertEquals("12" to "26", splitExpiry("1226"))
        assertEquals("1" to "", splitExpiry("1"))
        assertEquals("" to "", splitExpiry(""))
    }
}

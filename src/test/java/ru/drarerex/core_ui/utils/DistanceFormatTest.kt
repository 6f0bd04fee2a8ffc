/*
 * Pins the text that formatMetersToDistance and the thousands-grouping helpers produce. The unit
 * strings are read from resources, so the expected text follows whatever they contain. The default
 * locale is switched to US before each test and restored after it.
 */
package ru.drarerex.core_ui.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core_ui.R

// The partner and deal screens show the nearest shop's distance through formatMetersToDistance.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DistanceFormatTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val m = context.getString(R.string.distance_unit_meter)
    private val km = context.getString(R.string.distance_unit_kilometer)
    /**
     * This is captured when the test instance is built, before setUp runs, so tearDown restores
     * the locale the run started with.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US) // the decimal separator follows the default locale

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun metresBelowAKilometreRoundedAndNeverNegative() {
        // 999.4 rounds to 999 m, and a negative distance is clamped to 0 m.
        assertEquals("999 $m", 999.4.formatMetersToDistance(context))
        assertEquals("0 $m", (-12.0).formatMetersToDistance(context))
    }

    @Test
    fun kilometresWithTheGivenFractionsOnlyForOneOrTwo() {
        // 1534 m is 1.534 km. The default two fractions give 1.53 and fractions = 1 gives 1.5. An
        // even 2000 drops the fraction entirely. fractions = null keeps metres even above a
        // kilometre.
        assertEquals("1.53 $km", 1534.0.formatMetersToDistance(context))
        assertEquals("1.5 $km", 1534.formatMetersToDistance(context, fractions = 1))
        assertEquals("2 $km", 2000.formatMetersToDistance(context))
        assertEquals("1534 $m", 1534.0.formatMetersToDistance(context, fractions = null))
    }

    // Balances and prices group their digits in threes from the right.
    @Test
    fun thousandsAreGroupedFromTheRight() {
        // A space separates the groups, and the fraction part of a string input is left ungrouped.
        assertEquals("1 200", 1200.formatToDelimiter())
        assertEquals("1 234 567.5", "1234567.5".formatWithThousandsDelimiter())
    }
}

/*
 * Checks that several network models survive being written to an android Parcel and read back, and
 * checks one price fallback rule. roundTrip writes to a single parcel, rewinds it and reads it
 * back, recycling the parcel even when a step throws. Each case compares the read-back object, or
 * one of its fields, with the original.
 */
package ru.drarerex.core.model.network

import android.app.Application
import android.os.Parcel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelMappersTest {

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Writing leaves the position at the end of the data, so reading without this rewind
            // would start past everything written.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Every field except choices is fixed, so the tests vary only the list.
     */
    private fun box(choices: List<Choice>?) = BoxDialog(1, "sub", 3, "title", "send", OtherAnswer(true, "other"), choices)

    @Test
    fun boxDialogKeepsItsChoicesAndTellsAMissingListFromAnEmptyOne() {
        // The second choice has a null text, so nullable strings inside list elements must
        // round-trip too.
        val choices = listOf(Choice(7, "Долго"), Choice(9, null))
        val read = { p: Parcel -> BoxDialog.Creator().createFromParcel(p) }

        assertEquals(choices, roundTrip({ box(choices).writeToParcel(it, 0) }, read).choices)
        // An empty list must come back empty and null must come back null, so the written form has
        // to tell an absent list from one with zero elements.
        assertEquals(emptyList<Choice>(), roundTrip({ box(emptyList()).writeToParcel(it, 0) }, read).choices)
        val missing = roundTrip({ box(null).writeToParcel(it, 0) }, read)
        assertNull(missing.choices)
        // These fields are checked after the null-list round trip to show that the rest of the
        // object is still read correctly when the list is absent.
        assertEquals(3, missing.maxChoicesCount)
        assertEquals("other", missing.otherAnswer.name)
    }

    @Test
    fun bonusByLevelKeepsItsLevelOrItsAbsence() {
        // The comparison uses equals on the whole object, so every field, including the nulls,
        // must survive. The second round trip repeats this with level set to null.
        val bonus = BonusByLevel(Level(2, "Серебро"), BigDecimal("5.5"), null, null)

        assertEquals(bonus, roundTrip({ bonus.writeToParcel(it, 0) }, BonusByLevel.CREATOR::createFromParcel))
        val noLevel = bonus.copy(level = null)
        assertEquals(noLevel, roundTrip({ noLevel.writeToParcel(it, 0) }, BonusByLevel.CREATOR::createFromParcel))
    }

    @Test
    fun achievementsKeepTheirElementsAndTotal() {
        val achievements = ProfileStatusGameAchievements(listOf(GameAchievement(1, "Первая поездка", null, "a.png")), 4)

        assertEquals(achievements, roundTrip({ achievements.writeToParcel(it, 0) }, ProfileStatusGameAchievements.CREATOR::createFromParcel))
    }

    @Test
    fun couponListPriceFallsBackToTheNewPriceWhenTheValueIsBlank() {
        // listValue returns the second argument when it has non-blank text and otherwise the
        // third. For example, " " falls back to "90". When both are blank, the result is null.
        assertEquals("100", CouponPrice("150", "100", "90", null).listValue())
        assertEquals("90", CouponPrice("150", " ", "90", null).listValue())
        assertEquals("90", CouponPrice("150", null, "90", null).listValue())
        assertNull(CouponPrice("150", "", "", null).listValue())
    }
}

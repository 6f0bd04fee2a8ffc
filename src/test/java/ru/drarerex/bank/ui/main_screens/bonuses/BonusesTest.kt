package ru.drarerex.bank.ui.main_screens.bonuses

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.openCreditCard
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.bank.R

// The card's bonuses under App, against the bank's stand-in after the bank sign-in, opened by the
// cashback block of the credit card screen (itself opened as the accounts sheet opens it).
@RunWith(RobolectricTestRunner::class)
class BonusesTest {

    private val bank = BankStandIn()
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        bank.start()
        bank.signIn()
    }

    @After
    fun tearDown() {
        // Koin goes first, then the servers, in the reverse of their start.
        stopKoin()
        bank.stop()
        api.stop()
    }

    @Test
    fun theCardsCashbackOfTheMonthAndHowToEarnIt() {
        val card = openCreditCard()
        // The banner stays hidden until the card's data arrives, so the click waits for it to
        // show.
        waitFor { card.findViewById<View>(R.id.cashbackBanner)?.takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val activity = Robolectric.buildActivity(BonusesActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup().get()

        // 1% of December's purchases of 100 ₽ or more (350 and 2,150.40 ₽)
        val points = waitFor { activity.findViewById<TextView>(R.id.bonusesValueTextView).text?.toString()?.takeIf { it.isNotEmpty() } }
        // 1% of 350 is 3.50 and 1% of 2,150.40 is 21.50, about 25.00 in all, shown as 25.
        assertEquals("25", points)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cashbackBanner).visibility)
        assertEquals("Cashback for December", activity.findViewById<TextView>(R.id.cashbackTitleTextView).text.toString())
        val howTo = activity.findViewById<ViewGroup>(R.id.howToContainer)
        // Four rows, of which the second holds the rule for earning cashback.
        assertEquals(4, howTo.childCount)
        assertEquals("Копите 1% кешбэка с покупок от 100 ₽", howTo.getChildAt(1).findViewById<TextView>(R.id.nameTextView).text.toString())
    }
}

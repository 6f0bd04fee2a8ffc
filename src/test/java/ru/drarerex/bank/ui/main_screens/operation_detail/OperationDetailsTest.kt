package ru.drarerex.bank.ui.main_screens.operation_detail

import androidx.core.view.children
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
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

// An operation's details under App, against the bank's stand-in after the bank sign-in: a purchase's
// row in the operations of the credit card screen (itself opened as the accounts sheet opens it)
// opens them; an unknown operation, which no list shows, by the intent openOperationDetails builds.
@RunWith(RobolectricTestRunner::class)
class OperationDetailsTest {

    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        bank.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
    }

    @Test
    fun aPurchaseShowsItsAmountPlaceCashbackAndAccount() {
        val card = openCreditCard()
        val list = card.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.scrollToPosition(4); list.children.firstOrNull { it.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == "Supermarket" } }!!.performClick()
        val activity = Robolectric.buildActivity(OperationDetailsActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup().get()

        // the screen's own name line (above the info rows, which hold views of the same id)
        val nameView = activity.findViewById<TextView>(R.id.nameTextView)
        assertEquals("Supermarket", waitFor { nameView.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("-2150.40 ₽", activity.findViewById<TextView>(R.id.amountTextView).text.toString())
        assertEquals("21.50", activity.findViewById<TextView>(R.id.bonusValueTextView).text.toString())
        assertEquals("02 December 2026", activity.title.toString().substringBefore(","))
        val row = activity.findViewById<ViewGroup>(R.id.infoContainer).getChildAt(0)
        assertEquals("40817810000000000001", row.findViewById<TextView>(R.id.valueTextView).text.toString())
    }

    @Test
    fun anUnknownOperationOffersARetry() {
        val intent = OperationDetailsActivity.makeIntent(ApplicationProvider.getApplicationContext(), "op404")
        val activity = Robolectric.buildActivity(OperationDetailsActivity::class.java, intent).setup().get()

        waitFor { activity.findViewById<ru.drarerex.core_ui.widgets.custom_views.StateView>(R.id.metadataStateView)
            .takeIf { it.state == ru.drarerex.core_ui.widgets.custom_views.StateView.Companion.State.ERROR } }!!
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.infoContainer).childCount)
    }
}

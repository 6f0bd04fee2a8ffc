/*
 * Walks from the credit card screen to its installments list and then into one installment.
 * openCreditCard builds the card screen; the Details menu row starts ProductDetailsActivity; the
 * installment plan entry there starts CurrentInstallmentActivity. Both bank and api are started
 * before sign-in and stopped after Koin. The list must show two rows. Clicking the second row must
 * show that installment's progress, amount and next payment date.
 */
package ru.drarerex.bank.ui.main_screens.installment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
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
import ru.drarerex.bank.ui.main_screens.installment.current_installment.CurrentInstallmentActivity
import ru.drarerex.bank.ui.main_screens.product_details.ProductDetailsActivity

// The credit account's current installments under App, against the bank's stand-in after the bank
// sign-in, opened from the card's details, which the Details item of the credit card screen (itself
// opened as the accounts sheet opens it) opens.
@RunWith(RobolectricTestRunner::class)
class CurrentInstallmentTest {

    private val bank = BankStandIn()
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        // WorkManager gets its test instance before the servers start and before sign-in.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        bank.start()
        bank.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
        // api is stopped last, the reverse of its start order.
        api.stop()
    }

    @Test
    fun theInstallmentsListOpensAnInstallmentsDetail() {
        val card = openCreditCard()
        // The menu is searched by each row's nameTextView text. first throws
        // NoSuchElementException if no row reads the Details string.
        card.findViewById<ViewGroup>(R.id.menuContainer).children.map { it.findViewById<TextView>(R.id.nameTextView) }
            .first { it.text == card.getString(R.string.bank_menu_details) }.performClick()
        // The details screen is built from the intent the menu click started, read as soon as it
        // appears.
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup().get()
        // The plan entry is clicked only once it turns visible, which happens after the details
        // have loaded.
        waitFor { details.findViewById<View>(R.id.installmentPlanTextView).takeIf { it.visibility == View.VISIBLE } }!!.performClick()

        // started intents are the whole app's: the one the click started is the installments'
        val started = generateSequence { shadowOf(details).nextStartedActivity }.first { it.component?.className == CurrentInstallmentActivity::class.java.name }
        // The activity is built from the intent found above, not from the latest one started.
        val installments = Robolectric.buildActivity(CurrentInstallmentActivity::class.java, started).setup().get()
        // The list is waited for until both installments are laid out.
        val list = waitFor { installments.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 2 } }!!
        // Rows are compared in display order as pairs of sum and date-plus-payment text.
        assertEquals(listOf("30,000 ₽" to "15.01: 5,300 ₽", "10,500 ₽" to "10.01: 3,605 ₽"), list.children.map {
            it.findViewById<TextView>(R.id.sumTextView).text.toString() to it.findViewById<TextView>(R.id.paymentDateTextView).text.toString()
        }.toList())

        // Child 1 is the second row, the 10,500 ₽ installment.
        list.getChildAt(1).performClick()

        val progress = waitFor { installments.findViewById<TextView>(R.id.paymentProgressTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        // 10,815 is three payments of 3,605, and one of them has been paid.
        assertEquals("Paid 3,605 of 10,815 ₽", progress)
        assertEquals("10,500 ₽", installments.findViewById<TextView>(R.id.amountTextView).text.toString())
        assertEquals("Next payment on 10.01", installments.findViewById<View>(R.id.nextPayment).findViewById<TextView>(R.id.nameTextView).text.toString())
    }
}

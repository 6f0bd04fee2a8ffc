/*
 * Follows the credit card's Details menu item into ProductDetailsActivity and from there into card
 * info, the tariff and the document screen. Each screen is built from the intent the previous
 * click started. Its containers are polled until they have rows, and rows() turns them into
 * name-value pairs. A second test stops the bank after taking the details intent, so the screen's
 * load fails and its StateView must show ERROR. api serves the document the PDF screen loads.
 */
package ru.drarerex.bank.ui.main_screens.product_details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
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
import ru.drarerex.bank.ui.main_screens.product_details.card_info.CardInfoActivity
import ru.drarerex.bank.ui.main_screens.product_details.tariff_details.TariffDetailsActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.help.ui.pdf.PdfActivity

// The credit card's details (and their document) under App, against the bank's stand-in (and the app's backend for the
// bank's documents) after the bank sign-in, opened by the Details item of the credit card screen
// (itself opened as the accounts sheet opens it).
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    private val bank = BankStandIn()
    /**
     * It is started before bank and stopped after it.
     */
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        // The test WorkManager is in place before sign-in touches app code.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        bank.start()
        // Sign-in needs the bank already started by the line above.
        bank.signIn()
    }

    @After
    fun tearDown() {
        // Koin is stopped before the servers, in reverse of the order setUp relied on them.
        stopKoin()
        bank.stop()
        api.stop()
    }

    /**
     * Pairs each child's name and value text. A child lacking either view fails the test with a
     * NullPointerException.
     */
    private fun ViewGroup.rows() = children.map {
        it.findViewById<TextView>(R.id.nameTextView).text.toString() to it.findViewById<TextView>(R.id.valueTextView).text.toString()
    }.toList()

    @Test
    fun theCardsDetailsOpenItsCardInfoAndTariff() {
        val card = openCreditCard()
        // The Details row is matched by its text against the string resource, so the resource
        // value, not a position, picks the row.
        card.findViewById<ViewGroup>(R.id.menuContainer).children.map { it.findViewById<TextView>(R.id.nameTextView) }
            .first { it.text == card.getString(R.string.bank_menu_details) }.performClick()
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup().get()

        // childCount > 0 means the details request has returned and rows have been added.
        val rows = waitFor { details.findViewById<ViewGroup>(R.id.detailsContainer).takeIf { it.childCount > 0 } }!!
        // Order matters: limit, available, debt, each with two decimals and the ruble sign.
        assertEquals(listOf("Credit limit" to "50000.00 ₽", "Available" to "50000.00 ₽", "Debt" to "0.00 ₽"), rows.rows())
        // Only TextView children of the document container are counted, so it must hold exactly
        // one document link.
        assertEquals(listOf("Bank card terms"), details.findViewById<ViewGroup>(R.id.pdfsContainer).children.filterIsInstance<TextView>().map { it.text.toString() }.toList())

        details.findViewById<TextView>(R.id.cardInfoTextView).performClick()
        // The intent is read straight after the click, without polling.
        val cardInfo = Robolectric.buildActivity(CardInfoActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val cardRows = waitFor { cardInfo.findViewById<ViewGroup>(R.id.detailsContainer).takeIf { it.childCount > 0 } }!!
        // Only the first row is checked, and the number shows just four digits after the dots.
        assertEquals("Card number" to "•• 9012", cardRows.rows().first())

        details.findViewById<TextView>(R.id.ratesTextView).performClick()
        val tariff = Robolectric.buildActivity(TariffDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val tariffRows = waitFor { tariff.findViewById<ViewGroup>(R.id.detailsContainer).takeIf { it.childCount > 0 } }!!
        // Only the row names are compared, in order.
        assertEquals(listOf("Interest rate", "Grace period", "Installment fee"), tariffRows.rows().map { it.first })

        // The bank's document opens in help's PDF screen, which loads it from the app's backend
        details.findViewById<ViewGroup>(R.id.pdfsContainer).children.filterIsInstance<TextView>().first().performClick()
        // PdfActivity lives in the help module, so its views and strings come from
        // ru.drarerex.help.R.
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The progress bar becoming GONE marks the end of the document load.
        waitFor { pdf.findViewById<View>(ru.drarerex.help.R.id.progressBar).takeIf { it.visibility == View.GONE } }!!
        assertEquals(pdf.getString(ru.drarerex.help.R.string.help_document), pdf.title.toString())
    }

    @Test
    fun withoutTheNetworkTheDetailsShowTheError() {
        val card = openCreditCard()
        card.findViewById<ViewGroup>(R.id.menuContainer).children.map { it.findViewById<TextView>(R.id.nameTextView) }
            .first { it.text == card.getString(R.string.bank_menu_details) }.performClick()
        // The intent is captured while the bank is still up, since the card screen needed it.
        val intent = waitFor { shadowOf(card).nextStartedActivity }!!
        // The bank is stopped before the activity is built, so its first load finds no server.
        bank.stop() // the connection is lost before the details load

        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()

        val state = details.findViewById<StateView>(R.id.metadataStateView)
        // waitFor yields the state only once it is ERROR, and the assert checks that value.
        assertEquals(StateView.Companion.State.ERROR, waitFor { state.state.takeIf { it == StateView.Companion.State.ERROR } })
    }
}

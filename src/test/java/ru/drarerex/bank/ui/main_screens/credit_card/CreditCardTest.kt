/*
 * Runs the credit card flow under Robolectric with a real BankActivity and CreditCardActivity.
 * setUp signs in through the IBankAuthRepository that Koin provides, talking to the bank started
 * for this test. The test then opens the accounts sheet, taps the credit card number and builds
 * CreditCardActivity from the intent that tap started. It reads the card's RecyclerView through
 * texts(). Each step hands waitFor a block that yields null until the screen has what the next
 * step needs, so the order of the waits is also the order in which data must arrive.
 */
package ru.drarerex.bank.ui.main_screens.credit_card

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.textView
import backend.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.bank.BankActivity
import ru.drarerex.bank.ui.main_screens.accounts.AccountsDialogFragment
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.routers.IBankRouter

// The credit card as the accounts sheet opens it (BankActivity from BankRouter's intent, under App, signed in to the
// bank's stand-in): the card and its credit line's balance, and the credit line's operations, newest first.
@RunWith(RobolectricTestRunner::class)
class CreditCardTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own bank.
     */
    private val bank = BankStandIn()

    @Before
    fun setUp() {
        // This runs before anything from the app's graph is used, so any WorkManager call made by
        // the code under test finds an initialized test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // The bank must be running before authenticate, since sign-in talks to it.
        bank.start()
        GlobalContext.get().get<IBankAuthRepository>().run {
            // Sign-in takes two steps. authenticate gets an AuthenticateResult for the card
            // number. token then pairs the code the bank issued with that result, and login stores
            // the token. The blocking calls keep the steps in order on the test thread.
            // issuedCode()!! fails at once if no code was issued.
            val sms: AuthenticateResult = authenticate(bank.cardNumber).blockingGet()
            login(token(bank.issuedCode()!!, sms).blockingGet()).blockingAwait()
        }
    }

    @After
    fun tearDown() {
        // Koin's context is global to the process, so it is stopped after every test.
        stopKoin()
        bank.stop()
    }

    /**
     * Collects text depth-first, in child order. A view that is not VISIBLE hides its whole
     * subtree. Leaves that are not TextViews add nothing. Example: a visible row holding a name
     * TextView and an amount TextView yields [name, amount].
     */
    private fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theSheetOpensTheCreditCardWithItsOperations() {
        // The router builds the intent with accounts launch params, which makes BankActivity show
        // the accounts sheet.
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val bankActivity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        // This yields null until an AccountsDialogFragment has been added and has created its
        // view.
        val sheet = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().firstOrNull()?.view }!!
        // This yields null while the number is still empty, so the tap below uses the loaded text.
        val number = waitFor { sheet.findViewById<TextView>(R.id.creditCardNumberTextView).text.takeIf { it.isNotEmpty() } }!!

        // textView finds the view on the sheet whose text is the card number, and the !! fails if
        // there is none.
        tap(textView(sheet, number.toString())!!)

        // nextStartedActivity removes the intent it returns, so the same intent cannot be read
        // twice.
        val started = waitFor { shadowOf(bankActivity).nextStartedActivity }!!
        val card = Robolectric.buildActivity(CreditCardActivity::class.java, started).setup().get()
        val list = card.findViewById<RecyclerView>(R.id.recyclerView)
        // The header counts as loaded only once its texts include "789012".
        val header = waitFor { list.texts().takeIf { "789012" in it } }!!
        assertEquals("Credit card", card.title)
        // The optional non-digit lets "50000 ₽", "50,000 ₽" and "50 000 ₽" all match.
        assertTrue(header.any { Regex("50\\D?000 ₽").matches(it) })
        // the operations follow the card's block: the newest first, the oldest the last row
        val newest = waitFor { list.scrollToPosition(2); list.texts().takeIf { "Coffee house" in it } }!!
        assertTrue(newest.any { it.startsWith("-350") })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // A RecyclerView holds only laid-out rows, so after scrolling to the end its last child is
        // the last adapter row.
        val last = waitFor { list.getChildAt(list.childCount - 1).texts().takeIf { "Repayment" in it } }!!
        assertTrue(last.any { it.startsWith("+5000") })
    }
}

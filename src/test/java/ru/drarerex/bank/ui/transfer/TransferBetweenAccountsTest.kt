/*
 * Drives a transfer from the current account to the credit account through the app's own screens
 * under Robolectric, against a BankStandIn started before and stopped after each test. setUp must
 * run in its order: the test WorkManager, then the bank, then the sign-in through
 * IBankAuthRepository from Koin's global context. enter walks from CurrentAccountActivity through
 * its transfer dialog to TransferBetweenAccountsActivity and hands the amount back as the amount
 * screen's result. The tests then press the action button and check the activity's result and the
 * balances read back through IBankRepository.
 */
package ru.drarerex.bank.ui.transfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.tap
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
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
import ru.drarerex.bank.ui.main_screens.current_account.CurrentAccountActivity
import ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog.CurrentAccountTransferDialogFragment
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.transfer.between_accounts.TransferBetweenAccountsActivity
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

// A transfer from the current account to the credit account, started where the job starts: the
// current account screen as the accounts sheet opens it (CurrentAccountActivity.makeIntent), its
// transfer menu item, then "between accounts" in the sheet that shows; under App against the bank's
// stand-in after the bank sign-in.
@RunWith(RobolectricTestRunner::class)
class TransferBetweenAccountsTest {

    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        GlobalContext.get().get<IBankAuthRepository>().run {
            // The bank must already be started here, and issuedCode() is read only after
            // authenticate has run; the !! fails the setup if no code was issued.
            val sms: AuthenticateResult = authenticate(bank.cardNumber).blockingGet()
            // token's blocking result goes straight to login, and blockingAwait holds setUp until
            // login completes, so each test starts signed in.
            login(token(bank.issuedCode()!!, sms).blockingGet()).blockingAwait()
        }
    }

    @After
    fun tearDown() {
        // Koin goes first: stopping it clears the global context so the next test can start Koin
        // again, since Koin refuses a second start.
        stopKoin()
        bank.stop()
    }

    /**
     * Reads the finance data blocking and returns the pair (current balance, credit balance);
     * single() throws unless there is exactly one account of each kind, and any null along the way
     * fails on !!.
     */
    private fun balances() = GlobalContext.get().get<IBankRepository>().getFinance().blockingGet().body.data!!
        .let { it.currentAccounts!!.single().balance to it.creditAccounts!!.single().balance }

    /** The form with [amount] entered on the amount screen it opens; returns the activity and the amount field. */
    private fun enter(amount: String): Pair<TransferBetweenAccountsActivity, TextInputLayout> {
        val account = Robolectric.buildActivity(CurrentAccountActivity::class.java,
            CurrentAccountActivity.makeIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The lambda yields null until the first menu item's name view has a click listener, so
        // the tap waits for the menu to be wired; the !! fails the test if waitFor gives back
        // null.
        waitFor { account.findViewById<ViewGroup>(R.id.menuContainer)?.getChildAt(0)?.findViewById<View>(R.id.nameTextView)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        waitFor { account.supportFragmentManager.fragments.filterIsInstance<CurrentAccountTransferDialogFragment>().firstOrNull()?.view }!!
            .findViewById<View>(R.id.secondLayout).performClick()
        // Each poll takes the next intent off the shadow's queue, so started intents without a
        // component are dropped until one naming a class turns up.
        val intent = waitFor { shadowOf(account).nextStartedActivity?.takeIf { it.component != null } }!!
        assertEquals(TransferBetweenAccountsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TransferBetweenAccountsActivity::class.java, intent).setup().get()
        val field = waitFor { activity.findViewById<View>(R.id.amountEditText) }!!
        waitFor { activity.findViewById<View>(R.id.limitsStateView).takeIf { !it.isClickable } } // the limits have loaded: the state view no longer covers the form
        field.performClick()
        // Tapping the amount field starts the amount screen for a result; it is never run, and the
        // test answers for it with RESULT_OK and the amount as a BigDecimal under "amount".
        val amountScreen = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(amountScreen.intent, Activity.RESULT_OK, Intent().putExtra("amount", BigDecimal(amount)))
        return activity to activity.findViewById(R.id.amountInputLayout)
    }

    @Test
    fun theTransferMovesTheMoneyAndEndsOnItsResult() {
        val (activity, _) = enter("1000")

        activity.findViewById<View>(R.id.actionButton).performClick()

        // takeIf turns false into null, so waitFor keeps polling until the activity has called
        // finish.
        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>(TransferBetweenAccountsActivity.TRANSFER_RESULT)!!
        assertEquals(TransferResultType.COMPLETED, result.result)
        val (current, credit) = balances()
        // compareTo ignores scale where equals would not; the current account falls by the 1000
        // sent, from the 12500.50 the refused case finds to 11500.50, and the credit account gains
        // it.
        assertEquals(0, BigDecimal("11500.50").compareTo(current))
        assertEquals(0, BigDecimal("51000.00").compareTo(credit))
    }

    @Test
    fun anAmountPastTheBalanceIsRefused() {
        val (activity, layout) = enter("20000")

        // The error appears on the amount field as soon as the amount comes back, before any
        // button is pressed.
        waitFor { layout.error }
        assertEquals(activity.getString(R.string.bank_transfer_between_accounts_error_max_amount), layout.error.toString())
        activity.findViewById<View>(R.id.actionButton).performClick()
        val error = waitFor { activity.findViewById<View>(R.id.transferErrorView).takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals(0, BigDecimal("12500.50").compareTo(balances().first))
        // Close on the error leaves the flow without a result
        tap(error.findViewById<TextView>(R.id.actionButton).also { assertEquals(activity.getString(R.string.bank_close), it.text.toString()) })
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}

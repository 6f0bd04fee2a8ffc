/*
 * Drives a card-to-card transfer from the client's credit card under Robolectric, against a
 * BankStandIn started and signed in to before each test. enter opens the credit card screen, taps
 * its Transfer item and the dialog's second option, and builds TransferCard2CardActivity from the
 * started intent. It then types the payee's card, waits for its lookup and hands the amount back
 * as the amount screen's result. After the action button, the transfer moves through fragments in
 * containerLayout, which step() reads: the confirmation, then the SMS code, then a finished
 * activity with its result.
 */
package ru.drarerex.bank.ui.transfer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.openCreditCard
import java.math.BigDecimal
import java.time.Duration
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
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog.CreditCardTransferDialogFragment
import ru.drarerex.bank.ui.transfer.card2card.TransferCard2CardActivity
import ru.drarerex.bank.ui.transfer.card2card.confirm.TransferCard2CardConfirmFragment
import ru.drarerex.bank.ui.transfer.card2card.otp.TransferCard2CardOtpFragment
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

// A transfer from the client's card to another bank's card, under App against the bank's stand-in
// after the bank sign-in: the credit card screen (opened as the accounts sheet opens it), its
// Transfer item, then "card to card" in the dialog it shows, start the transfer's screen.
@RunWith(RobolectricTestRunner::class)
class TransferCard2CardTest {

    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        GlobalContext.get().get<IBankAuthRepository>().run {
            val sms: AuthenticateResult = authenticate(bank.cardNumber).blockingGet()
            login(token(bank.issuedCode()!!, sms).blockingGet()).blockingAwait()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
    }

    /**
     * Reads the one credit account's balance; single() throws if there is not exactly one, and a
     * null along the way fails on !!.
     */
    private fun creditBalance() = GlobalContext.get().get<IBankRepository>().getFinance().blockingGet().body.data!!
        .creditAccounts!!.single().balance

    /** The form with the payee's card typed and [amount] entered on the amount screen it opens. */
    private fun enter(amount: String): TransferCard2CardActivity {
        val card = openCreditCard()
        // The Transfer item is found by its label, not by its place in the menu; first() throws if
        // no item carries that label.
        card.findViewById<ViewGroup>(R.id.menuContainer).children.map { it.findViewById<TextView>(R.id.nameTextView) }
            .first { it.text == card.getString(R.string.bank_menu_transfer) }.performClick()
        val dialog = waitFor { card.supportFragmentManager.fragments.filterIsInstance<CreditCardTransferDialogFragment>().firstOrNull()?.view }!!
        dialog.findViewById<View>(R.id.secondLayout).performClick()
        val started = waitFor { shadowOf(card).nextStartedActivity }!!
        val activity = Robolectric.buildActivity(TransferCard2CardActivity::class.java, started).setup().get()
        val number = waitFor { activity.findViewById<EditText>(R.id.numberEditText) }!!
        waitFor { activity.findViewById<View>(R.id.metadataStateView).takeIf { !it.isClickable } } // the metadata has loaded: the state view no longer covers the form
        number.setText(bank.otherBankCard)
        // Waits until the bank has been asked about the typed card, which shows the number field's
        // change reached the lookup.
        waitFor { bank.cardsLookedUp.takeIf { bank.otherBankCard in it } }
        var looks = 0
        // The counter makes the lambda return null on its first three calls and 4 on the fourth,
        // so waitFor polls at least four times after the lookup before the amount is entered.
        waitFor { (++looks).takeIf { it > 3 } } // the lookup's answer reaches the form
        activity.findViewById<View>(R.id.amountEditText).performClick()
        val amountScreen = shadowOf(activity).nextStartedActivityForResult
        // The amount screen is never run: the test answers its request with RESULT_OK and the
        // amount as a BigDecimal under "amount".
        shadowOf(activity).receiveResult(amountScreen.intent, Activity.RESULT_OK, Intent().putExtra("amount", BigDecimal(amount)))
        return activity
    }

    /**
     * The fragment now shown in containerLayout, or null if none is there; the tests read the
     * transfer's current step from it.
     */
    private fun TransferCard2CardActivity.step() = supportFragmentManager.findFragmentById(R.id.containerLayout)

    @Test
    fun theTransferIsConfirmedBySmsAndEndsOnItsResult() {
        val activity = enter("1000")

        activity.findViewById<View>(R.id.actionButton).performClick()
        // The fragment is waited for first and its view after that, because the fragment can be
        // found before its view has been created.
        val confirm = waitFor { activity.step() as? TransferCard2CardConfirmFragment }!!
        waitFor { confirm.view }!!.findViewById<View>(R.id.actionButton).performClick()
        val otp = waitFor { (activity.step() as? TransferCard2CardOtpFragment)?.view }!!
        otp.findViewById<EditText>(R.id.inputEditText).setText(bank.issuedTransferCode())
        otp.findViewById<View>(R.id.actionButton).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!
        assertEquals(TransferResultType.COMPLETED, result.result)
        // The credit account falls by the 1000 sent, from the 50000.00 the refused case leaves to
        // 49000.00; compareTo ignores BigDecimal scale.
        assertEquals(0, BigDecimal("49000.00").compareTo(creditBalance()))
    }

    @Test
    fun anAmountPastTheBalanceIsRefused() {
        val activity = enter("60000")

        activity.findViewById<View>(R.id.actionButton).performClick()

        val helper = activity.findViewById<android.widget.TextView>(R.id.helperTextView)
        // The refusal shows in the helper text under the form; waitFor polls until that text
        // equals the refusal string.
        waitFor { helper.text.takeIf { it == activity.getString(R.string.bank_transfer_between_accounts_error_max_amount) } }
        assertEquals(activity.getString(R.string.bank_transfer_between_accounts_error_max_amount), helper.text.toString())
        assertEquals(null, activity.step() as? TransferCard2CardConfirmFragment)
        // The refused transfer reached no confirmation step and left the credit balance at
        // 50000.00.
        assertEquals(0, BigDecimal("50000.00").compareTo(creditBalance()))
    }

    // The SMS code's resend countdown runs on while the code screen's view is gone (a screen over it, or a turn) and offers the resend at its end.
    @Test
    fun theResendIsOfferedAtTheCountdownsEndAfterTheCodeScreensViewCameBack() {
        val activity = enter("1000")
        activity.findViewById<View>(R.id.actionButton).performClick()
        waitFor { (activity.step() as? TransferCard2CardConfirmFragment)?.view }!!.findViewById<View>(R.id.actionButton).performClick()
        // Waits for the code fragment whose smsTextView is disabled, that is, with the resend
        // countdown running.
        val otp = waitFor { (activity.step() as? TransferCard2CardOtpFragment)?.takeIf { it.view?.findViewById<View>(R.id.smsTextView)?.isEnabled == false } }!!

        // Detaching and then attaching with commitNow destroys the fragment's view and creates a
        // new one at once, while the same fragment instance stays in place.
        activity.supportFragmentManager.beginTransaction().detach(otp).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(otp).commitNow()
        // Advances the main looper's clock by 61 seconds, running every task posted within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // requireView() returns the recreated view, so the enabled state must have reached the new
        // view and not only the one that was detached.
        assertTrue(otp.requireView().findViewById<View>(R.id.smsTextView).isEnabled)
    }
}

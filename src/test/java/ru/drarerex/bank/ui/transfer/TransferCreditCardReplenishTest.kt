/*
 * Drives a top-up of the client's credit card from another bank's card under Robolectric, against
 * a BankStandIn started and signed in to before each test. enterTopUp opens the credit card
 * screen, taps its Top up item and builds TransferCreditCardReplenishActivity from the started
 * intent. It fills in the card number, expiry and CVC, hands the amount back as the amount
 * screen's result and presses the action button. confirmTopUp then presses the button on the
 * confirmation fragment. The later steps, including the 3-D Secure page, show in containerLayout
 * and are read by step(), and each outcome is checked against the activity's result and the credit
 * balance.
 */
package ru.drarerex.bank.ui.transfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.webkit.WebView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.openCreditCard
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.drarerex.bank.R
import ru.drarerex.bank.model.TransferCard2Card3dsDetails
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.transfer.credit_card_replenish.TransferCreditCardReplenishActivity
import ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm.TransferCreditCardReplenishConfirmFragment
import ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm.TransferCreditCardReplenishConfirmPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view.TransferCreditCardReplenishWebViewFragment
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

// A top-up of the client's credit card from another bank's card, under App against the bank's
// stand-in after the bank sign-in: the credit card screen (opened as the accounts sheet opens it)
// and its Top up item start the top-up's screen.
@RunWith(RobolectricTestRunner::class)
class TransferCreditCardReplenishTest {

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

    private fun creditBalance() = GlobalContext.get().get<IBankRepository>().getFinance().blockingGet().body.data!!
        .creditAccounts!!.single().balance

    /** The top-up's form filled with [card], [amount] and [expiry], sent. */
    private fun enterTopUp(card: String, amount: String, expiry: String = "12/29"): TransferCreditCardReplenishActivity {
        val screen = openCreditCard()
        screen.findViewById<ViewGroup>(R.id.menuContainer).children.map { it.findViewById<TextView>(R.id.nameTextView) }
            .first { it.text == screen.getString(R.string.bank_menu_replenish) }.performClick()
        val started = waitFor { shadowOf(screen).nextStartedActivity }!!
        val activity = Robolectric.buildActivity(TransferCreditCardReplenishActivity::class.java, started).setup().get()
        waitFor { activity.findViewById<EditText>(R.id.numberEditText) }!!.setText(card)
        activity.findViewById<EditText>(R.id.expireEditText).setText(expiry)
        activity.findViewById<EditText>(R.id.cvcEditText).setText("123")
        activity.findViewById<View>(R.id.amountEditText).performClick()
        val amountScreen = shadowOf(activity).nextStartedActivityForResult
        // The amount screen is never run: its request is answered with RESULT_OK and the amount as
        // a BigDecimal under "amount".
        shadowOf(activity).receiveResult(amountScreen.intent, Activity.RESULT_OK, Intent().putExtra("amount", BigDecimal(amount)))
        activity.findViewById<View>(R.id.actionButton).performClick()
        return activity
    }

    /** The top-up of 2500 from [card], confirmed on the confirmation screen the form opens. */
    private fun confirmTopUp(card: String): TransferCreditCardReplenishActivity {
        val activity = enterTopUp(card, "2500")

        // The top-up must reach the confirmation fragment's view; the !! fails the test if waitFor
        // gives back null.
        val confirm = waitFor { (activity.step() as? TransferCreditCardReplenishConfirmFragment)?.view }!!
        confirm.findViewById<View>(R.id.actionButton).performClick()
        return activity
    }

    private fun TransferCreditCardReplenishActivity.step() = supportFragmentManager.findFragmentById(R.id.containerLayout)

    @Test
    fun theTopUpFromAnotherCardEndsOnItsResult() {
        val activity = confirmTopUp(bank.otherBankCard)

        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!
        assertEquals(TransferResultType.COMPLETED, result.result)
        // The 50000.00 before, as the refused case shows, plus the 2500 that confirmTopUp sends
        // makes 52500.00; compareTo ignores scale.
        assertEquals(0, BigDecimal("52500.00").compareTo(creditBalance()))
    }

    @Test
    fun aCardAskingFor3DSecureOpensItsPageAndEndsOnTheResultOnceThePageReturns() {
        val activity = confirmTopUp(bank.threeDsCard)

        // For this card the confirmation leads to the WebView fragment instead of finishing the
        // activity.
        val page = waitFor { activity.step() as? TransferCreditCardReplenishWebViewFragment }!!
        val webView = waitFor { page.view }!!.findViewById<WebView>(R.id.webView)
        // While the page is open the credit balance is still 50000.00, so nothing is credited
        // before the page returns.
        assertEquals(0, BigDecimal("50000.00").compareTo(creditBalance()))
        // the WebView reports the return url the fragment was handed as a finished page
        val returnUrl = page.requireArguments().getParcelable<TransferCard2Card3dsDetails>("transfer_Tds_details")!!.redirectUrl
        // The redirect URL comes from the Parcelable the fragment was given under
        // "transfer_Tds_details"; the !! fails if it is absent.
        shadowOf(webView).webViewClient.onPageFinished(webView, returnUrl)

        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!
        assertEquals(TransferResultType.COMPLETED, result.result)
        assertEquals(0, BigDecimal("52500.00").compareTo(creditBalance()))
    }

    // The issuer's 3-D Secure answer without an error code (none to tell) opens the page all the same.
    @Test
    fun a3DSecureAnswerWithoutAnErrorCodeOpensItsPage() {
        // The repository from Koin is kept here so the wrapper below can forward to it.
        val bankRepository = GlobalContext.get().get<IBankRepository>()
        // Registers a factory that builds the confirmation presenter around a wrapped repository,
        // with its second argument resolved by get(); the test relies on this definition being the
        // one the confirmation screen receives.
        loadKoinModules(module {
            // Kotlin's delegation forwards every IBankRepository member to the real repository
            // except executeTransferCard2Card, whose answer is copied with the payment data's
            // errorCode set to null; a null paymentData stays null.
            factory { TransferCreditCardReplenishConfirmPresenter(object : IBankRepository by bankRepository {
                override fun executeTransferCard2Card(id: String, request: Card2CardExecuteRequest) = bankRepository.executeTransferCard2Card(id, request)
                    .map { it.copy(body = it.body.copy(paymentData = it.body.paymentData?.copy(errorCode = null))) }
            }, get()) }
        })
        val activity = confirmTopUp(bank.threeDsCard)

        val page = waitFor { activity.step() as? TransferCreditCardReplenishWebViewFragment }!!
        val webView = waitFor { page.view }!!.findViewById<WebView>(R.id.webView)
        val returnUrl = page.requireArguments().getParcelable<TransferCard2Card3dsDetails>("transfer_Tds_details")!!.redirectUrl
        shadowOf(webView).webViewClient.onPageFinished(webView, returnUrl)
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(TransferResultType.COMPLETED, shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!.result)
    }

    @Test
    fun aCardValidUntilTheEndOfThisMonthIsTaken() {
        // The expiry is the current month as two-digit month and year, formatted with Locale.US so
        // the digits are plain ASCII; a card still valid this month must reach the confirmation.
        val activity = enterTopUp(bank.otherBankCard, "2500", SimpleDateFormat("MM/yy", Locale.US).format(Date()))

        waitFor { (activity.step() as? TransferCreditCardReplenishConfirmFragment)?.view }!!
    }

    @Test
    fun anAmountPastTheCardsBalanceIsRefused() {
        val activity = enterTopUp(bank.otherBankCard, "200000")

        val refused = activity.getString(R.string.bank_transfer_between_accounts_error_max_amount)
        // The refusal shows in the helper text; waitFor polls until it equals the refusal string.
        waitFor { activity.findViewById<TextView>(R.id.helperTextView).text.takeIf { it == refused } }!!
        // No confirmation step appeared, and the credit balance stays at 50000.00.
        assertEquals(null, activity.step() as? TransferCreditCardReplenishConfirmFragment)
        assertEquals(0, BigDecimal("50000.00").compareTo(creditBalance()))
    }
}

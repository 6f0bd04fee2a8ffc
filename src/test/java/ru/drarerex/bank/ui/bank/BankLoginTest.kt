package ru.drarerex.bank.ui.bank

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import backend.tap
import backend.textView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.bank.session_end.SessionEndFragment
import ru.drarerex.bank.ui.main_screens.accounts.AccountsDialogFragment
import ru.drarerex.bank.ui.otp_login.OtpLoginActivity
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.bank.widgets.ErrorView
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.routers.IBankRouter

// The bank as BankRouter's intent opens it under App, against the bank's stand-in: the OTP login it
// opens to bind the card (the sent code in, a wrong or short one refused, an unknown card refused), then,
// signed in, the accounts sheet, or the session-end screen once the bank has ended the session.
@RunWith(RobolectricTestRunner::class)
class BankLoginTest {

    /**
     * One server per test instance; the code it issues is the only one the tests expect the OTP
     * screen to accept.
     */
    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
    }

    @After
    fun tearDown() {
        // App starts Koin when each test's application is created, and startKoin fails if a
        // context is still running, so it is stopped here.
        stopKoin()
        bank.stop()
    }

    /** BankActivity for the card, and the OTP login it starts (for the client's card, showing the phone the code went to). */
    private fun openOtpLogin(card: String = bank.cardNumber): Pair<BankActivity, OtpLoginActivity> {
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.otpLogin(card))
        val bankActivity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        // Peek leaves the intent queued, so the first test can still take it with
        // nextStartedActivityForResult to return a result.
        val started = waitFor { shadowOf(bankActivity).peekNextStartedActivityForResult() }!!
        val otp = Robolectric.buildActivity(OtpLoginActivity::class.java, started.intent).setup().get()
        if (card == bank.cardNumber) {
            waitFor { bank.issuedCode() }
            // takeIf yields null until the subtitle holds the phone, which keeps waitFor polling;
            // the !! fails the test if it never appears.
            waitFor { otp.findViewById<TextView>(R.id.subtitleTextView).text.takeIf { it.contains("+7 (999) 000 11 22") } }!!
        }
        return bankActivity to otp
    }

    private fun OtpLoginActivity.enter(code: String) {
        findViewById<TextView>(R.id.inputEditText).text = code
        findViewById<View>(R.id.actionButton).performClick()
    }

    @Test
    fun theSentCodeBindsTheCardAndTheBankOpensOnTheAccounts() {
        val (bankActivity, otp) = openOtpLogin()

        otp.enter(bank.issuedCode()!!)

        // takeIf turns false into null, so waitFor keeps polling until the OTP screen has finished
        // itself.
        waitFor { otp.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        val started = shadowOf(bankActivity).nextStartedActivityForResult
        // The OTP result is not delivered to BankActivity under Robolectric, so the pending start
        // is popped and RESULT_OK is fed back, and BankActivity answers with the bind-success
        // dialog.
        shadowOf(bankActivity).receiveResult(started.intent, Activity.RESULT_OK, null)
        val result = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<ResultDialogFragment>().firstOrNull()?.view }!!
        assertEquals(bankActivity.getString(R.string.bank_troika_bind_success_title), result.findViewById<TextView>(R.id.titleTextView).text.toString())

        // Signed in, the bank opens on the accounts sheet with the balances the bank keeps
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        // A second BankActivity in the same test relies on the session that the bind just stored.
        val accounts = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        val sheet = waitFor { accounts.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().firstOrNull()?.view }!!
        val balance = waitFor { sheet.findViewById<TextView>(R.id.currentAccountBalance).text.toString().takeIf { it.contains("12") } }
        assertEquals(accounts.getString(R.string.bank_balance_rouble, "12,500.5"), balance)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheSentOneThenSignsIn() {
        val (_, otp) = openOtpLogin()
        // Adds one, wraps at 10000 and pads to four digits: an issued 0421 gives 0422 and 9999
        // gives 0000, so the code is always wrong but still four digits long.
        val wrong = "%04d".format((bank.issuedCode()!!.toInt() + 1) % 10000)

        otp.enter(wrong)

        val error = waitFor { otp.findViewById<TextInputLayout>(R.id.inputLayout).error?.toString() }
        assertEquals(otp.getString(R.string.bank_otp_error), error)
        // The screen stays open after a miss, so the next entry reaches the same activity.
        assertFalse(otp.isFinishing)

        otp.enter(bank.issuedCode()!!)

        waitFor { otp.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
    }

    @Test
    fun anUnknownCardIsRefused() {
        val (_, otp) = openOtpLogin("2200999999999999")

        val error = otp.findViewById<ErrorView>(R.id.registrationUnfinishedErrorView)
        waitFor { error.isActive.takeIf { it } }!!
        assertNotNull(textView(error, otp.getString(R.string.bank_registration_unfinished_title)))
        // The refusal comes before any code is sent.
        assertNull(bank.issuedCode())
        // The refusal must not be reported as a connection failure.
        assertNotEquals(otp.getString(R.string.toast_connection_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExpiredSessionEndsOnTheSessionEndScreen() {
        bank.signIn()
        bank.expireSession()
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())

        val activity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()

        val end = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<SessionEndFragment>().firstOrNull()?.view }!!
        assertEquals(activity.getString(R.string.bank_session_timeout), end.findViewById<ErrorView>(R.id.errorView).titleText)
        // The ended session shows neither the bind result nor the accounts sheet.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ResultDialogFragment || it is AccountsDialogFragment })
        tap(textView(end, activity.getString(R.string.bank_go_to_main_screen))!!)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCodeShorterThanFourDigitsKeepsTheActionOff() {
        val (_, otp) = openOtpLogin()

        otp.findViewById<TextView>(R.id.inputEditText).text = bank.issuedCode()!!.take(3)

        // Three digits are set without a click: the input alone keeps the action disabled.
        assertFalse(otp.findViewById<View>(R.id.actionButton).isEnabled)
    }
}

package ru.drarerex.bank.ui.transfer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import com.google.android.material.textfield.TextInputLayout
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
import ru.drarerex.bank.ui.main_screens.current_account.CurrentAccountActivity
import ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog.CurrentAccountTransferDialogFragment
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.transfer.bank_chooser.TransferBankChooserActivity
import ru.drarerex.bank.ui.transfer.phone_enter.TransferPhoneEnterActivity
import ru.drarerex.bank.ui.transfer.with_phone.TransferWithPhoneActivity
import ru.drarerex.bank.ui.transfer.with_phone.confirm.TransferWithPhoneConfirmFragment
import ru.drarerex.bank.ui.transfer.with_phone.otp.TransferWithPhoneOtpFragment
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.help.ui.custom_permission.CustomPermissionDialogFragment

// A transfer from the current account to a phone at another bank, started where the job starts: the
// current account screen as the accounts sheet opens it (CurrentAccountActivity.makeIntent), its
// transfer menu item, then "by phone" in the sheet that shows; under App against the bank's stand-in
// after the bank sign-in: the phone and its bank on the screens the form opens, the amount, the
// confirmation and the SMS code; or, to the bank's other client (an unknown phone refused first),
// executed without one. The contacts permission sheet on the recipient screen tells why (API stand-in).
@RunWith(RobolectricTestRunner::class)
class TransferWithPhoneTest {

    private val bank = BankStandIn()
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        api.start()
        GlobalContext.get().get<IBankAuthRepository>().run {
            val sms: AuthenticateResult = authenticate(bank.cardNumber).blockingGet()
            login(token(bank.issuedCode()!!, sms).blockingGet()).blockingAwait()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
        api.stop()
    }

    private fun currentBalance() = GlobalContext.get().get<IBankRepository>().getFinance().blockingGet().body.data!!
        .currentAccounts!!.single().balance

    /** Starts the activity [host] asked a result of, as the system would, runs [use] on it and hands its result back to [host]. */
    private fun <A : Activity> started(host: Activity, type: Class<A>, use: A.() -> Unit): A {
        val request = shadowOf(host).nextStartedActivityForResult.intent
        val started = Robolectric.buildActivity(type, request).setup().get()
        started.use()
        waitFor { started.isFinishing.takeIf { it } }
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(started).resultIntent)
        return started
    }

    /** [phone] (ten digits), then the bank at [bankAt] in the list the bank chooser shows (the phone's bank is marked, last), then Continue. */
    private fun TransferPhoneEnterActivity.choose(phone: String, bankAt: Int) {
        findViewById<EditText>(R.id.numberEditText).setText(phone)
        findViewById<View>(R.id.bankEditText).performClick()
        started(this, TransferBankChooserActivity::class.java) {
            val list = findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.findViewHolderForAdapterPosition(bankAt) }!!.itemView.performClick()
        }
        findViewById<View>(R.id.actionButton).performClick()
    }

    /** The form with [phone] and its bank chosen (after [first] on the recipient screen, whose contacts permission sheet tells why) and [amount] entered on the amount screen it opens. */
    private fun enter(amount: String, phone: String = bank.otherBankPhone, bankAt: Int = 1, first: TransferPhoneEnterActivity.() -> Unit = {}): TransferWithPhoneActivity {
        val account = Robolectric.buildActivity(CurrentAccountActivity::class.java,
            CurrentAccountActivity.makeIntent(ApplicationProvider.getApplicationContext())).setup().get()
        waitFor { account.findViewById<ViewGroup>(R.id.menuContainer)?.getChildAt(0)?.findViewById<View>(R.id.nameTextView)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        waitFor { account.supportFragmentManager.fragments.filterIsInstance<CurrentAccountTransferDialogFragment>().firstOrNull()?.view }!!
            .findViewById<View>(R.id.firstLayout).performClick()
        val intent = waitFor { shadowOf(account).nextStartedActivity?.takeIf { it.component != null } }!!
        assertEquals(TransferWithPhoneActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TransferWithPhoneActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View>(R.id.numberEditText) }!!.performClick()

        started(activity, TransferPhoneEnterActivity::class.java) {
            waitFor { supportFragmentManager.fragments.filterIsInstance<CustomPermissionDialogFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.bodyTextView)?.text?.takeIf { it.isNotEmpty() } }!!
            first()
            choose(phone, bankAt)
        }

        activity.findViewById<View>(R.id.amountEditText).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("amount", BigDecimal(amount)))
        return activity
    }

    @Test
    fun theTransferToAPhoneIsConfirmedBySmsAndEndsOnItsResult() {
        val activity = enter("700")
        activity.findViewById<View>(R.id.actionButton).performClick()

        val confirm = waitFor { (activity.step() as? TransferWithPhoneConfirmFragment)?.view }!!
        confirm.findViewById<View>(R.id.actionButton).performClick()
        val otp = waitFor { (activity.step() as? TransferWithPhoneOtpFragment)?.view }!!
        otp.findViewById<EditText>(R.id.inputEditText).setText(bank.issuedTransferCode())
        otp.findViewById<View>(R.id.actionButton).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!
        assertEquals(TransferResultType.COMPLETED, result.result)
        assertEquals(0, BigDecimal("11800.50").compareTo(currentBalance()))
    }

    @Test
    fun theTransferToTheBanksOtherClientIsExecutedAtOnceAndAnUnknownPhoneRefused() {
        val activity = enter("700", bank.otherClientPhone, 0) {
            choose("9001112233", 0)
            assertEquals(getString(R.string.bank_phone_number_not_found), waitFor { findViewById<TextInputLayout>(R.id.numberInputLayout).error }.toString())
        }
        activity.findViewById<View>(R.id.actionButton).performClick()
        waitFor { (activity.step() as? TransferWithPhoneConfirmFragment)?.view }!!.findViewById<View>(R.id.actionButton).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(TransferResultType.COMPLETED, shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!.result)
        assertEquals(0, BigDecimal("11800.50").compareTo(currentBalance()))
    }

    @Test
    fun anAmountPastTheBalanceIsRefused() {
        val activity = enter("20000")

        activity.findViewById<View>(R.id.actionButton).performClick()

        waitFor { activity.findViewById<StateView>(R.id.actionStateView).takeIf { it.state == StateView.Companion.State.NOT_LOADING } }
        val helper = activity.findViewById<TextView>(R.id.amountHelperTextView)
        assertEquals(activity.getString(R.string.bank_transfer_between_accounts_error_max_amount), helper.text.toString())
        assertEquals(null, activity.step() as? TransferWithPhoneConfirmFragment)
        assertEquals(0, BigDecimal("12500.50").compareTo(currentBalance()))
    }

    // The SMS code's resend countdown runs on while the code screen's view is gone (a screen over it, or a turn) and offers the resend at its end.
    @Test
    fun theResendIsOfferedAtTheCountdownsEndAfterTheCodeScreensViewCameBack() {
        val activity = enter("700")
        activity.findViewById<View>(R.id.actionButton).performClick()
        waitFor { (activity.step() as? TransferWithPhoneConfirmFragment)?.view }!!.findViewById<View>(R.id.actionButton).performClick()
        val otp = waitFor { (activity.step() as? TransferWithPhoneOtpFragment)?.takeIf { it.view?.findViewById<View>(R.id.smsTextView)?.isEnabled == false } }!!

        activity.supportFragmentManager.beginTransaction().detach(otp).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(otp).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(otp.requireView().findViewById<View>(R.id.smsTextView).isEnabled)
    }

    private fun TransferWithPhoneActivity.step() = supportFragmentManager.findFragmentById(R.id.containerLayout)
}

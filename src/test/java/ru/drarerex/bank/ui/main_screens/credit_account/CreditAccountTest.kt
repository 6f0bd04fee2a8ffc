package ru.drarerex.bank.ui.main_screens.credit_account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.CountedIoCalls
import backend.finger
import backend.textView
import backend.tap
import io.reactivex.plugins.RxJavaPlugins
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
import ru.drarerex.bank.ui.bank.session_end.SessionEndFragment
import ru.drarerex.bank.widgets.ErrorView
import ru.drarerex.bank.ui.main_screens.accounts.AccountsDialogFragment
import ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog.CreditAccountTransferDialogFragment
import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardActivity
import ru.drarerex.bank.ui.transfer.between_accounts.TransferBetweenAccountsActivity
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.routers.IBankRouter

// The credit account as the accounts sheet opens it (BankActivity from BankRouter's intent, under App, signed in
// to the bank's stand-in): its header (available balance and own funds) and its operations, newest first.
@RunWith(RobolectricTestRunner::class)
class CreditAccountTest {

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

    private fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theSheetOpensTheCreditAccountWithItsOperations() {
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val bankActivity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        val sheet = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().firstOrNull()?.view }!!
        waitFor { sheet.findViewById<TextView>(R.id.creditAccountBalance).text.takeIf { it.contains("50") } }!!

        tap(textView(sheet, sheet.findViewById<TextView>(R.id.creditAccountSubtitle).text.toString())!!)

        val started = waitFor { shadowOf(bankActivity).nextStartedActivity }!!
        val account = Robolectric.buildActivity(CreditAccountActivity::class.java, started).setup().get()
        val list = account.findViewById<RecyclerView>(R.id.recyclerView)
        val header = waitFor { list.texts().takeIf { "Own funds: 50,000 ₽" in it } }!!
        assertEquals("Credit line", account.title)
        assertTrue(header.toString(), "50,000 ₽" in header && "Own funds: 50,000 ₽" in header)
        // by a finger where they are drawn: the menu's Transfer offers the transfers, one between the accounts;
        // the card row (its balance beside its picture) opens the credit card
        val row = list.getChildAt(0)
        // Details, always active, in the active items' colour
        assertEquals(account.getColor(R.color.grey_1d1d1b), textView(row.findViewById(R.id.menuContainer), "Details")!!.currentTextColor)
        // the finger again while no sheet shows: the header may still be rebound under it as the card's data arrives
        val transfer = waitFor {
            account.supportFragmentManager.fragments.filterIsInstance<CreditAccountTransferDialogFragment>().firstOrNull()?.view
                ?: null.also { finger(textView(list.getChildAt(0).findViewById(R.id.menuContainer), "Transfer")!!) }
        }!!
        finger(transfer.findViewById(R.id.secondLayout))
        assertEquals(TransferBetweenAccountsActivity::class.java.name, waitFor { shadowOf(account).nextStartedActivity }!!.component!!.className)
        val card = row.findViewById<View>(R.id.creditCardLayout)
        assertEquals(card.findViewById<View>(R.id.creditCardImageView).top, card.findViewById<View>(R.id.creditCardBalance).top)
        finger(card)
        assertEquals(CreditCardActivity::class.java.name, waitFor { shadowOf(account).nextStartedActivity }!!.component!!.className)
        // the operations are below the header: the newest right after its day, the oldest the last row
        val newest = waitFor { list.scrollToPosition(2); list.texts().takeIf { "Coffee house" in it } }!!
        assertTrue(newest.any { it.startsWith("-350") })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val last = waitFor { list.getChildAt(list.childCount - 1).texts().takeIf { "Repayment" in it } }!!
        assertTrue(last.any { it.startsWith("+5000") })
    }

    // the session ends while the credit line opens: its three calls all get OAUT.01001; the first ends the load and the
    // bank's screen shows the session end, the errors left over reach RxJava 2's error handler, not the thread's (on a device, a crash).
    // Those errors come from the calls the zip gave up, each raised on its io thread as its call ends: the wait is for the calls
    // to end (CountedIoCalls, as openCreditCard does), however long a busy machine takes. The bank answers none of the calls until
    // three of them are with it, as calls made at once are all in flight on a device before the first answer (on one core the first
    // answer could come before the others started, and the zip then dropped them unmade).
    @Test
    fun anEndedSessionShowsTheSessionEndAndCrashesNothing() {
        val uncaught = mutableListOf<Throwable>()
        val threads = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        val handled = mutableListOf<Throwable>()
        val app = RxJavaPlugins.getErrorHandler()
        app?.let { RxJavaPlugins.setErrorHandler { e -> synchronized(handled) { handled += e }; app.accept(e) } }
        try {
            val intent = GlobalContext.get().get<IBankRouter>()
                .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
            val bankActivity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
            val sheet = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().firstOrNull()?.view }!!
            waitFor { sheet.findViewById<TextView>(R.id.creditAccountBalance).text.takeIf { it.contains("50") } }!!
            tap(textView(sheet, sheet.findViewById<TextView>(R.id.creditAccountSubtitle).text.toString())!!)
            val started = waitFor { shadowOf(bankActivity).nextStartedActivity }!!
            bank.expireSession()
            val io = CountedIoCalls()

            val account = synchronized(bank) { // the stand-in answers under its lock: these calls wait on it
                Robolectric.buildActivity(CreditAccountActivity::class.java, started).setup().get()
                    .also { waitFor { waitingForBank().takeIf { it >= 3 } } }
            }

            val end = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<SessionEndFragment>().firstOrNull()?.view }!!
            assertEquals(bankActivity.getString(R.string.bank_session_timeout), end.findViewById<ErrorView>(R.id.errorView).titleText)
            assertTrue(account.isFinishing)
            io.awaitCalls()
            assertTrue(synchronized(uncaught) { synchronized(handled) { (uncaught + handled).isNotEmpty() } })
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
            RxJavaPlugins.setErrorHandler(app)
            Thread.setDefaultUncaughtExceptionHandler(threads)
        }
    }

    /** The requests that have reached the bank's stand-in and wait for its lock. */
    private fun waitingForBank() = Thread.getAllStackTraces().count { (thread, stack) ->
        thread.state == Thread.State.BLOCKED && stack.firstOrNull()?.let { it.className == BankStandIn::class.java.name && it.methodName == "dispatch" } == true
    }
}

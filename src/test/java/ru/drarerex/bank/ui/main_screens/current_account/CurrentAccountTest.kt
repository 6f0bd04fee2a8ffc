/*
 * Checks the current account flow under Robolectric. setUp signs in to the bank through the
 * Koin-provided IBankAuthRepository. The test opens BankActivity on the accounts sheet, taps the
 * current account balance and builds CurrentAccountActivity from the intent that tap started. It
 * then reads the operations from its RecyclerView. texts() reads only visible text, and every wait
 * polls a block that returns null until data is shown.
 */
package ru.drarerex.bank.ui.main_screens.current_account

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

// The current account as the accounts sheet opens it (BankActivity from BankRouter's intent, under App, signed in
// to the bank's stand-in): its balance and its operations, newest first.
@RunWith(RobolectricTestRunner::class)
class CurrentAccountTest {

    /**
     * Each test runs on a new class instance, so the bank is never shared between tests.
     */
    private val bank = BankStandIn()

    @Before
    fun setUp() {
        // WorkManager is set to its test instance before the app's code can ask for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        GlobalContext.get().get<IBankAuthRepository>().run {
            // authenticate asks the bank to issue a code for the card number. token combines that
            // code with the returned result, and login saves the token before any screen is built.
            val sms: AuthenticateResult = authenticate(bank.cardNumber).blockingGet()
            login(token(bank.issuedCode()!!, sms).blockingGet()).blockingAwait()
        }
    }

    @After
    fun tearDown() {
        // Koin is stopped first, then the bank the repositories were talking to.
        stopKoin()
        bank.stop()
    }

    /**
     * A hidden ViewGroup yields nothing for its whole subtree. Buttons count as TextViews, so
     * their labels appear too.
     */
    private fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theSheetOpensTheCurrentAccountWithItsOperations() {
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val bankActivity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        // This waits until the sheet fragment exists and has a view.
        val sheet = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().firstOrNull()?.view }!!
        // The balance counts as loaded only when its text contains "12". Until then takeIf returns
        // null and polling continues.
        val balance = waitFor { sheet.findViewById<TextView>(R.id.currentAccountBalance).text.takeIf { it.contains("12") } }!!

        // The view is found by its text, so the tap goes to the view showing the balance.
        tap(textView(sheet, balance.toString())!!)

        // The intent is taken, and removed, from the intents BankActivity started.
        val started = waitFor { shadowOf(bankActivity).nextStartedActivity }!!
        val account = Robolectric.buildActivity(CurrentAccountActivity::class.java, started).setup().get()
        val list = account.findViewById<RecyclerView>(R.id.recyclerView)
        // This waits until a row reading "Salary" has been laid out.
        val texts = waitFor { list.texts().takeIf { "Salary" in it } }!!
        assertEquals("Current account", account.title)
        assertTrue(texts.any { it.startsWith("+40000") })
        // the older operation is below the screen: scrolled to, it is the last row
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // With the list at its end, childCount - 1 is the bottom row, which must be the pharmacy
        // operation.
        val last = waitFor { list.getChildAt(list.childCount - 1).texts().takeIf { "Pharmacy" in it } }!!
        assertTrue(last.any { it.startsWith("-420") })
    }
}

package ru.drarerex.bank.ui.troika_bind

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.bank.BankActivity
import ru.drarerex.bank.ui.main_screens.accounts.AccountsDialogFragment
import ru.drarerex.bank.ui.otp_login.OtpLoginActivity
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.bank.ui.troika_bind.already_have_troika.AlreadyHaveTroikaDialogFragment
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.routers.IBankRouter

// The bank's Troika binding as the home's bank entry opens it (BankRouter's intent for the accounts) under App, signed in
// to the app's backend stand-in with no bank card bound: the bank's modal asks for a card, its binding takes the number
// typed and asks its next step; a second card asks whether to change the bound one, the change confirmed binds it, and
// the bank signs in by that card with the code it sent, then opens on the accounts; the bound card kept, it signs in by the
// number typed all the same.
@RunWith(RobolectricTestRunner::class)
class BankTroikaBindingTest {

    private val api = GorodApiStandIn()
    private val bank = BankStandIn(api)

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        bank.start()
        signIn(api)
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
        api.stop()
    }

    private fun openBank(): BankActivity {
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        return Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
    }

    /** The bank, and the binding screen its modal's "Yes, bind it" opens, with [number] typed into it. */
    private fun typeNumber(number: String): Pair<BankActivity, TroikaBindActivity> {
        val bank = openBank()
        val modal = waitFor { bank.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.let { textView(it, "Yes, bind it") } } }!!
        tap(modal)
        val started = waitFor { shadowOf(bank).peekNextStartedActivityForResult() }!!
        val binding = Robolectric.buildActivity(TroikaBindActivity::class.java, started.intent).setup().get()
        binding.findViewById<EditText>(R.id.inputEditText).setText(number)
        return bank to binding
    }

    @Test
    fun aSecondCardIsBoundOnceTheChangeIsConfirmedAndTheBankSignsInByIt() {
        val (_, first) = typeNumber("0001234567")
        waitFor { first.isFinishing.takeIf { it } }
        assertEquals("0001234567", shadowOf(first).resultIntent.getStringExtra("card_number"))

        val (bankActivity, second) = typeNumber("0007654321")
        val dialog = waitFor { second.supportFragmentManager.fragments.filterIsInstance<AlreadyHaveTroikaDialogFragment>().firstOrNull()?.view }!!
        assertEquals("Another Troika card is bound", dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        tap(textView(dialog, "Bind the new card")!!)

        waitFor { second.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertEquals("0007654321", shadowOf(second).resultIntent.getStringExtra("card_number"))
        signsInByTheCardAndOpensTheAccounts(bankActivity, second)
    }

    // Keeping the bound card hands back the number typed too, whose strategy the bank confirmed: the bank signs in by it
    @Test
    fun keepingTheBoundCardSignsInByTheNumberTyped() {
        val (_, first) = typeNumber("0001234567")
        waitFor { first.isFinishing.takeIf { it } }
        val (bankActivity, second) = typeNumber("0007654321")
        tap(textView(waitFor { second.supportFragmentManager.fragments.filterIsInstance<AlreadyHaveTroikaDialogFragment>().firstOrNull()?.view }!!, "Keep the bound card")!!)
        waitFor { second.isFinishing.takeIf { it } }
        signsInByTheCardAndOpensTheAccounts(bankActivity, second)
    }

    /** The bank signs in by the card [second] handed back: its code sent and taken, the binding reports success; opened again, it goes to the accounts. */
    private fun signsInByTheCardAndOpensTheAccounts(bankActivity: BankActivity, second: TroikaBindActivity) {
        shadowOf(bankActivity).receiveResult(shadowOf(bankActivity).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(second).resultIntent)
        val started = waitFor { shadowOf(bankActivity).peekNextStartedActivityForResult()?.takeIf { it.intent.component?.className == OtpLoginActivity::class.java.name } }!!
        val otp = Robolectric.buildActivity(OtpLoginActivity::class.java, started.intent).setup().get()
        waitFor { otp.findViewById<TextView>(R.id.subtitleTextView).text.takeIf { it.contains("+7 (999) 000 11 22") } }!!
        otp.findViewById<TextView>(R.id.inputEditText).text = bank.issuedCode()
        tap(otp.findViewById<View>(R.id.actionButton))
        waitFor { otp.isFinishing.takeIf { it } }
        shadowOf(bankActivity).receiveResult(shadowOf(bankActivity).nextStartedActivityForResult.intent, shadowOf(otp).resultCode, null)
        val result = waitFor { bankActivity.supportFragmentManager.fragments.filterIsInstance<ResultDialogFragment>().firstOrNull()?.view }!!
        assertEquals(bankActivity.getString(R.string.bank_troika_bind_success_title), result.findViewById<TextView>(R.id.titleTextView).text.toString())

        // Opened again, the bank goes straight to the client's accounts
        val accounts = openBank()
        val sheet = waitFor { accounts.supportFragmentManager.fragments.filterIsInstance<AccountsDialogFragment>().firstOrNull()?.view }!!
        assertEquals(accounts.getString(R.string.bank_balance_rouble, "12,500.5"),
            waitFor { sheet.findViewById<TextView>(R.id.currentAccountBalance).text.toString().takeIf { it.contains("12") } })
    }
}

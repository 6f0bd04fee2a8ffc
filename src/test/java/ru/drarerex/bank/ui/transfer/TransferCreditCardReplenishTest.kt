package ru.drarerex.bank.ui.transfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.P10Host.Companion.waitFor
import java.math.BigDecimal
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
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.drarerex.bank.R
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.transfer.credit_card_replenish.TransferCreditCardReplenishActivity
import ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm.TransferCreditCardReplenishConfirmFragment
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

// A top-up of the client's credit card from another bank's card, opened as the credit card screen
// opens it (TransferCreditCardReplenishActivity's intent with the card's details; that screen is not
// in the build yet), under App against the bank's stand-in after the bank sign-in.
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

    @Test
    fun theTopUpFromAnotherCardEndsOnItsResult() {
        val intent = TransferCreditCardReplenishActivity.makeIntent(ApplicationProvider.getApplicationContext(),
            CardDetails(bank.cardNumber, "12/29", "Gorod card", "c1", "MIR", "RUB", creditBalance(), "a1"))
        val activity = Robolectric.buildActivity(TransferCreditCardReplenishActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<EditText>(R.id.numberEditText) }!!.setText(bank.otherBankCard)
        activity.findViewById<EditText>(R.id.expireEditText).setText("12/29")
        activity.findViewById<EditText>(R.id.cvcEditText).setText("123")
        activity.findViewById<View>(R.id.amountEditText).performClick()
        val amountScreen = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(amountScreen.intent, Activity.RESULT_OK, Intent().putExtra("amount", BigDecimal("2500")))
        activity.findViewById<View>(R.id.actionButton).performClick()

        val confirm = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.containerLayout) as? TransferCreditCardReplenishConfirmFragment)?.view }!!
        confirm.findViewById<View>(R.id.actionButton).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<TransferResult>("transfer_result")!!
        assertEquals(TransferResultType.COMPLETED, result.result)
        assertEquals(0, BigDecimal("52500.00").compareTo(creditBalance()))
    }
}

package ru.drarerex.bank.ui.main_screens.installment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.finger
import backend.openCreditCard
import backend.signIn
import backend.tap
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.bank.R
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardActivity
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.InstallmentActivity
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info.InstallmentSumInfoDialogFragment
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success.InstallmentExecutedSuccessDialogFragment
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money.InstallmentNotEnoughMoneyDialogFragment
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.repositories.IBankRepository

// Payment by installment of the credit card's purchases under App, against the bank's stand-in after
// the bank sign-in: the credit card screen (opened as the accounts sheet opens it) and its installment
// banner start it, and its result goes back to the credit card screen's launcher.
@RunWith(RobolectricTestRunner::class)
class PaymentByInstallmentTest {

    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        bank.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
    }

    private fun creditBalance() = GlobalContext.get().get<IBankRepository>().getFinance().blockingGet().body.data!!.creditAccounts!!.single().balance

    /** Both purchases chosen on step one, then the 3-month plan on step two; returns the activity and step two's button. */
    private fun choosePurchasesAndPlan(card: CreditCardActivity): Pair<InstallmentActivity, View> {
        waitFor { card.findViewById<View>(R.id.installmentBanner)?.takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val activity = Robolectric.buildActivity(InstallmentActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup().get()
        val purchases = waitFor { activity.findViewById<ViewGroup>(R.id.installmentsContainer)?.takeIf { it.childCount == 2 } }!!
        waitFor { purchases.getChildAt(1).findViewById<ImageView>(R.id.logoImageView).drawable }!! // each with its logo
        // the sum's info icon opens a sheet that says what the sum is
        tap(activity.findViewById(R.id.sumInfoImageView))
        val info = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<InstallmentSumInfoDialogFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        assertEquals(activity.getString(R.string.bank_installment_sum_info_title), info.requireView().findViewById<TextView>(R.id.titleTextView).text.toString())
        info.dismiss()
        // Next stays off until a purchase is chosen
        assertFalse(activity.findViewById<View>(R.id.actionButton).isEnabled)
        // the first is ticked by a finger on its box, which stands in its row beside the name
        val box = purchases.getChildAt(0).findViewById<View>(R.id.checkBox)
        assertTrue(box.top < purchases.getChildAt(0).findViewById<View>(R.id.nameTextView).bottom)
        finger(box)
        shadowOf(Looper.getMainLooper()).idle()
        tap(purchases.getChildAt(1))
        assertEquals("Selected purchases: 2,500.4 ₽", activity.findViewById<TextView>(R.id.amountTextView).text.toString())
        tap(activity.findViewById<View>(R.id.actionButton).also { assertTrue(it.isEnabled) })

        val plans = waitFor { activity.findViewById<ViewGroup>(R.id.installmentsContainer)?.takeIf { it.childCount == 3 } }!!
        assertEquals("Fee: 75.01 ₽", plans.getChildAt(0).findViewById<TextView>(R.id.comissionTextView).text.toString())
        // "Pay by installments" stays off until a plan is chosen
        assertFalse(activity.findViewById<View>(R.id.actionButton).isEnabled)
        tap(plans.getChildAt(0).findViewById<TextView>(R.id.comissionTextView))
        return activity to activity.findViewById<View>(R.id.actionButton).also { assertTrue(it.isEnabled) }
    }

    @Test
    fun thePurchasesGoIntoAnInstallmentAndItsFeeIsCharged() {
        val card = openCreditCard()
        val (activity, action) = choosePurchasesAndPlan(card)

        tap(action)

        waitFor { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ResultType.SUCCESS, result.getSerializableExtra("result_type"))
        assertEquals(InstallmentSuccessData("2 покупки", "2500.40 ₽", 3, "858.47"), result.getParcelableExtra<InstallmentSuccessData>("modal_data"))
        assertEquals(0, BigDecimal("49924.99").compareTo(creditBalance()))
        shadowOf(card).receiveResult(activity.intent, Activity.RESULT_OK, result)
        waitFor { card.supportFragmentManager.fragments.filterIsInstance<InstallmentExecutedSuccessDialogFragment>().firstOrNull() }!!
    }

    @Test
    fun turningTheScreenKeepsOneStepOne() {
        val card = openCreditCard()
        waitFor { card.findViewById<View>(R.id.installmentBanner)?.takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val controller = Robolectric.buildActivity(InstallmentActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup()
        waitFor { controller.get().findViewById<ViewGroup>(R.id.installmentsContainer)?.takeIf { it.childCount == 2 } }!!

        // the fragment manager brings step one back; it is not added a second time over it
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.supportFragmentManager.fragments.count { it.id == R.id.containerLayout })
    }

    @Test
    fun withoutTheFeeOnTheAccountTheBankRefusesIt() {
        // The client has spent the credit line down to 50 ₽, less than the 75.01 ₽ fee
        bank.accounts.first { it.kind == "credit" }.balance = BigDecimal("50.00")
        val (activity, action) = choosePurchasesAndPlan(openCreditCard())

        action.performClick()

        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<InstallmentNotEnoughMoneyDialogFragment>().firstOrNull()?.view }!!
        assertEquals(activity.getString(R.string.bank_installment_not_enough_money_title), dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(0, BigDecimal("50.00").compareTo(creditBalance()))
        dialog.findViewById<View>(R.id.actionButton).performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(ResultType.ERROR, shadowOf(activity).resultIntent.getSerializableExtra("result_type"))
    }
}

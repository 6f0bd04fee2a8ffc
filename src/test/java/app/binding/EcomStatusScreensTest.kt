/*
 * Exercises the status fragments in a Robolectric FragmentActivity after the SDK is set up and a
 * payment is started. Each test drives a fragment through the StateStore or PaymentSession taken
 * from EcomSdk's payment-flow subcomponent. It sets the state, adds the fragment with commitNow,
 * drains the main looper, and only then reads the views.
 */
package app.binding

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.stage.PaymentEnvironment
import com.miletra.gorod.R
import java.util.UUID
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.domain.model.OrderInfo
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState

// The status screens on the graph EcomSdk builds as the Troika top-up starts it: which text and
// action the default error screen shows for each failure, the no-internet screen's retry, the
// success screen's amount and merchant.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomStatusScreensTest {
    /**
     * JUnit makes a new test instance for each test, so each controller belongs to one test and
     * tearDown destroys only that test's activity.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    /**
     * One failure shared by the states built in each test; its code and message go into the
     * states, and no assertion reads them.
     */
    private val error = PaymentError.ErrorWithDetails.Unknown("2", "Payment declined")

    private fun start(): FragmentActivity {
        // The theme is applied before setup runs the activity's lifecycle, so the activity is
        // already themed when the fragments inflate into it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // setup must run before startPayment, and getPaymentFlowSubcomponent is read with !!
        // afterwards, so a test fails at once if no payment flow exists.
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.RESULT_VIEW), callback = {})
        )
        EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = UUID.randomUUID().toString(), apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName, preferredSPayMethod = EcomSPayMethod.Default, callback = {},
            )
        )
        return activity
    }

    private fun FragmentActivity.show(fragment: Fragment) {
        // commitNow adds the fragment synchronously; idling the main looper then runs the tasks it
        // posted while starting, before any assertion.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * findViewById returns null for an id missing from the shown layout, and reading its text then
     * fails the test with a NullPointerException.
     */
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun defaultErrorOffersPaymentMethodsOnlyAfterAPaymentFailureAndItsButtonEndsThePayment() {
        val activity = start()
        val stateStore = EcomSdk.getPaymentFlowSubcomponent()!!.stateStore
        // The state is set before the fragment exists, so its first render sees WhilePayment:
        // subtitle visible and the action titled with the payment-methods text.
        stateStore.setState(PaymentState.ErrorState.FailureState.WhilePayment(error))
        activity.show(EcomDefaultErrorFragment.newInstance())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ecom_elde_tv_subtitle).visibility)
        assertEquals(activity.getString(R.string.ecom_efsf_to_payment_methods_text), activity.text(R.id.ecom_elde_mb_action))

        // Changing the state while the fragment is shown, then idling, checks that the fragment
        // follows updates: a session-id failure hides the subtitle and turns the action into
        // Close.
        stateStore.setState(PaymentState.ErrorState.FailureState.WhileSessionId(error))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ecom_elde_tv_subtitle).visibility)
        assertEquals(activity.getString(R.string.ecom_close), activity.text(R.id.ecom_elde_mb_action))

        // In the WhileSessionId case the action ends the payment, which shows here as the store's
        // current content becoming null after the click.
        activity.findViewById<View>(R.id.ecom_elde_mb_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(stateStore.state.value.peekContent())
    }

    @Test
    fun noInternetTryAgainRerunsTheFailedCall() {
        val activity = start()
        // Counts calls of the caller lambda carried by the NoInternet state; one click on try
        // again must call it exactly once.
        var retried = 0
        EcomSdk.getPaymentFlowSubcomponent()!!.stateStore.setState(PaymentState.ErrorState.NoInternet(error, caller = { retried++ }))
        activity.show(EcomActionsFragment.createFragment())
        activity.findViewById<View>(R.id.ecom_elni_mb_try_again).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, retried)
    }

    @Test
    fun successShowsTheOrderAmountInRoublesAndTheMerchant() {
        val activity = start()
        // 150000 is expected to appear as 1 500 with the rouble sign, so the screen reads the
        // amount in hundredths and groups the thousands.
        val order = OrderInfo(OrderInfo.OrderAmount(150000, "643"), OrderInfo.MerchantInfo(merchantName = "Troika"))
        // The success fragment takes amount and merchant from the session result, so the test sets
        // a successful session-id result directly instead of calling the gateway.
        EcomSdk.getPaymentFlowSubcomponent()!!.paymentSession.handleSessionIdResult(Result.Success(SessionIdResponseBody("key", "s1", order)))
        activity.show(OperationStatusSuccessFragment.newInstance())
        assertEquals("1 500 ₽", activity.text(R.id.ecom_efss_tv_amount))
        assertEquals("Troika", activity.text(R.id.ecom_efss_tv_merchant_name))
    }
}

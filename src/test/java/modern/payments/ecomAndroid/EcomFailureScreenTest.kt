/*
 * Checks the failure status screen against a payment flow that EcomSdk has set up. setup and
 * startPayment run first. The flow subcomponent's stateStore is then set to a ServerUnavailable
 * error. Only after that is OperationStatusFailureFragment attached to the activity's content. The
 * !! on getPaymentFlowSubcomponent() makes the test fail at once if no subcomponent exists after
 * startPayment. The screen's title and description are compared with string resources, and a click
 * on close must leave the store's current content null.
 */
package modern.payments.ecomAndroid

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.OperationStatusFailureFragment
import app.stage.PaymentEnvironment
import com.miletra.gorod.R
import java.util.UUID
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import payment.result.PaymentError
import payment.state.PaymentState

// The failure status screen on the graph EcomSdk builds as the Troika top-up starts it: it shows
// its title and description, and its close button ends the payment (the reducer clears the state).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomFailureScreenTest {

    @Test
    fun failureScreenShowsItsTextAndCloseEndsThePayment() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the unstarted activity, before setup() runs onCreate, so it is in
        // force for every view inflated later, including the fragment's.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.RESULT_VIEW), callback = {})
        )
        EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = UUID.randomUUID().toString(), apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName, preferredSPayMethod = EcomSPayMethod.Default, callback = {},
            )
        )
        val stateStore = EcomSdk.getPaymentFlowSubcomponent()!!.stateStore
        // The error carries a code and a message. The assertions below compare the screen's text
        // with fixed string resources, not with this message.
        stateStore.setState(PaymentState.ErrorState.ServerUnavailable(PaymentError.ErrorWithDetails.Unknown("2", "Payment declined")))

        // commitNow attaches the fragment synchronously, so its views exist for the lookups on the
        // next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OperationStatusFailureFragment.newInstance()).commitNow()
        val root = activity.findViewById<android.view.View>(R.id.ecom_elsu_root)
        assertEquals(activity.getString(R.string.ecom_efsf_error_text_label), root.findViewById<TextView>(R.id.ecom_elsu_tv_title).text.toString())
        assertEquals(activity.getString(R.string.ecom_efsf_fail_description_text), root.findViewById<TextView>(R.id.ecom_elsu_tv_description).text.toString())

        root.findViewById<android.view.View>(R.id.ecom_elsu_mb_close).performClick()
        // Idling the main looper lets any work posted by the close click run before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // A null content in the store's current state is the expected outcome of closing.
        assertNull(stateStore.state.value.peekContent())
        // The activity is taken through the rest of its lifecycle, so it does not outlive the
        // test.
        controller.pause().stop().destroy()
    }
}

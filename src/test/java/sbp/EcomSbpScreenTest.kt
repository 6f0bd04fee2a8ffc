/*
 * Builds a FragmentActivity, sets up the EcomSdk singleton with it and starts a payment. It then
 * adds EcomSbpFragment to the activity's content and checks which of its views are shown. The
 * order is fixed by the code: setup, then startPayment, then the fragment. The screen is read only
 * after the main looper is idled.
 */
package sbp

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.stage.PaymentEnvironment
import com.miletra.gorod.R
import java.util.UUID
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The SBP bank choice on the graph EcomSdk builds as the Troika top-up starts it: with no bank list
// loaded the screen hides the list and says no bank was found.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomSbpScreenTest {

    @Test
    fun withNoBanksTheScreenShowsItsEmptyText() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup runs onCreate, so the views inflated there can resolve the
        // app theme's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // RESULT_VIEW is disabled and the callback does nothing, so nothing the SDK reports back
        // is checked here.
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.RESULT_VIEW), callback = {})
        )
        // The bank invoice id is a new random UUID on every run; the other merchant values are
        // fixed strings, and the callback again does nothing.
        EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = UUID.randomUUID().toString(), apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName, preferredSPayMethod = EcomSPayMethod.Default, callback = {},
            )
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EcomSbpFragment.create()).commitNow()
        // Runs the work posted while the fragment started, before any view is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.ecom_sbp_screen_title), activity.findViewById<TextView>(R.id.ecom_efsbp_tv_title).text.toString())
        // With no banks loaded the list is GONE while the empty text is VISIBLE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ecom_efsbp_rv_bank_list).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ecom_sbp_empty_title).visibility)
        controller.pause().stop().destroy()
    }
}

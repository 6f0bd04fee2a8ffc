/*
 * Runs the payment-mode fragment end to end in a Robolectric activity. The SDK is set up and a
 * payment is started, then features and a session answer are fed into the payment-flow graph.
 * After that the fragment is attached and its views are inspected. Clicking the saved card's row
 * must leave a token request for its binding id in the graph's state store.
 */
package app.rendaren

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import analytics.FeatureRepositoryImpl
import app.config.Feature
import app.stage.PaymentEnvironment
import com.miletra.gorod.R
import java.util.UUID
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.domain.model.EcomBindingInfo
import modern.payments.ecomAndroid.domain.model.OrderInfo
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.result.Result
import payment.state.PaymentState

// The payment-mode screen on the graph EcomSdk builds as the Troika top-up starts it: it shows the
// merchant and the rows of the enabled methods, and a tap on a saved card pays with that card.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentModeScreenTest {

    @Test
    fun theScreenListsTheMethodsAndASavedCardPaysWithIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup runs the activity's lifecycle, so the views inflated later
        // resolve the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // startPayment follows setup, and afterwards getPaymentFlowSubcomponent must return
        // non-null, as the !! requires. The setup config turns RESULT_VIEW off.
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.RESULT_VIEW), callback = {})
        )
        EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = UUID.randomUUID().toString(), apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName, preferredSPayMethod = EcomSPayMethod.Default, callback = {},
            )
        )
        val graph = EcomSdk.getPaymentFlowSubcomponent()!!
        // Only NEW_CARD and BINDING are enabled, which gives the two rows asserted below.
        listOf(Feature.NEW_CARD, Feature.BINDING).forEach {
            (graph.sdkOptionsRepository as FeatureRepositoryImpl).setFeatureFlag(it, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
        }
        val card = EcomBindingInfo("b1", "2200 **** 1234", "12/30", "Bank", "https://logo.test/card.png")
        val order = OrderInfo(OrderInfo.OrderAmount(15000, "643"), OrderInfo.MerchantInfo("Тройка"))
        // The session answer carries the order and the one saved card, and it is fed in before the
        // fragment is added.
        graph.paymentSession.handleSessionIdResult(Result.Success(SessionIdResponseBody("key", "s1", order, listOf(card))))

        // commitNow attaches the fragment synchronously, and idling the main looper then runs the
        // pending layout and state updates.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentModeFragment.create()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Тройка", activity.findViewById<TextView>(R.id.ecom_efpm_tv_client_name).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.ecom_efpm_rv_mode_list)
        // Two children: the new-card row first, then the saved card's row.
        assertEquals(2, list.childCount)
        assertEquals(activity.getString(R.string.ecom_eripmnc_new_card_title), list.getChildAt(0).findViewById<TextView>(R.id.ecom_eripmnc_actv_mode_title).text.toString())
        val cardRow = list.getChildAt(1)
        assertEquals("2200 **** 1234", cardRow.findViewById<TextView>(R.id.ecom_eripmbc_actv_mode_title).text.toString())

        // After idling, the click leaves a token request for binding b1 as the current state of
        // the graph's store.
        cardRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentState.ThreeDsEvent.PaymentToken("b1"), graph.stateStore.state.value.peekContent())
        // Takes the activity through the rest of its lifecycle.
        controller.pause().stop().destroy()
    }
}

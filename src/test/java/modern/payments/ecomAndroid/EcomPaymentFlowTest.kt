/*
 * Drives EcomActivity end to end under Robolectric. Each test sets up EcomSdk on a plain merchant
 * FragmentActivity and starts a payment. It then builds EcomActivity from the intent that the
 * merchant activity recorded as started. An EcomGatewayStandIn is started before the SDK is used
 * and stopped at the end of each test, after both activities are destroyed. Screens inside the
 * bottom sheet are found by repeated lookups through ScreenHost.waitFor, because they appear only
 * after asynchronous loading.
 */
package modern.payments.ecomAndroid

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.EcomAddNewCardFragment
import app.binding.EcomBottomSheetDialogFragment
import app.binding.EcomDefaultErrorFragment
import app.stage.PaymentEnvironment
import backend.EcomGatewayStandIn
import backend.ScreenHost
import com.miletra.gorod.R
import java.util.UUID
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig.EcomSdkResult
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// The payment as the Troika top-up starts it: EcomSdk opens EcomActivity, whose bottom sheet loads
// the SDK's config and session from the gateway, shows the card form, and, once the card is paid
// for, the gateway's decline ends on the failure screen; nothing is reported paid.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomPaymentFlowTest {

    /**
     * Looks for the first child fragment of the sheet that is an F and already has a view. A
     * fragment whose view is not yet created is skipped, so requireView() on the result does not
     * throw. The result is nullable, and the callers apply !!.
     */
    private inline fun <reified F : Fragment> EcomBottomSheetDialogFragment.screen(): F? =
        ScreenHost.waitFor { childFragmentManager.fragments.firstOrNull { it is F && it.view != null } as F? }

    // The merchant's screen, set up with the SDK, has started a payment whose result it ignores.
    private fun merchantStartingAPayment(): ActivityController<FragmentActivity> {
        // The theme is set before setup() so that it applies from onCreate on.
        val merchant = Robolectric.buildActivity(FragmentActivity::class.java)
        merchant.get().setTheme(R.style.AppTheme)
        val activity = merchant.setup().get()
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.PAY_BY_SPAY), callback = {})
        )
        EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = UUID.randomUUID().toString(), apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName, preferredSPayMethod = EcomSPayMethod.Default, callback = {},
            )
        )
        // The controller is returned so the caller can destroy the merchant activity. The
        // payment's results go to an empty callback.
        return merchant
    }

    @Test
    fun aCardPaymentTheGatewayDeclinesEndsOnTheFailureScreen() {
        // The gateway is started before the SDK can call it, and stopped last in the finally
        // block.
        val gateway = EcomGatewayStandIn().start()
        // The same random id is registered with the gateway and later passed as bankInvoiceId, so
        // the gateway knows the order that the SDK asks about.
        val order = UUID.randomUUID().toString().also { EcomGatewayStandIn.register(it, 10000L) } // the merchant's 100 ₽ order
        val merchant = Robolectric.buildActivity(FragmentActivity::class.java)
        merchant.get().setTheme(R.style.AppTheme)
        val activity = merchant.setup().get()
        val results = mutableListOf<EcomSdkResult>()
        // startPayment is called inside the setup callback, so the payment starts only once setup
        // has reported back. Every result the SDK reports for it is appended to results.
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(
                context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.PAY_BY_SPAY),
                callback = {
                    EcomSdk.getInstance().startPayment(
                        EcomSdkMerchantOptionsConfig(
                            context = activity, bankInvoiceId = order, apiKey = "key", merchantLogin = "troika",
                            orderNumber = "1", appPackageName = activity.packageName,
                            preferredSPayMethod = EcomSPayMethod.Default, callback = { results += it },
                        )
                    )
                },
            )
        )
        // startPayment only asks the merchant activity to start EcomActivity. nextStartedActivity
        // hands back that recorded intent, and the controller builds the real activity from it.
        val ecom = Robolectric.buildActivity(EcomActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Both activities and the gateway are torn down in finally, so a failed assertion leaves
        // nothing running for later tests.
        try {
            val sheet = ScreenHost.waitFor { ecom.get().supportFragmentManager.fragments.firstOrNull { it is EcomBottomSheetDialogFragment } }
                as EcomBottomSheetDialogFragment
            val card = sheet.screen<EcomAddNewCardFragment>()!!.requireView()
            // The form asks for one field at a time: the number, the expiry, the CVC, each confirmed by its button.
            for ((field, text) in listOf(R.id.ecomCvdCardNumberEditText to "4111111111111111", R.id.ecomCvdCardDateEditText to "1230", R.id.ecomCvdCardCvcEditText to "123")) {
                card.findViewById<EditText>(field).setText(text)
                shadowOf(Looper.getMainLooper()).idle()
                card.findViewById<View>(R.id.ecomEfancEbvPay).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }

            // The failure screen appears only after the gateway's answer comes back, so it is
            // awaited through screen() like the card form.
            val failure = sheet.screen<EcomDefaultErrorFragment>()!!.requireView()
            // Only the subtitle's visibility is checked, not its text.
            assertEquals(View.VISIBLE, failure.findViewById<View>(R.id.ecom_elde_tv_subtitle).visibility)
            // none() also holds for an empty list. The test therefore requires only that no
            // Success was reported, not that any result arrived.
            assertTrue(results.none { it is EcomSdkResult.Success })
        } finally {
            ecom.pause().stop().destroy()
            merchant.pause().stop().destroy()
            gateway.stop()
        }
    }

    // The payment screen's crash handler reports an uncaught exception and hands it on to the
    // handler that was there before it; at destroy that handler is put back.
    @Test
    fun theCrashHandlerHandsTheExceptionOnAndGoesAtDestroy() {
        val gateway = EcomGatewayStandIn().start()
        val merchant = merchantStartingAPayment()
        val activity = merchant.get()
        // The handler in place before the test is saved, so finally can restore it whatever the
        // outcome.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = mutableListOf<Throwable>()
        val previous = Thread.UncaughtExceptionHandler { _, e -> handedOn += e }
        // previous is installed before EcomActivity is created, so it is the handler the activity
        // finds when it installs its own.
        Thread.setDefaultUncaughtExceptionHandler(previous)
        val ecom = Robolectric.buildActivity(EcomActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val afterDestroy: Thread.UncaughtExceptionHandler?
        try {
            val failure = IllegalStateException("worker failed")
            // The default handler is now whatever EcomActivity installed. Calling it directly on
            // the current thread checks that it passes the same exception on to previous.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), failure)
            // The list must hold exactly one entry, the exception thrown here, so previous was
            // called once.
            assertEquals(listOf(failure), handedOn)
        } finally {
            // Destroying EcomActivity is what should put previous back. The handler is therefore
            // read right after destroy, before the saved one is restored.
            ecom.pause().stop().destroy()
            afterDestroy = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(before)
            merchant.pause().stop().destroy()
            gateway.stop()
        }
        // assertSame requires the very instance installed above, not just any handler.
        assertSame(previous, afterDestroy)
    }

    // After the process died in the payment, the system recreates the payment screen, its sheet
    // saved with it, but the SDK's graph is gone: the screen closes instead of crashing.
    @Test
    fun aPaymentScreenRecreatedWithoutTheSdksGraphCloses() {
        val gateway = EcomGatewayStandIn().start()
        val merchant = merchantStartingAPayment()
        val activity = merchant.get()
        val ecom = Robolectric.buildActivity(EcomActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // The subcomponent is kept so that finally can restore it for later tests.
        val graph = EcomSdk.paymentFlowSubcomponent
        try {
            // Waiting for the sheet ensures it exists before the state is saved, so the bundle
            // carries it.
            ScreenHost.waitFor { ecom.get().supportFragmentManager.fragments.firstOrNull { it is EcomBottomSheetDialogFragment } }
            // saveInstanceState fills the bundle as the system would before the process dies,
            // fragment state included.
            val saved = Bundle().also { ecom.saveInstanceState(it) }
            // Clearing the static subcomponent reproduces a new process in which EcomSdk was never
            // set up.
            EcomSdk.paymentFlowSubcomponent = null
            // The new controller reuses the first activity's intent and runs only create with the
            // saved bundle. The screen has to decide to finish within that call.
            val recreated = Robolectric.buildActivity(EcomActivity::class.java, ecom.get().intent).create(saved)
            assertTrue(recreated.get().isFinishing)
            // The recreated activity was only created, so destroy is enough to clean it up.
            recreated.destroy()
        } finally {
            // The subcomponent is restored before the first EcomActivity, built while it existed,
            // is torn down.
            EcomSdk.paymentFlowSubcomponent = graph
            ecom.pause().stop().destroy()
            merchant.pause().stop().destroy()
            gateway.stop()
        }
    }
}

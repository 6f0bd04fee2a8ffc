/*
 * Checks EcomSdk's two entry points on a plain Activity. setup reports through its callback before
 * it returns. startPayment either reports an Error result or asks the activity to start
 * EcomActivity. Both starts share one results list, so the valid start is checked partly by the
 * list staying at one entry. No EcomActivity is built; only the component of the recorded intent
 * is inspected.
 */
package modern.payments.ecomAndroid

import android.app.Activity
import android.app.Application
import app.stage.PaymentEnvironment
import java.util.UUID
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig.EcomSdkResult
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The SDK's start as the Troika top-up calls it: setup, then startPayment opens the payment screen;
// options the SDK can't take (an invoice id that is no UUID) come back as an Error result instead.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomSdkStartTest {

    @Test
    fun setupThenStartPaymentOpensThePaymentScreenAndABadInvoiceIsAnError() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        var setUp: Boolean? = null
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(
                context = activity, stage = PaymentEnvironment.PROD,
                disabledFeatures = listOf(EcomSdkFeature.RESULT_VIEW), callback = { setUp = it },
            )
        )
        // setUp is read right after setup returns, so the callback must already have been called,
        // with true.
        assertEquals(true, setUp)

        val results = mutableListOf<EcomSdkResult>()
        // A local function keeps every option fixed except the invoice id.
        fun start(invoice: String) = EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = invoice, apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName,
                preferredSPayMethod = EcomSPayMethod.Default, callback = { results += it },
            )
        )
        start("not-an-invoice")
        // single() also fails if the rejected start reported more than one result.
        assertTrue(results.single() is EcomSdkResult.Error)
        // nextStartedActivity is null here, so the rejected start launched nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        start(UUID.randomUUID().toString())
        // The started intent names EcomActivity by its class name.
        assertEquals("modern.payments.ecomAndroid.EcomActivity", shadowOf(activity).nextStartedActivity.component?.className)
        // The valid start adds no result: the list still holds only the earlier Error.
        assertEquals(1, results.size)
        controller.pause().stop().destroy()
    }
}

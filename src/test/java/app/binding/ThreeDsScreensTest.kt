/*
 * Sets up the SDK in a Robolectric FragmentActivity, puts a 3-D Secure state into the payment
 * flow's StateStore and adds the matching fragment. The test then plays the web page's part: it
 * reads what the fragment posted or loaded into its WebView, feeds requests to the WebViewClient
 * and HTML to the JavaScript bridge, and checks which state the store holds afterwards. The main
 * looper's clock is advanced to test the method screen's 60-second limit.
 */
package app.binding

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.stage.PaymentEnvironment
import app.tracking.Tracker
import com.miletra.gorod.R
import java.time.Duration
import java.util.UUID
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import payment.state.PaymentState
import payment.state.StateStore

// The 3-D Secure screens on the graph EcomSdk builds: the method screen POSTs threeDSMethodData to
// threeDSMethodUrl and goes on when the notification URL loads or after 60 s without it; the
// challenge screen posts the creq (3DS 2) or PaReq/MD/TermUrl (3DS 1) to the ACS and ends the challenge
// with the CRes or PaRes the ACS answers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ThreeDsScreensTest.PostRecordingWebView::class])
class ThreeDsScreensTest {

    /** WebView.postUrl is not shadowed by Robolectric: this records the last POST. */
    @Implements(WebView::class)
    class PostRecordingWebView : ShadowWebView() {
        /**
         * Keeps only the last POST as a URL-to-body pair; each call overwrites the one before.
         */
        var posted: Pair<String, String>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            // Kotlin's String(ByteArray) decodes as UTF-8, which matches the ASCII form body the
            // tests compare.
            posted = url to String(postData)
        }
    }

    /**
     * lateinit because each test builds its activity in open; tearDown relies on open having run
     * first.
     */
    private lateinit var controller: ActivityController<FragmentActivity>
    /**
     * Taken from the payment-flow subcomponent after startPayment; the tests read every state
     * change from this store.
     */
    private lateinit var stateStore: StateStore

    /**
     * threeDSMethodData holds a space, a plus and an equals sign so that the POST body shows form
     * encoding at work.
     */
    private val method = PaymentOrderResponseBody(
        threeDSMethodUrl = "https://acs.test/method", threeDSMethodNotificationUrl = "https://merchant.test/notify",
        threeDSServerTransId = "tx-1", threeDSMethodData = "eyJh b+c=",
    )

    /**
     * The state is set before the fragment is added, so the fragment opens on it. commitNow plus
     * idling lets the fragment finish its first render and start its WebView work before the test
     * looks.
     */
    private fun open(state: PaymentState, fragment: Fragment): FragmentActivity {
        controller = Robolectric.buildActivity(FragmentActivity::class.java)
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
        stateStore = EcomSdk.getPaymentFlowSubcomponent()!!.stateStore
        stateStore.setState(state)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * A minimal main-frame GET request that carries only a URL, enough to drive
     * shouldInterceptRequest with any address.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun state() = stateStore.state.value.peekContent()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun methodScreenPostsTheMethodDataAndGoesOnOnceWhenTheNotificationLoads() {
        val webView = open(PaymentState.ThreeDSMethodWebView(method), Ecom3DsMethodFragment.create())
            .findViewById<WebView>(R.id.ecomInvisibleWvContent)
        // The body is form-encoded: eyJh b+c= becomes eyJh+b%2Bc%3D, with space as +, + as %2B and
        // = as %3D.
        assertEquals("https://acs.test/method" to "threeDSMethodData=eyJh+b%2Bc%3D", Shadow.extract<PostRecordingWebView>(webView).posted)

        val client = shadowOf(webView).webViewClient
        // A request for another resource under the ACS address, here a script, leaves the state
        // unchanged; only the notification URL moves the flow on.
        client.shouldInterceptRequest(webView, request("https://acs.test/method/script.js"))
        assertEquals(PaymentState.ThreeDSMethodWebView(method), state())
        // The notification URL with a query string appended still counts. The flow moves on with
        // the server transaction id and true for a notification received.
        client.shouldInterceptRequest(webView, request("https://merchant.test/notify?id=1"))
        assertEquals(PaymentState.ThreeDsEvent.Finish3dsMethod("tx-1", true), state())
        // The timer was cancelled: no second redirect (without the notification) follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(PaymentState.ThreeDsEvent.Finish3dsMethod("tx-1", true), state())
    }

    @Test
    fun methodScreenGoesOnWithoutTheNotificationAfter60Seconds() {
        open(PaymentState.ThreeDSMethodWebView(method), Ecom3DsMethodFragment.create())
        // 59 seconds is short of the 60-second limit, so the state must not have moved yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(PaymentState.ThreeDSMethodWebView(method), state())
        // Two more seconds pass the limit, and the flow goes on with false because no notification
        // came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(PaymentState.ThreeDsEvent.Finish3dsMethod("tx-1", false), state())
    }

    @Test
    fun methodScreenLeftBeforeTheNotificationSendsNoRedirectAfter60Seconds() {
        val fragment = Ecom3DsMethodFragment.create()
        // Removing the fragment before the limit must stop its timer: 61 seconds later the store
        // still holds the method state.
        open(PaymentState.ThreeDSMethodWebView(method), fragment).supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(PaymentState.ThreeDSMethodWebView(method), state())
    }

    @Test
    fun challengeScreenPostsTheCreqToTheAcsAndEndsWithItsCres() {
        // The ACS URL contains an & so the test can check that it is escaped as &amp; inside the
        // form's action attribute.
        val challenge = PaymentOrderResponseBody(acsUrl = "https://acs.test/challenge?a=1&b=2", cReq = "creq-1")
        val webView = open(PaymentState.ThreeDSWebViewChallenge(challenge), EcomChallengeFragment.create())
            .findViewById<WebView>(R.id.ecomEcfWvContent)
        // The challenge page is loaded as HTML with a base URL rather than fetched, so the markup
        // is read back from the shadow.
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("<form method=\"post\" action=\"https://acs.test/challenge?a=1&amp;b=2\">"))
        assertTrue(page, page.contains("<input type=\"hidden\" name=\"creq\" value=\"creq-1\"/>"))

        // The fragment registers an object under the name AndroidListener; processHTML is reached
        // by reflection with isAccessible set, so the test does not depend on the method's
        // visibility.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidListener")
        val processHtml = bridge.javaClass.getDeclaredMethod("processHTML", String::class.java).apply { isAccessible = true }
        // Feeding back the page the fragment built, whose form holds only the creq, must not end
        // the challenge.
        processHtml.invoke(bridge, page)
        assertEquals(PaymentState.ThreeDSWebViewChallenge(challenge), state())
        // A term-URL form with a lower-case cres field in single quotes ends the challenge, with
        // its value as the first FinishPayment argument and null as the second.
        processHtml.invoke(bridge, "<form action='https://merchant.test/term' method='post'><input type='hidden' name='cres' value='CRES-1'></form>")
        assertEquals(PaymentState.ThreeDsEvent.FinishPayment("CRES-1", null), state())
    }

    @Test
    fun challengeScreenWithoutACreqPostsThe3ds1FormAndEndsWithItsPares() {
        // With no cReq the fragment builds the 3DS 1 form: PaReq, then MD filled from operationId,
        // then TermUrl, in that order.
        val challenge = PaymentOrderResponseBody(acsUrl = "https://acs.test/pareq", paReq = "pareq-1", operationId = "op-1", termUrl = "https://merchant.test/term")
        val webView = open(PaymentState.ThreeDSWebViewChallenge(challenge), EcomChallengeFragment.create())
            .findViewById<WebView>(R.id.ecomEcfWvContent)
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("name=\"PaReq\" value=\"pareq-1\"/><input type=\"hidden\" name=\"MD\" value=\"op-1\"/><input type=\"hidden\" name=\"TermUrl\" value=\"https://merchant.test/term\"/>"))

        val bridge = shadowOf(webView).getJavascriptInterface("AndroidListener")
        // A PaRes field ends the challenge with its value as the second FinishPayment argument and
        // null in place of the cres.
        bridge.javaClass.getDeclaredMethod("processHTML", String::class.java).apply { isAccessible = true }
            .invoke(bridge, "<form name=\"f\" action=\"https://merchant.test/term\"><input name=\"PaRes\" value=\"PARES-1\"/><input name=\"MD\" value=\"op-1\"/></form>")
        assertEquals(PaymentState.ThreeDsEvent.FinishPayment(null, "PARES-1"), state())
    }

    @Test
    fun challengeScreenKeepsThePagesItLoadsAndReadsOutOfTheLog() {
        val events = mutableListOf<String>()
        val fragment = EcomChallengeFragment.create()
        val webView = open(PaymentState.ThreeDSWebViewChallenge(PaymentOrderResponseBody(acsUrl = "https://acs.test/challenge", cReq = "creq-1")), fragment)
            .findViewById<WebView>(R.id.ecomEcfWvContent)
        // The logger is swapped in after open, so only events from the return to the screen onward
        // are counted.
        fragment.logger = object : Tracker {
            override fun track(event: String, exception: Throwable?, priority: Tracker.LogPriority, tag: String) { events += event }
        }
        // Back on the screen the challenge page is loaded again.
        controller.pause().stop().start().resume()
        // Idling lets the reload started by the restart run before the CRes form is fed in.
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidListener")
        bridge.javaClass.getDeclaredMethod("processHTML", String::class.java).apply { isAccessible = true }
            .invoke(bridge, "<form action='https://merchant.test/term' method='post'><input type='hidden' name='cres' value='CRES-1'></form>")
        assertEquals(PaymentState.ThreeDsEvent.FinishPayment("CRES-1", null), state())
        // Exactly two events are expected between the reload and the end of the challenge, and
        // none of them may contain the creq or the CRes value.
        assertTrue(events.toString(), events.size == 2 && events.none { "creq-1" in it || "CRES-1" in it })
    }
}

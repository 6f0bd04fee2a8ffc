/*
 * Runs a payment challenge page in a WebView and reports what happens on the page to the view
 * model. HTML strings from the view model's flow are loaded into the WebView. The custom WebView
 * client turns load errors and intercepted requests into WebViewState events. One request branch
 * runs a script that calls back into JsBridge, which sends the page's HTML to the view model as
 * HtmlState. The view model is both the source of the HTML that is loaded and the receiver of
 * every event.
 */
package app.binding

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ecom.ext.base64Decode
import app.event.ThreeDsSdkEvents
import app.factories.EcomChallengeViewModel
import app.factories.WebViewState
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import ecom.ui.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import ssl.CertificateWebViewClient
import ui.binding.ChallengeBinding

/**
 * Its state type is WebViewState, which is also the type of every event this fragment sends to the
 * view model.
 */
internal class EcomChallengeFragment : BaseFragment<WebViewState, EcomChallengeViewModel, ChallengeBinding>() {

    /**
     * Used only to build the CertificateWebViewClient.
     */
    @Inject
    lateinit var preferences: SdkOptionsRepository
    @Inject
    lateinit var logger: Tracker

    override fun createBinding(): ChallengeBinding {
        return ChallengeBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass() = EcomChallengeViewModel::class.java

    /**
     * If the payment-flow subcomponent is null, nothing is injected, and the first read of a
     * lateinit field then throws UninitializedPropertyAccessException.
     */
    override fun inject() {
        val paymentFlowSubcomponent = EcomSdk.paymentFlowSubcomponent ?: return
        paymentFlowSubcomponent.injectChallengeFragment(this)
    }

    override fun onViewBound() {
        super.onViewBound()
        // Null emissions are dropped, so only real HTML reaches the WebView.
        val htmlFlow = viewModel.htmlFlow.filterNotNull()
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled on stop
            // and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                htmlFlow.collect { encodedHtml ->
                    logger.track(
                        "encodedHtml: ${encodedHtml.length} chars",
                        priority = Tracker.LogPriority.INFO,
                        tag = "WebView EcomChallengeFragment"
                    )
                    //skipping blank base url here, which will be
                    // transformed into "about:blank"
                    binding.webView.loadDataWithBaseURL(
                        null,
                        encodedHtml,
                        "text/html",
                        "utf-8",
                        null,
                    )
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        setupLayoutParams()
        setupWebView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleAnalyticalEvent(ThreeDsSdkEvents.ThreeDsViewShownEvent)
    }

    private fun setupLayoutParams() {
        // The root takes the full screen height minus the margin. For example, a 2400 px display
        // with a 48 px margin gives 2352 px.
        val bottomSheetMarginPx = resources.getDimensionPixelSize(R.dimen.ecom_bottom_sheet_margin)
        binding.root.layoutParams.height =
            requireContext().resources.displayMetrics.heightPixels - bottomSheetMarginPx
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.run {
            // Enabling JavaScript
            javaScriptEnabled = true
            // Enabling local data access
            allowFileAccess = true
            // Enabling DOM storage
            domStorageEnabled = true
        }

        // Assigning JavaScript bridge
        binding.webView.addJavascriptInterface(JsBridge(), "AndroidListener")
        binding.webView.webChromeClient = object : WebChromeClient() {}
        binding.webView.webViewClient = object : CertificateWebViewClient(
            context = requireContext(), tracker = logger, sdkOptionsRepository = preferences
        ) {

            // The error is sent to the view model first, and then the superclass handles it as
            // usual.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                viewModel.handleEvent(WebViewState.ErrorState(error))
                super.onReceivedError(view, request, error)
            }

            // WebView calls this off the UI thread, for every resource request the page makes.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                logger.track(
                    "shouldInterceptRequest: ${request?.url}",
                    priority = Tracker.LogPriority.INFO,
                    tag = "WebView EcomChallengeFragment"
                )
                // Branches are checked in order, so a URL that meets the first condition never
                // reaches the redirect branch. Any other URL is reported as LoadingUrl, and a null
                // request is tested as the string "null".
                when {
                    request?.url.toString().contains("".base64Decode()) -> {
                        // evaluateJavascript must run on the UI thread, so the call is posted to
                        // the WebView rather than made from this background thread.
                        binding.webView.post {
                            binding.webView.evaluateJavascript(
                                EcomChallengeConstants.extractHtmlScript, null
                            )
                        }
                    }

                    request?.url.toString()
                        .contains("".base64Decode()) -> {
                        viewModel.handleEvent(WebViewState.RedirectToTargetUrl)
                    }

                    else -> viewModel.handleEvent(WebViewState.LoadingUrl)
                }
                // The superclass result is returned unchanged, so this override only watches
                // requests and never swaps a response.
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    /**
     * An inner class, so it can reach logger and viewModel. WebView calls its exposed methods on a
     * background thread, not the UI thread.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun processHTML(html: String) {
            logger.track(
                "processHTML: ${html.length} chars",
                priority = Tracker.LogPriority.INFO,
                tag = "WebView EcomChallengeFragment"
            )
            // Receives the innerHTML of the page's html element, as sent by extractHtmlScript.
            viewModel.handleEvent(WebViewState.HtmlState(html))
        }
    }

    companion object {
        fun create(): EcomChallengeFragment = EcomChallengeFragment()
    }
}

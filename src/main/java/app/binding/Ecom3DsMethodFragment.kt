/*
 * Hosts a WebView that submits a 3DS method form by POST and reports what the page loads back to a
 * view model. When the layout is ready, the WebView is configured and the loader and text are
 * styled. While the fragment is started, each non-null state from the view model is posted to its
 * URL and followed by a StartTimer action. Every intercepted request and every load error becomes
 * a ProcessUrl action.
 */
package app.binding

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ecom.ext.applyFont
import app.event.ThreeDsSdkEvent
import app.factories.ThreeDsMethodViewModel
import app.factories.WebNavigationAction
import app.payment.api.SdkOptionsRepository
import app.payment.api.UiStyleProvider
import app.payment.api.colorPreferences
import app.tracking.Tracker
import ecom.ui.BaseFragment
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import ssl.CertificateWebViewClient
import ui.binding.ThreeDsMethodBinding

/**
 * Fragment for handling 3DS method WebView within a bottom sheet dialog.
 */
internal class Ecom3DsMethodFragment : BaseFragment<
        WebNavigationAction,
        ThreeDsMethodViewModel,
        ThreeDsMethodBinding
        >() {

    companion object {
        fun create(): Ecom3DsMethodFragment = Ecom3DsMethodFragment()
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var sdkOptionsRepository: SdkOptionsRepository

    override fun createBinding(): ThreeDsMethodBinding {
        return ThreeDsMethodBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass() = ThreeDsMethodViewModel::class.java

    // The safe call skips injection when the payment flow subcomponent is null, which leaves
    // tracker and sdkOptionsRepository uninitialised, so reading them would throw.
    override fun inject() {
        EcomSdk.paymentFlowSubcomponent?.inject3DsMethodFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Null states are dropped, so only complete form descriptions reach the WebView.
        val ecomFlowFlow = viewModel.stateFlow.filterNotNull()

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, and it starts again
            // each time the fragment returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The body is form-encoded as UTF-8: for a paramName p and data "a b&c", the body
                // becomes p=a+b%26c.
                ecomFlowFlow.collect { ecomFlow ->
                    val postData = "${ecomFlow.type.paramName}=" +
                            URLEncoder.encode(ecomFlow.data, "UTF-8")
                    // Kotlin's toByteArray uses UTF-8 by default, which matches the encoding used
                    // for the data.
                    binding.webView.postUrl(ecomFlow.url, postData.toByteArray())
                    // The timer is started only after the POST has been issued.
                    viewModel.handleEvent(WebNavigationAction.StartTimer)
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        setupWebView()

        // The loader colour is set only when colour preferences exist. The font below is applied
        // either way.
        config.colorPreferences?.let {
            binding.progressView.setDotColor(it.loader)
        }

        val fontParams = config.resolveFontParams(UiStyleProvider.TextStyle.TITLE_3)
        binding.loadingText.applyFont(fontParams, config.colorPreferences?.textPrimary)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the fragment logs the shown event again.
        viewModel.handleAnalyticalEvent(ThreeDsSdkEvent.ThreeDsSdkViewShown)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true

            // An empty subclass installs a chrome client that keeps all the default
            // WebChromeClient handlers.
            webChromeClient = object : WebChromeClient() {}

            webViewClient = object : CertificateWebViewClient(requireContext(),tracker = tracker,sdkOptionsRepository = sdkOptionsRepository) {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    val url = request?.url?.toString()
                    // The failing URL and the error go to the view model together, and the base
                    // handling still runs afterwards.
                    viewModel.handleEvent(WebNavigationAction.ProcessUrl(url, error))
                    super.onReceivedError(view, request, error)
                }

                // Android calls this for every resource request, including subresources, on a
                // non-UI thread. ProcessUrl can therefore arrive many times per page and off the
                // main thread.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): WebResourceResponse? {
                    tracker.track(
                        "shouldInterceptRequest: " + request?.url?.toString(),
                        priority = Tracker.LogPriority.INFO,
                        tag = "WebView Ecom3DsMethodFragment",
                    )
                    viewModel.handleEvent(
                        WebNavigationAction.ProcessUrl(
                            url = request?.url?.toString(),
                        ),
                    )
                    // Delegating to CertificateWebViewClient leaves the actual response decision
                    // to that class.
                    return super.shouldInterceptRequest(view, request)
                }

            }
        }
    }
}

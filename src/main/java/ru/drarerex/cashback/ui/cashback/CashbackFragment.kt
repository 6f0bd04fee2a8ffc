/*
 * Hosts a web page in a WebView and bridges it with the native barcode scanner. Page script calls
 * initQrScanner or exitFromWebview on the object "Android". Scanner requests go to
 * CashbackPresenter, which drives the camera permission and BarcodeActivity through the two result
 * launchers, then calls back into this fragment. Each outcome reaches the page as a CustomEvent
 * dispatched on window, with any scanned value in the event detail. The back button is forwarded
 * to the page the same way instead of being handled natively.
 */
package ru.drarerex.cashback.ui.cashback

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.android.ext.android.inject

import ru.drarerex.cashback.databinding.FragmentCashbackBinding
import ru.drarerex.cashback.ui.barcode.BarcodeActivity
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.ui.main.mainNavigation

class CashbackFragment : BaseFragment<ICashbackFragment>(), ICashbackFragment, WebAppInterface, IMainSubscreen {

    private var _binding: FragmentCashbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter: CashbackPresenter by inject()

    override fun getMvpPresenter() = presenter

    /**
     * Registered as property initializers, because the Activity Result API requires registration
     * before the fragment starts; both callbacks pass their results straight to the presenter.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { p: Boolean -> presenter.processCameraPermissionResult(p) }
    private val barcodeScannerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { r: ActivityResult -> presenter.processBarcodeScannerResult(r) }

    override fun getMvpView() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCashbackBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupWebView()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    private fun setupWebView() {
        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                // Uses _binding instead of binding, so an error that arrives after onDestroyView
                // does not throw.
                _binding?.errorLayout?.visible()
            }

            // Every navigation is handed over to the external browser
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                startBrowserActivity(request?.url.toString())
                // Returning true stops the WebView from loading the URL itself.
                return true
            }
        }

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        // The page is fetched from the network on each load instead of from the cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.setAppCacheEnabled(false)
        // Page script reaches this fragment's @JavascriptInterface methods as window.Android.
        binding.webView.addJavascriptInterface(this, "Android")
    }

    override fun showCashBack(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun openScanner() {
        barcodeScannerLauncher.launch(BarcodeActivity.makeIntent(requireContext()))
    }

    override fun manualScan() {
        signalToWebView("MobileNativeScannerManual")
    }

    override fun cancelScan() {
        signalToWebView("MobileNativeScannerCanceled")
    }

    override fun sendQrToWebView(displayValue: String) {
        signalToWebView("MobileNativeScannerComplete", displayValue)
    }

    override fun onBackPressed(): Boolean {
        signalToWebView("MobileNativeBackButton")
        // Returning true marks the back press as handled, so going back is left to the page, which
        // can call exitFromWebview.
        return true
    }

    // Dispatches a DOM event to the page; data is passed as an escaped string literal
    private fun signalToWebView(name: String, data: String = "") {
        // For example, the data 12"3 becomes the detail "12\"3", and the default empty data yields
        // the detail "".
        val js = "window.dispatchEvent(new CustomEvent('$name', {detail: ${JSONObject.quote(data)}}));"
        binding.webView.evaluateJavascript(js, null)
    }

    @JavascriptInterface
    override fun initQrScanner() {
        // Bridge methods are called on a WebView background thread, so the presenter call is moved
        // to the main thread, where it can touch views.
        GlobalScope.launch(Dispatchers.Main) {
            presenter.processScannerClick()
        }
    }

    @JavascriptInterface
    override fun exitFromWebview() {
        GlobalScope.launch(Dispatchers.Main) {
            // Asks the host's main navigation to go back; if mainNavigation is null, nothing
            // happens.
            mainNavigation?.onNavigationAction(MainNavigationAction.PerformBack)
        }
    }

    companion object {

        /**
         * When openScanner is true, the presenter requests the camera permission once the view is
         * created.
         */
        fun newInstance(url: String, openScanner: Boolean = false) = CashbackFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean("open_scanner", openScanner)
            }
        }

    }
}

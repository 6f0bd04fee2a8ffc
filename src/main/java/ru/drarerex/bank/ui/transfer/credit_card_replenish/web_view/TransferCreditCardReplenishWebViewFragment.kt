/*
 * Runs a 3-D Secure confirmation page for a credit card replenish transfer inside a WebView. It
 * forwards page events and JavaScript callbacks to a Moxy presenter obtained from Koin, and
 * carries out the view commands that presenter sends back. onCreate must put the required details
 * argument into presenter.tdsDetails. onViewCreated then installs the WebView client, the
 * "HTMLOUT" JavaScript bridge and the browser info. The presenter answers through showPage,
 * injectParamsFromWebView, setWebViewVisibility, showError and makeNavigationAction.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferCreditCardReplenishWebViewBinding
import ru.drarerex.bank.model.TransferCard2Card3dsDetails
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation
import ru.drarerex.bank.ui.transfer.credit_card_replenish.ITransferCreditCardReplenishSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast

class TransferCreditCardReplenishWebViewFragment : MvpAppCompatFragment(), ITransferCreditCardReplenishWebViewFragment, ITransferCreditCardReplenishSubscreen, IWebAppInterface {

    private val presenter by moxyPresenter { getKoin().get<TransferCreditCardReplenishWebViewPresenter>() }

    private var _binding: FragmentBankTransferCreditCardReplenishWebViewBinding? = null
    /**
     * Throws a NullPointerException if read outside the span between onCreateView and
     * onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Runs the script in the loaded page; the result callback is empty, so any value the script
     * returns is discarded.
     */
    override fun injectParamsFromWebView(script: String) =
        binding.webView.evaluateJavascript(script) {}

    override fun makeNavigationAction(navigation: TransferCreditCardReplenishNavigation) {
        // Uses a safe call, so if no navigation handler is found for this fragment the action is
        // silently dropped.
        getTransferCreditCardReplenishNavigation(this)?.onMakeNavigationAction(navigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException when there are no arguments or the parcelable is absent,
        // so the fragment should be built through newInstance.
        presenter.tdsDetails = (
            arguments?.run {
                // From API 33 the typed getParcelable overload is used; older versions fall back
                // to the untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("transfer_Tds_details", TransferCard2Card3dsDetails::class.java)
                } else {
                    getParcelable("transfer_Tds_details")
                }
            } ?: throw IllegalArgumentException("TRANSFER TDS DETAILS argument required")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBankTransferCreditCardReplenishWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_confirmation)

        // This is a static WebView setting, so it switches off remote debugging for every WebView
        // in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                presenter.processPageFinished(url)
                super.onPageFinished(view, url)
            }

            // WebView calls this off the UI thread for every request, including subresources, and
            // each URL is reported to the presenter. If request is null, the presenter receives
            // the string "null".
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.requestHeaders?.put("Content-Type", "application/json")
                request?.requestHeaders?.put("Content-Type", "application/x-www-form-urlencoded")

                presenter.processShouldInterceptRequest(request?.url.toString())

                return super.shouldInterceptRequest(view, request)
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        // Makes this fragment's @JavascriptInterface methods callable from page scripts as
        // window.HTMLOUT.
        binding.webView.addJavascriptInterface(this, "HTMLOUT")

        val displayMetrics = requireContext().resources?.displayMetrics
        // The browser data the 3-D Secure 2 request sends: the display's pixel format, the user
        // agent and the screen's height x width.
        presenter.setBrowserInfo(
            activity?.windowManager?.defaultDisplay?.pixelFormat?.toString(),
            binding.webView.settings.userAgentString,
            "${displayMetrics?.heightPixels}x${displayMetrics?.widthPixels}",
            null
        )

        binding.transferErrorView.setOnActionClick(presenter::processErrorActionClick)
        binding.transferAntifraudErrorView.setOnActionClick(presenter::processErrorActionClick)

        presenter.log()
    }

    @JavascriptInterface
    override fun processCresValue(value: String?) {
        // When the page passes null the call returns early, so the presenter only ever receives
        // non-null values.
        presenter.processJsScriptCResResult(value ?: return)
    }

    @JavascriptInterface
    override fun processMDValue(value: String?) {
        presenter.processJsScriptMDResult(value ?: return)
    }

    @JavascriptInterface
    override fun processPaResValue(value: String?) {
        presenter.processJsScriptPaResResult(value ?: return)
    }

    override fun setWebViewVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE, so the WebView keeps its layout space while hidden.
        binding.webView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun showError(error: String?) {
        // Falls back to the generic connection error text when the presenter supplies no message.
        toast(error ?: getString(R.string.toast_connection_error))
    }

    /**
     * Loads the URL as a POST request with an empty body.
     */
    override fun showPage(url: String?) =
        binding.webView.postUrl(url, byteArrayOf())

    /**
     * Intentionally does nothing when the session ends.
     */
    override fun showSessionEnd() {}

    companion object {
        /**
         * Stores the details under the same key that onCreate reads back.
         */
        fun newInstance(transferTdsDetails: TransferCard2Card3dsDetails): TransferCreditCardReplenishWebViewFragment {
            return TransferCreditCardReplenishWebViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("transfer_Tds_details", transferTdsDetails)
                }
            }
        }
    }
}

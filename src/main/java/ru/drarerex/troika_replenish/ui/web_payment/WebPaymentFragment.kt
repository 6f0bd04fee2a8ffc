/*
 * Shows a payment page in a WebView and reports back whether it finished on the success or the
 * failure address. The Parcelable passed in the arguments goes to WebPaymentViewModel through
 * Koin's parametersOf. The view model supplies the start URL and a close result. The WebViewClient
 * forwards every resource request and navigation URL it sees to processPageChange. When a close
 * result arrives, the fragment publishes it under "web_payment" and goes back.
 */
package ru.drarerex.troika_replenish.ui.web_payment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.TroikaReplenishWebView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.troika_replenish.databinding.FragmentTroikaReplenishVtbBinding

class WebPaymentFragment : Fragment(), IMainSubscreen {

    private var _binding: FragmentTroikaReplenishVtbBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<WebPaymentViewModel> {
        parametersOf(
            when {
                // API 33 and later use the typed getParcelable overload; older versions fall back
                // to the deprecated one. Either way the result is null when there are no
                // arguments.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    arguments?.getParcelable(KEY_METADATA, Parcelable::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<Parcelable>(KEY_METADATA)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTroikaReplenishVtbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        // This is a static, process-wide switch, not a setting on this one WebView.
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // The WebView calls this on a background thread for every sub-resource as well as
                // pages, so the view model defers its LiveData write through viewModelScope.
                viewModel.processPageChange(request?.url.toString())
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            // Older API levels only call this deprecated String overload, so both overloads share
            // one path.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }

            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                viewModel.processPageChange(url)

                // For http and https links, returning false lets the WebView load them itself.
                if (URLUtil.isNetworkUrl(url)) {
                    return false
                }

                // Non-network links are handed over to an external app
                try {
                    // A null url becomes an empty Uri. If startActivity throws, for example when
                    // no app handles the scheme, the exception is caught and the link is dropped.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))
                    startActivity(intent)
                } catch (e: Exception) {

                }

                // Returning true stops the WebView from loading the link, whether or not another
                // app opened it.
                return true
            }
        }

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Every load goes to the network and never uses cached payment pages.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // The url LiveData redelivers its value to a recreated view, so the page reloads from the
        // start URL.
        viewModel.url.observe(viewLifecycleOwner, ::showPage)
        viewModel.closeResult.observe(viewLifecycleOwner, ::closeResult)
    }

    private fun showPage(url: String?) {
        binding.webView.loadUrl(url)
    }

    private fun closeResult(isFailure: Boolean?) {
        // A value of false means the success address was reached.
        setFragmentResult("web_payment", bundleOf("failure" to isFailure))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {

        private const val KEY_METADATA = "metadata"

        fun newInstance(metadata: TroikaReplenishWebView): WebPaymentFragment = WebPaymentFragment().apply {
            arguments = bundleOf(KEY_METADATA to metadata)
        }
    }
}

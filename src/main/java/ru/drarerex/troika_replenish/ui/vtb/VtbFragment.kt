/*
 * Shows a roubles payment page in a WebView. The TroikaReplenishRoubles passed to newInstance is
 * handed to VtbPresenter in onCreate, and showPage loads whatever URL the presenter supplies.
 * Every navigation URL is reported to the presenter through processPageChange. Network URLs keep
 * loading in the WebView, and all other URLs are sent to an external app. When the presenter calls
 * openResult, the payment uid goes to setResult on the object returned by getReplenishNavigation,
 * and errors are shown as a toast.
 */
package ru.drarerex.troika_replenish.ui.vtb

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.FragmentTroikaReplenishVtbBinding
import ru.drarerex.troika_replenish.ui.replenish.IReplenishSubscreen

class VtbFragment : MvpAppCompatFragment(), IVtbFragment, IReplenishSubscreen {

    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws outside
     * that window.
     */
    private var viewBinding: FragmentTroikaReplenishVtbBinding? = null
    private val binding: FragmentTroikaReplenishVtbBinding
        get() = viewBinding!!

    private val presenter by moxyPresenter { get<VtbPresenter>() }

    companion object {
        /**
         * The "metadata" key must match the one read in onCreate.
         */
        fun newInstance(
            roubles: TroikaReplenishRoubles,
        ): VtbFragment {
            return VtbFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("metadata", roubles)
                }
            }
        }
    }

    /**
     * Goes through the dispatcher, so any registered back callbacks run just as for a system back
     * press.
     */
    override fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the presenter has its metadata before onViewCreated; a
        // missing or null argument throws.
        val arguments = (arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("metadata", TroikaReplenishRoubles::class.java)
            } else {
                it.getParcelable<TroikaReplenishRoubles>("metadata")
            }
        })
            ?: throw IllegalArgumentException("Metadata argument required")

        presenter.metadata = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentTroikaReplenishVtbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself may live on.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.troika_replenish_payment)

        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.webViewClient = object : WebViewClient() {
            // The request-based overload is used on newer API levels and the String overload on
            // older ones, and both route into the same helper.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }

            // Network URLs stay in the WebView, anything else is handed to an external app
            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                // Called before the decision, so the presenter sees every URL, including ones
                // handed off externally and null.
                presenter.processPageChange(url)

                // For example, an https URL returns false and the WebView loads it, while a mailto
                // URL falls through to ACTION_VIEW.
                if (URLUtil.isNetworkUrl(url)) {
                    return false
                }
                // Any exception, such as having no app that can handle the intent, is swallowed,
                // and the URL is still kept out of the WebView.
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                        startActivity(it)
                    }
                } catch (e: Exception) {
                    return true
                }
                return true
            }
        }

        // JavaScript, DOM storage and script-opened windows are turned on because the loaded
        // payment page may depend on them.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun openResult(paymentUid: String) {
        // If getReplenishNavigation returns null, the uid is silently dropped.
        getReplenishNavigation(this)?.setResult(paymentUid)
    }

    override fun showError(error: String?) {
        // A null message falls back to the generic connection error text.
        toast(error ?: getString(R.string.toast_connection_error))
    }

    override fun showPage(page: String) {
        // Goes through the binding getter, so this must only be called while the view exists.
        binding.webView.loadUrl(page)
    }
}

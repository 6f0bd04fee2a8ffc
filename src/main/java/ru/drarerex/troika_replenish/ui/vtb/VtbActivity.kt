/*
 * Shows a payment confirmation page in a WebView and reports the outcome to whoever started it.
 * makeIntent packs the metadata into the launch intent, and onCreate hands it to the presenter,
 * which asks this view to load the confirmation URL once it first attaches. Each navigation the
 * WebView offers to shouldOverrideUrlLoading is passed to processPageChange. If it matches a
 * result URL, the presenter calls completeSuccess, which returns the payment UID with RESULT_OK,
 * or completeReturn, which just finishes. Links with non-network schemes are handed to other apps.
 */
package ru.drarerex.troika_replenish.ui.vtb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_replenish.databinding.FragmentTroikaReplenishVtbBinding

class VtbActivity : MvpAppCompatActivity(), IVtbActivity {

    private lateinit var binding: FragmentTroikaReplenishVtbBinding

    private val presenter by moxyPresenter { getKoin().get<VtbPresenter>() }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTroikaReplenishVtbBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter's lateinit metadata is set here before anything reads it; without the
        // extra the activity throws IllegalArgumentException. The typed getParcelableExtra
        // overload exists only from API 33, so older releases use the deprecated one.
        presenter.metadata = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("metadata", TroikaReplenishRoubles::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<TroikaReplenishRoubles>("metadata")
        }) ?: throw IllegalArgumentException("Metadata argument required")

        setSupportActionBarToActivity(binding.toolbar)

        // This is a static switch, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Both overloads feed one helper; which one the system calls depends on the
                // platform release.
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }

            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                // The presenter sees the URL before the scheme check, so result URLs are matched
                // whatever their scheme.
                presenter.processPageChange(url)

                // isNetworkUrl is true only for http and https and false for null. Other schemes
                // go to the system as ACTION_VIEW, and returning true keeps the WebView from
                // loading them even when no app accepts the intent.
                if (!URLUtil.isNetworkUrl(url)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        // ignored: the link is swallowed either way
                    }

                    return true
                }

                // false lets the WebView load http and https pages itself.
                return false
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // With LOAD_NO_CACHE every page is fetched from the network.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    override fun showError(errorMessage: String?) {
        // A null message falls back to the generic connection error text.
        toast(errorMessage ?: getString(ru.drarerex.troika_replenish.R.string.toast_connection_error))
    }

    override fun showPage(pageURL: String) {
        binding.webView.loadUrl(pageURL)
    }

    override fun completeReturn() {
        finish()
    }

    override fun completeSuccess(paymentUID: String) {
        val intent = Intent().putExtra("payment_uid", paymentUID)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        fun makeIntent(context: Context, metadata: TroikaReplenishRoubles): Intent {
            return Intent(context, VtbActivity::class.java)
                .putExtra("metadata", metadata)
        }
    }
}

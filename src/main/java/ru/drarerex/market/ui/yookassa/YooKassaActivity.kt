/*
 * Shows a YooKassa payment confirmation page in a WebView and closes once navigation reaches one
 * of the caller's success or return URLs. onCreate copies the URL and both lists from the intent
 * into the presenter, then sets up the toolbar, insets and WebView client; the presenter then
 * calls showData to load the page. Every intercepted navigation goes to processPageChange, which
 * may call completeSuccess (RESULT_OK, then finish) or completeReturn (finish with no result set).
 * Callers should build the intent with makeIntent so the extra keys match.
 */
package ru.drarerex.market.ui.yookassa

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core_ui.utils.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketYookassaBinding

class YooKassaActivity : MvpAppCompatActivity(), IYooKassaActivity {

    private val presenter by moxyPresenter {
        get<YooKassaPresenter>()
    }

    private lateinit var binding: FragmentMarketYookassaBinding

    override fun completeSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun completeReturn() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, not null, so onFirstViewAttach still passes it
        // to showData.
        presenter.url = intent?.getStringExtra(YOKASSA_URL) ?: ""
        presenter.successUrls = intent?.getStringArrayListExtra(SUCCESS_URLS) ?: listOf()
        presenter.returnUrls = intent?.getStringArrayListExtra(RETURN_URLS) ?: listOf()

        binding = FragmentMarketYookassaBinding.inflate(layoutInflater).also { setContentView(it.root) }

        setSupportActionBarToActivity(
            toolbar = binding.toolbar,
            titleRes = R.string.market_yookasssa_title
        )

        binding.root.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus(
            toolbar = binding.toolbar,
            contentContainer = binding.webViewContainer,
            navigationBarScrimView = binding.navigationBarScrimView,
        )

        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.webViewClient = object : WebViewClient() {

            // Every intercepted URL reaches the presenter first, whatever its scheme, so a success
            // or return match closes the screen even for a non-web link.
            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                presenter.processPageChange(url)

                // Returning false lets the WebView load http and https links itself.
                if (URLUtil.isNetworkUrl(url)) {
                    return false
                }

                // Non-web links are handed over to other apps; if none can open them, the link is ignored
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
                    startActivity(intent)
                } catch (e: Exception) {
                }

                // True stops the WebView from loading the link itself.
                return true
            }

            // The request overload is used on newer Android versions and the string one on older
            // ones; a null request becomes a null URL.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }
        }
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Pages are always fetched from the network, never from the cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Runs on every onCreate, so a recreated activity logs the open event again.
        presenter.log()
    }

    override fun showData(url: String) {
        binding.webView.loadUrl(url)
    }

    companion object {

        /**
         * Builds the intent whose extras onCreate reads back; the lists are ArrayLists so
         * getStringArrayListExtra can restore them.
         */
        fun makeIntent(
            context: Context,
            confirmationUrl: String,
            successUrls: ArrayList<String>,
            returnUrls: ArrayList<String>,
        ): Intent {
            return Intent(context, YooKassaActivity::class.java)
                .putExtra(YOKASSA_URL, confirmationUrl)
                .putExtra(SUCCESS_URLS, successUrls)
                .putExtra(RETURN_URLS, returnUrls)
        }
    }
}

/**
 * Extra keys shared by makeIntent and onCreate.
 */
private const val YOKASSA_URL = "url"
private const val SUCCESS_URLS = "success_urls"
private const val RETURN_URLS = "return_urls"

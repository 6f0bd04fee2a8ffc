/*
 * Shows a bank landing page in a WebView and passes page events to LandingPresenter, which decides
 * what the screen does. The landing and card-binding URLs arrive as intent extras and are handed
 * to the presenter in onCreate, and the presenter later calls showData to load the page. Page
 * JavaScript reaches onNewCardClick through the "Android" bridge, and downloads go to
 * processDownload. Both return as view commands that open a browser, a PDF screen or
 * WebCardBindingActivity. Back presses step through the WebView history before the screen closes.
 */
package ru.drarerex.bank.ui.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankLandingBinding
import ru.drarerex.bank.ui.landing.web_card_binding.WebCardBindingActivity
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity

internal class LandingActivity : MvpAppCompatActivity(), ILandingActivity, WebAppInterface {

    companion object {

        private const val EXTRA_LANDING_URL = "landing_url"
        private const val EXTRA_BINDING_URL = "binding_url"

        /**
         * Both URLs are required, because onCreate throws IllegalArgumentException when either
         * extra is missing.
         */
        fun makeIntent(context: Context, landingUrl: String, bindingUrl: String): Intent {
            return Intent(context, LandingActivity::class.java)
                .putExtra(EXTRA_LANDING_URL, landingUrl)
                .putExtra(EXTRA_BINDING_URL, bindingUrl)
        }

    }

    private val presenter by moxyPresenter { get<LandingPresenter>() }

    private lateinit var binding: ActivityBankLandingBinding

    private val helpRouter by inject<IHelpRouter>()

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Whatever result comes back is passed unchanged to the
     * presenter.
     */
    private val webCardBindingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        presenter.processWebCardBindingResult(it)
    }

    /**
     * Always enabled, so this callback takes over every back press while the activity is alive.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The URLs are stored on the presenter here, before it reads them, because its lateinit
        // fields would throw if read unset.
        presenter.landingUrl = intent.getStringExtra(EXTRA_LANDING_URL)
            ?: throw IllegalArgumentException("LandingUrl argument required")
        presenter.bindingUrl = intent.getStringExtra(EXTRA_BINDING_URL)
            ?: throw IllegalArgumentException("BindingUrl argument required")

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_landing_title)

        // The toolbar's up arrow reuses the same logic: go back in the page history first, and
        // close only when there is none.
        binding.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.apply {
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            // Of the listener's arguments, only the URL and the MIME type are forwarded. The user
            // agent, content disposition and length are ignored.
            setDownloadListener { url, _, _, mimeType, _ ->
                presenter.processDownload(
                    url = url,
                    mimeType = mimeType,
                )
            }
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            // Every load fetches from the network instead of using cached copies.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // The page reaches this activity as window.Android. Only methods marked
        // @JavascriptInterface are callable, and those calls arrive on a WebView background
        // thread, not the main thread.
        binding.webView.addJavascriptInterface(this, "Android")
        presenter.log()
    }

    @JavascriptInterface
    override fun onNewCardClick() {
        presenter.processNewCardClick()
    }

    override fun openBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun openPdf(path: String) {
        startActivity(helpRouter.getPdfActivity(this, path, null))
    }

    /**
     * The result comes back through webCardBindingLauncher to processWebCardBindingResult.
     */
    override fun openWebCardBinding(bindingUrl: String) {
        webCardBindingLauncher.launch(WebCardBindingActivity.makeIntent(this, bindingUrl))
    }

    override fun showCancelled() {
        finish()
    }

    override fun showSessionEnd() {
        finish()
    }

    override fun showData(landingUrl: String) {
        binding.webView.loadUrl(landingUrl)
    }

}

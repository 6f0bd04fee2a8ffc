/*
 * Hosts a WebView that shows a card-binding page whose URL arrives in the launch intent, and acts
 * as the view half of an MVP pair with WebCardBindingPresenter. onCreate reads the URL, hands it
 * to the presenter and wires the page-start, download and JavaScript-bridge callbacks into
 * presenter methods. The page is not loaded here. It loads only when the presenter, after fetching
 * the profile, calls showData, which sets cookies first. The presenter then drives the toolbar
 * icon, the close menu item, the loading overlay and finishing the screen.
 */
package ru.drarerex.bank.ui.landing.web_card_binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankWebCardBindingBinding
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView.Companion.State

class WebCardBindingActivity : MvpAppCompatActivity(), IWevCardBindingActivity, WebAppInterface {
    /**
     * Assigned in onCreate and dereferenced with !! everywhere, so no view method may run before
     * onCreate.
     */
    private var binding: ActivityBankWebCardBindingBinding? = null
    private val presenter: WebCardBindingPresenter by moxyPresenter { get<WebCardBindingPresenter>() }
    private val helpRouter: IHelpRouter by inject()
    /**
     * Read by onPrepareOptionsMenu, so the close item shows only while the back arrow is shown.
     */
    private var isMenuAvailable = false
    /**
     * Stays enabled for the activity's lifetime, so system back walks the WebView history first
     * and finishes only when no history is left.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding!!.webView.canGoBack()) {
                binding!!.webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Runs on the WebView's JavaScript bridge thread rather than the main thread, which is why the
     * presenter maps the action off-thread and observes on main.
     */
    @JavascriptInterface
    override fun action(actionType: String?) {
        presenter.processWebAction(actionType)
    }

    override fun hideCloseButton() {
        binding!!.toolbar.navigationIcon = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankWebCardBindingBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        // A missing extra fails fast with IllegalArgumentException; the presenter's lateinit
        // bindingUrl must be set here before anything reads it.
        val bindingUrl = intent.getStringExtra(BINDING_URL_ARGUMENT) ?: let {
            throw IllegalArgumentException("BindingUrl argument required")
        }
        presenter.bindingUrl = bindingUrl
        setSupportActionBarToActivity(binding!!.toolbar, R.string.bank_web_card_binding_title)
        // Starting state is a close icon that finishes; showBackButton swaps icon and listener as
        // pages change.
        binding!!.toolbar.setNavigationIcon(R.drawable.pict_close_black_24)
        binding!!.toolbar.setNavigationOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        WebView.setWebContentsDebuggingEnabled(false)
        binding!!.webView.webViewClient = object : WebViewClient() {
            // Fires when each navigation starts, so the toolbar updates before the page finishes
            // loading.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                presenter.processPageLoaded(url)
            }
        }
        binding!!.webView.webChromeClient = WebChromeClient()
        // PDF downloads open in the in-app viewer; everything else goes to an external browser.
        binding!!.webView.setDownloadListener { url, _, _, mimetype, _ ->
            presenter.processDownload(url, mimetype)
        }
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Page scripts reach this activity under that name; action is the only method annotated
        // for the bridge.
        binding!!.webView.addJavascriptInterface(this, "Gorod")
        binding!!.metadataStateView.onRetryClick = { presenter.processRetryClick() }

        presenter.log()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.options_bank_web_card, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hidden until a page off the binding host starts loading.
        if (item.itemId == R.id.item_close) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu!!.findItem(R.id.item_close).isVisible = isMenuAvailable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun openBrowser(url: String?) {
        startBrowserActivity(url.orEmpty())
    }

    override fun openPdf(pdfUrl: String?) {
        startActivity(helpRouter.getPdfActivity(this, pdfUrl.orEmpty(), null))
    }

    override fun showBackButton(visible: Boolean) {
        isMenuAvailable = visible

        if (visible) {
            binding!!.toolbar.setNavigationIcon(R.drawable.pict_arrow_left_black_24)
            // Routing through the dispatcher reuses onBackPressedCallback, so the arrow steps back
            // in history instead of closing.
            binding!!.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        } else {
            binding!!.toolbar.setNavigationIcon(R.drawable.pict_close_black_24)
            binding!!.toolbar.setNavigationOnClickListener { finish() }
        }

        // Forces onPrepareOptionsMenu to run again with the new isMenuAvailable.
        invalidateOptionsMenu()
    }

    override fun showData(url: String?, uid: String?, phone: String?) {
        val cookieManager = CookieManager.getInstance()
        // Cookies are set before loadUrl so the first request carries them; a phone of 9001112233
        // becomes GOROD_PHONE=79001112233.
        cookieManager.setCookie(url, "GOROD_PHONE=7$phone; domain=rosbank.ru; path=/")
        cookieManager.setCookie(url, "GOROD_CLIENT=$uid; domain=rosbank.ru; path=/")
        cookieManager.setAcceptThirdPartyCookies(binding!!.webView, true)
        // The presenter passes its non-null bindingUrl, so the !! holds on that path.
        binding!!.webView.loadUrl(url!!)
    }

    override fun showMetadataLoadingState(state: LoadingState, message: String?) {
        binding!!.metadataStateView.errorText = (message)
        // Exhaustive when over LoadingState, so a new enum value will not compile until it is
        // mapped here.
        binding!!.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> State.NOT_LOADING
                LoadingState.LOADING -> State.LOADING
                LoadingState.ERROR -> State.ERROR
            }
        )
    }

    override fun showSessionEnd() {
        finish()
    }

    override fun showSuccess() {
        // RESULT_OK tells the caller that binding completed; the other finish paths leave the
        // default cancelled result.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    companion object {
        private const val BINDING_URL_ARGUMENT = "binding_url"

        /**
         * A null url still builds an intent, but onCreate will then throw.
         */
        fun makeIntent(context: Context?, url: String?): Intent {
            return Intent(context, WebCardBindingActivity::class.java)
                .putExtra(BINDING_URL_ARGUMENT, url)
        }
    }
}

/*
 * Hosts a WebView for a showcase that is chosen by the id passed in the launch intent. onCreate
 * gives that id to the presenter, sets up the toolbar and insets, and configures the WebView. The
 * presenter then loads the showcase and calls back through showMetadataLoadingState and showData,
 * and showData loads the showcase's URL into the WebView. The activity is also the JavaScript
 * bridge object, so copy requests from the page go to the presenter's processCopyClick. The Back
 * action first moves back through the WebView's history and closes the screen only when no history
 * is left.
 */
package ru.drarerex.market.ui.webservice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Showcase
import ru.drarerex.core_ui.utils.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ActivityMarketInsuranceBinding

class WebserviceActivity : MvpAppCompatActivity(), IWebserviceActivity, WebAppInterface {

    private val presenter by moxyPresenter {
        get<WebservicePresenter>()
    }

    private lateinit var binding: ActivityMarketInsuranceBinding

    /**
     * The callback is created with true, so it is always enabled and takes every back press while
     * the activity is started.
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
        binding = ActivityMarketInsuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An id of -1 means the extra is missing, and it becomes null. The presenter's loadData
        // does nothing for a null id, so the page stays blank. The id has to be set before the
        // presenter's first view attach, because that is when loading starts.
        presenter.id = intent.getLongExtra(ID_PARAM, -1).takeIf { it != -1L }
        setSupportActionBarToActivity(binding.toolbar)
        binding.root.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus(
            binding.toolbar,
            binding.webViewContainer,
            binding.navigationBarScrimView,
            binding.webView,
        )
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        WebView.setWebContentsDebuggingEnabled(false)

        with(binding.webView) {
            // With default clients, links and redirects open inside this WebView, and no external
            // browser is started.
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()

            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // Allows script calls like window.open to open without a user gesture.
            settings.javaScriptCanOpenWindowsAutomatically = true

            // Always reads from the network and never from the HTTP cache, so every load fetches
            // fresh content.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Exposes this activity to page scripts under this name. Only methods marked
            // @JavascriptInterface are reachable, and copyToClipboard is the only such method
            // here.
            addJavascriptInterface(this@WebserviceActivity, "KweekNative")
        }

        // Retry runs the presenter's loadData again, and that shows LOADING first.
        binding.metadataStateView.onRetryClick = {
            presenter.processRetryClick()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_market_inurance, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item finishes the screen, but the event still goes to super, so the method's
        // result comes from there.
        if (item.itemId == R.id.item_close) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showData(details: Showcase) {
        title = details.title
        // When the URL is null, only the title changes and nothing is loaded.
        details.webviewUrl?.let {
            binding.webView.loadUrl(it)
            // Posted, so that insets are applied again after the next layout pass now that content
            // is loading.
            binding.root.post {
                ViewCompat.requestApplyInsets(binding.root)
            }
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The error text is set before the state, so the ERROR view shows the current message.
        // That message is null unless the failure was a ClientException.
        binding.metadataStateView.errorText = (errorMessage)
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    /**
     * The WebView calls this on its own JavaScript bridge thread, not on the main thread, so
     * processCopyClick also runs there.
     */
    @JavascriptInterface
    override fun copyToClipboard(text: String) {
        presenter.processCopyClick(text)
    }

    companion object {

        /**
         * The caller must pass a real id, because -1 is read back as "no id".
         */
        fun makeIntent(context: Context, id: Long) = Intent(
            context,
            WebserviceActivity::class.java
        ).apply {
            putExtra(ID_PARAM, id)
        }

        private const val ID_PARAM = "id"
    }
}

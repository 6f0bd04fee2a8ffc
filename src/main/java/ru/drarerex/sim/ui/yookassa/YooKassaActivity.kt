/*
 * Runs the payment confirmation page in a WebView and closes when that page reaches a known finish
 * URL. onCreate hands the parcelable payload to the presenter and configures the WebView. The
 * presenter then loads the confirmation URL through showData. Each intercepted navigation goes to
 * processPageChange, which may trigger completeSuccess or completeReturn.
 */
package ru.drarerex.sim.ui.yookassa

import android.annotation.SuppressLint
import android.annotation.TargetApi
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
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core_ui.utils.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.FragmentSimYookassaBinding

class YooKassaActivity : MvpAppCompatActivity(), IYooKassaActivity {

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun makeIntent(context: Context, yookassa: YooKasssa): Intent {
            return Intent(context, YooKassaActivity::class.java).putExtra("yookassa", yookassa)
        }
    }

    private val presenter: YooKassaPresenter by moxyPresenter { get() }

    private lateinit var binding: FragmentSimYookassaBinding

    override fun completeSuccess() {
        // RESULT_OK marks success for the caller; completeReturn sets no result, so the caller
        // gets the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun completeReturn() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the presenter's first attach, which reads it; API 33+ uses the typed
        // overload. A missing extra leaves it null, and then no page is loaded.
        presenter.yookassa = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("yookassa", YooKasssa::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<YooKasssa>("yookassa")
            }
        }

        binding = FragmentSimYookassaBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            setSupportActionBarToActivity(it.toolbar, R.string.sim_yookasssa_title)
            it.root.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus(
                it.toolbar,
                it.webViewContainer,
                it.navigationBarScrimView
            )
        }

        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.webViewClient = object : WebViewClient() {

            // Network URLs stay in the WebView; any other scheme is handed to the system.
            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                // Every URL is reported before the scheme decision, so a finish URL with a
                // non-network scheme still closes the screen.
                presenter.processPageChange(url)

                if (URLUtil.isNetworkUrl(url)) {
                    return false
                }

                try {
                    // A null URL parses to an empty Uri; if startActivity throws, the exception is
                    // swallowed and the navigation is still consumed.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
                    startActivity(intent)
                } catch (ignored: Exception) {
                }

                return true
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Both overloads share one path, so the same rules apply whichever callback the
                // system invokes.
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }

        }
        // The payment page gets JavaScript, DOM storage and script-opened windows; LOAD_NO_CACHE
        // makes each load go to the network.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        presenter.log()
    }

    override fun showData(url: String) {
        // Reached through the view state, which replays the last URL after recreation.
        binding.webView.loadUrl(url)
    }
}

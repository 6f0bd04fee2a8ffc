/*
 * Shows a payment confirmation page in a WebView and closes itself once navigation reaches a
 * configured URL. The launch intent carries the start URL and two lists of URL fragments. These
 * reach the view model as constructor parameters, and the view model publishes the URL to load and
 * a close outcome. Each navigation the client intercepts is reported to the view model before the
 * scheme decides where it goes. A success match finishes with RESULT_OK, and a return match
 * finishes without setting a result.
 */
package ru.drarerex.subsription.ui.yookassa

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core_ui.utils.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.ActivitySubscriptionYookassaBinding

class YooKassaActivity : AppCompatActivity() {

    /**
     * Missing extras fall back to an empty string and empty lists, so with no lists no page ever
     * closes the screen; the order of values must match the view model constructor (url, success
     * list, return list).
     */
    private val viewModel: YooKassaViewModel by viewModel { parametersOf(
        intent?.getStringExtra("url") ?: "",
        intent?.getStringArrayListExtra("success_urls") ?: emptyList<String>(),
        intent?.getStringArrayListExtra("return_urls") ?: emptyList<String>(),
    ) }

    companion object {
        /**
         * The extra keys here must match the ones read in the view model delegate above; a null
         * confirmationUrl is read back as an empty string.
         */
        fun makeIntent(
            context: Context,
            confirmationUrl: String?,
            successUrls: ArrayList<String>,
            returnUrls: ArrayList<String>,
        ): Intent {
            return Intent(context, YooKassaActivity::class.java)
                .putExtra("url", confirmationUrl)
                .putExtra("success_urls", successUrls)
                .putExtra("return_urls", returnUrls)
        }
    }

    private lateinit var binding: ActivitySubscriptionYookassaBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionYookassaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(
            binding.toolbar,
            R.string.subscription_yookasssa_title
        )
        binding.root.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus(
            binding.toolbar,
            binding.webViewContainer,
            binding.navigationBarScrimView
        )
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.webViewClient = object : WebViewClient() {
            // Web links load in place; any other scheme is handed off to an external app.
            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                // The URL is reported before the scheme check, so a matching non-web URL still
                // closes the screen.
                viewModel.processPageChange(url)
                if (URLUtil.isNetworkUrl(url)) {
                    return false
                }
                // When no app handles the scheme, startActivity throws; the catch still returns
                // true, so the WebView never tries to load that URL itself.
                return try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
                    startActivity(intent)
                    true
                } catch (e: Exception) {
                    true
                }
            }

            // Both overloads go through the same helper; the String overload is the deprecated one
            // still called on older API levels.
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
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The view model sets data in its init block, so observing delivers the start URL at once;
        // after recreation LiveData hands the latest value to the new observer and the page loads
        // again from that URL.
        viewModel.data.observe(this, ::showData)
        viewModel.closeResult.observe(this, ::closeResult)
        viewModel.log()
    }

    private fun showData(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * With no success match the result is left unset, so the caller receives the default
     * RESULT_CANCELED.
     */
    private fun closeResult(isSuccess: Boolean) {
        if (isSuccess) {
            setResult(RESULT_OK)
        }
        finish()
    }
}

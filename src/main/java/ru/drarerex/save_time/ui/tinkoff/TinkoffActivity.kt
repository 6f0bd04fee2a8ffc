/*
 * Hosts a payment page in a WebView and closes with RESULT_OK once navigation reaches a path
 * starting with /v1/payment/tinkoff/success. Callers build the launching Intent with makeIntent,
 * which stores the start URL under the "url" extra that onCreate requires. Both navigation
 * callbacks of the WebView client go through one shared path check, which always returns false and
 * so never blocks a load. Pressing back asks for confirmation only while the WebView still shows
 * the exact starting URL.
 */
package ru.drarerex.save_time.ui.tinkoff

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import java.net.URL
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ActivitySaveTimeTinkoffBinding

class TinkoffActivity: AppCompatActivity() {

    companion object {
        fun makeIntent(context: Context, url: String): Intent {
            return Intent(context, TinkoffActivity::class.java).putExtra("url", url)
        }
    }

    private lateinit var binding: ActivitySaveTimeTinkoffBinding

    private lateinit var url: String

    @SuppressLint("SetJavaScriptEnabled", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveTimeTinkoffBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra throws, so the activity can only start from an Intent carrying the "url"
        // key, as makeIntent builds.
        url = intent.getStringExtra("url") ?: throw IllegalArgumentException("Url argument required")

        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.titleTextView.setText(R.string.save_time_tinkoff_title)
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.webViewClient = object: WebViewClient() {
            // The request-based overload exists only from API 24; older devices call the string
            // overload below, so both must stay.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }

            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                try {
                    val path = URL(url).path
                    if(path.startsWith("/v1/payment/tinkoff/success")) {
                        // Payment succeeded: report OK to the caller and close
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } catch (e: Exception) {}
                return false
            }
        }
        // These settings are applied before loadUrl so the first page already runs with DOM
        // storage and JavaScript.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Only an exact string match with the starting URL shows the dialog; any other page,
        // including one reached by redirect, goes straight to the default back handling. The
        // continue button does nothing but dismiss.
        if(url == binding.webView.url) {
            AlertDialog.Builder(this)
                .setMessage(R.string.save_time_tinkoff_exit_payment_message)
                .setPositiveButton(R.string.save_time_tinkoff_exit_payment_continue) { _, _ -> }
                .setNegativeButton(R.string.button_exit) { _, _ -> super.onBackPressed() }
                .show()
        } else {
            super.onBackPressed()
        }
    }
}

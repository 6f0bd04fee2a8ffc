/*
 * Shows a transparent WebView that renders an avatar page from the app's bundled assets and sends
 * it JavaScript through a WebViewCommandQueue. initAvatar must run first, because it creates the
 * queue and loads the page. Until then, updateAvatar, the ready callback and pause or resume
 * changes have no effect, since the queue is null. The queue is told when the page finishes
 * loading, when the page script calls back through the "Gorod" bridge, and when the view pauses or
 * resumes. Detaching the view clears the queue and drops it.
 */
package ru.drarerex.profile.ui.avatar_web_view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.WebViewAssetLoader

import org.json.JSONObject

import ru.drarerex.core_ui.widgets.WebViewCommandQueue

class AvatarWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs), IWebAvatarInterface {

    private var commandQueue: WebViewCommandQueue? = null

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        setBackgroundColor(Color.TRANSPARENT)

        // The loader maps "/assets/" paths on its own domain to APK assets, which is how the page
        // URL in initAvatar resolves locally.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .build()

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                commandQueue?.setPageLoaded(true)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // The loader returns null for requests it does not match, and the WebView then
                // loads those requests normally.
                return assetLoader.shouldInterceptRequest(request!!.url)
            }
        }

        addJavascriptInterface(this, "Gorod")
    }

    fun initAvatar() {
        // Each call replaces any earlier queue, and the page is then loaded again.
        commandQueue = WebViewCommandQueue(this)
        commandQueue?.clear()
        loadUrl("https://appassets.androidplatform.net/assets/avatar.html")
    }

    override fun onDetachedFromWindow() {
        commandQueue?.clear()
        commandQueue = null
        super.onDetachedFromWindow()
    }


    @JavascriptInterface
    override fun onJsReady() {
        // JavascriptInterface methods run on a WebView background thread, so the ready flag is
        // posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            commandQueue?.setJsReady(true)
        }
    }

    override fun onPause() {
        commandQueue?.setPaused(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        commandQueue?.setPaused(false)
    }

    fun updateAvatar(
        model: String,
    ) {
        // The model is passed as an escaped JS string literal
        commandQueue?.enqueueJs("loadModel(${JSONObject.quote(model)});")
    }
}

/*
 * Drives the PDF screen. It reads url and title from the launch extras, shows the title, then
 * downloads the whole document on an IO thread and hands it to the view on the main thread. Any
 * failure reaches the view as showError, including a missing or malformed url. Link taps return
 * through openLink.
 */
package com.miletra.gorod.ui.pdf

import android.os.Bundle
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.ui.base.BasePresenter

class PdfPresenter : BasePresenter<IPdfActivity>() {

    private var url: String? = null
    private var title: String? = null

    override fun onExtras(extras: Bundle?) {
        // Null extras leave both fields null; the title is then skipped and the download fails
        // into showError.
        url = extras?.getString("url")
        title = extras?.getString("title")
    }

    override fun onCreate(mView: IPdfActivity?) {
        super.onCreate(mView)
        title?.let { mView?.showTitle(it) }
        loadDocument()
    }

    fun openLink(url: String) {
        mView?.showInBrowser(url)
    }

    private fun loadDocument() {
        mView?.showProgress()

        // Runs the blocking download off the main thread and delivers the result or error on the
        // main thread, where view calls belong; the subscription is collected in disposables.
        Single
            .fromCallable {
                // URL(url) throws on a null or malformed url, and fromCallable turns that into the
                // error branch; the connection is wrapped for Firebase Performance tracing.
                val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                // The document is read whole here and the connection closed; the view gets it from memory.
                try {
                    urlConnection.connect()
                    return@fromCallable ByteArrayInputStream(BufferedInputStream(urlConnection.inputStream).use { it.readBytes() })
                } finally {
                    (urlConnection as? HttpURLConnection)?.disconnect()
                }
            }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe(
                { mView?.showDocument(it) },
                { mView?.showError() }
            )
            .putIn(disposables)
    }
}

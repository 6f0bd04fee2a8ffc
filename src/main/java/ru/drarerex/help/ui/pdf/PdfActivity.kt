/*
 * Shows a PDF downloaded from a URL taken from the launching intent, with a title in the toolbar.
 * onCreate reads the "url" and "title" extras and hands both to the Moxy presenter, and this
 * activity implements the IPdfActivity callbacks showData and openBrowser. showData downloads the
 * whole file on the IO scheduler and then renders it in the pdf view on the main thread. Link taps
 * inside the document go to the presenter, and the download subscription is cancelled in
 * onDestroy.
 */
package ru.drarerex.help.ui.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.reactivex.rxjava3.core.Single
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.help.R
import ru.drarerex.help.databinding.ActivityHelpPdfBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PdfActivity : MvpAppCompatActivity(), IPdfActivity {

    companion object {

        /**
         * The url may be null here, but onCreate rejects an intent without one, so callers must
         * pass a url.
         */
        fun makeIntent(context: Context, url: String?, title: String?): Intent {
            return Intent(context, PdfActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        }
    }

    private lateinit var binding: ActivityHelpPdfBinding
    /**
     * Holds the download subscription so that it is disposed if the activity is destroyed
     * mid-download.
     */
    private val connectionDisposables = CompositeDisposable()

    private val presenter by moxyPresenter {
        get<PdfPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra throws IllegalArgumentException with this message, while the title extra
        // may be absent.
        val url = requireNotNull(intent.getStringExtra("url")) { "Url argument required" }
        presenter.setUrl(url)
        presenter.setTitle(intent.getStringExtra("title"))

        setSupportActionBarToActivity(binding.toolbar)
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionDisposables.dispose()
    }

    override fun openBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun showData(url: String, title: String?) {
        // The progress bar is hidden by the pdf view's onLoad callback below, or when the download
        // fails.
        binding.progressBar.visible()
        Single.fromCallable {
            val connection =
                FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
            try {
                connection.connect()
                // The full response is read into memory so the connection can be disconnected in
                // finally, before rendering starts.
                val bytes = BufferedInputStream(connection.getInputStream()).use { it.readBytes() }
                // This stream is backed by the byte array, so it stays readable after the
                // connection is closed.
                ByteArrayInputStream(bytes)
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                showDocument(it)
            }, {
                // On a download error only the progress bar is hidden, and no error is shown.
                binding.progressBar.gone()
            })
            .putIn(connectionDisposables)
        // A null title falls back to the help_document string.
        setTitle(title ?: getString(R.string.help_document))
    }


    private fun showDocument(pdfStream: InputStream) {
        with(binding.pdfView) {
            // onLoad hides the progress bar once rendering finishes, and every link tap passes the
            // link's URI to the presenter.
            fromStream(pdfStream)
                .onLoad { binding.progressBar.gone() }
                .linkHandler { event ->
                    presenter.processLinkClick(event.link.uri)
                }
                .load()
        }
    }
}

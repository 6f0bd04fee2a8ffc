/*
 * Hosts the PDF screen: it inflates the layout, wires the toolbar, and carries out what the
 * injected PdfPresenter asks for through IPdfActivity. Callers start it with makeIntent, and the
 * presenter reads the url and title extras. The document arrives as an InputStream. The viewer
 * hides the progress bar once loading finishes, and tapped links go back to the presenter.
 */
package com.miletra.gorod.ui.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityPdfBinding
import org.koin.android.ext.android.inject
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import java.io.InputStream

class PdfActivity : BaseActivity<IPdfActivity>(), IPdfActivity {

    companion object {
        /**
         * The extra keys "url" and "title" must match the ones PdfPresenter.onExtras reads; with a
         * mismatch both stay null and the download fails into showError.
         */
        fun makeIntent(context: Context, url: String, title: String): Intent {
            return Intent(context, PdfActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        }
    }

    /**
     * Koin supplies the presenter, resolved lazily on first access.
     */
    private val presenter: PdfPresenter by inject()
    private lateinit var binding: ActivityPdfBinding

    override fun getMvpPresenter(): PdfPresenter {
        return presenter
    }

    override fun getMvpView(): PdfActivity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned only in onViewCreated, so that must already have run inside
        // super.onCreate; otherwise this lateinit read throws.
        setSupportActionBar(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showTitle(title: String) {
        binding.toolbarLayout.titleTextView.text = title
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun showDocument(stream: InputStream) {
        // Tapped links are not opened here but handed to the presenter, which routes them back
        // through showInBrowser.
        binding.pdfView.fromStream(stream)
            .onLoad { binding.progressBar.gone() }
            .linkHandler { presenter.openLink(it.link.uri) }
            .load()
    }

    /**
     * A failed download leaves no document to load, so the progress bar is hidden here.
     */
    override fun showError() {
        binding.progressBar.gone()
        toast(R.string.toast_connection_error)
    }

    override fun showInBrowser(url: String) {
        startBrowserActivity(url)
    }
}

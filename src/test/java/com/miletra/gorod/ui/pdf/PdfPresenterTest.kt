/*
 * Drives PdfPresenter with only a title in its extras and records the view calls it makes, in
 * order. With nothing it can load, the presenter must show the title and progress, and then an
 * error.
 */
package com.miletra.gorod.ui.pdf

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfPresenterTest {

    /**
     * Each view method appends its name, so the list holds the order of the presenter's calls.
     */
    private val calls = mutableListOf<String>()

    private val view = object : IPdfActivity {
        override fun showTitle(title: String) { calls += "title" }
        override fun showProgress() { calls += "progress" }
        override fun showDocument(stream: InputStream) { calls += "document" }
        override fun showError() { calls += "error" }
        override fun showInBrowser(url: String) { calls += "browser" }
    }

    @Test
    fun aDocumentThatCannotBeLoadedEndsTheProgressWithAnError() {
        val presenter = PdfPresenter()
        presenter.onExtras(bundleOf("title" to "Rules"))
        presenter.onCreate(view)
        // The load runs on the IO thread and reports on the main looper.
        repeat(100) { if (calls.size < 3) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The wait above gives up after 100 rounds of 20 ms, about 2 s. If fewer than three calls
        // have arrived by then, this comparison fails.
        assertEquals(listOf("title", "progress", "error"), calls)
        presenter.onDestroy()
    }
}

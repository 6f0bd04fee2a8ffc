package ru.drarerex.help

import android.view.View
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.allFragments
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.help.ui.pdf.PdfFragment
import ru.drarerex.help.ui.pdf.PdfViewModel
import java.io.BufferedInputStream

// The profile's documents as the profile tab opens them (IHelpRouter's fragment pushed into MainActivity), App's Koin,
// against the API stand-in: the Offer opens in the PDF screen, which shows the document the stand-in serves.
@RunWith(RobolectricTestRunner::class)
class DocumentsJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun theOfferOpensInThePdfScreen() {
        val fragment = GlobalContext.get().get<IHelpRouter>().getDocumentsFragment()
        main.push(fragment)
        tap(waitFor { textView(fragment.requireView(), "Offer") }!!)
        val pdf = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<PdfFragment>().firstOrNull()?.view }!!
        waitFor { pdf.findViewById<View>(R.id.progressBar).takeIf { it.visibility == View.GONE } }!! // the document has loaded
    }

    @Test
    fun theShownOfferIsStillThereForTheScreensNextView() {
        val fragment = GlobalContext.get().get<IHelpRouter>().getDocumentsFragment()
        main.push(fragment)
        tap(waitFor { textView(fragment.requireView(), "Offer") }!!)
        val pdf = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<PdfFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        waitFor { pdf.requireView().findViewById<View>(R.id.progressBar).takeIf { it.visibility == View.GONE } }!! // the first view has read it
        val viewModel = (PdfFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(pdf) as Lazy<*>).value as PdfViewModel
        var again: BufferedInputStream? = null
        viewModel.dataStream.observeForever { again = it } // as a recreated view (e.g. after rotation) observes it
        assertEquals("%PDF-1.4\n% Offer\n%%EOF\n", String(again!!.readBytes()))
    }
}

package ru.drarerex.goods

import android.widget.TextView
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.startMlKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.goods.ui.scanner.GoodsScannerFragment

// The goods scanner as a screen's "scanner" action opens it (MainActivity pushes the goods router's
// scanner when the bottom navigation has no scanner tab), App's Koin, against the API stand-in: the
// scanner session starts and its texts are shown.
@RunWith(RobolectricTestRunner::class)
class GoodsScannerJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() {
        startMlKit()
        main.open()
    }

    @After
    fun tearDown() = main.close()

    @Test
    fun scannerStartsItsSessionAndShowsItsTexts() {
        main.activity.onNavigationAction(MainNavigationAction.OpenScanner)
        val scanner = waitFor { main.activity.supportFragmentManager.fragments.filterIsInstance<GoodsScannerFragment>().firstOrNull()?.view }!!
        val placeholder = scanner.findViewById<TextView>(R.id.scannerAreaTextView)
        assertEquals("Point the camera at a barcode or a cheque's QR code", waitFor { placeholder.text.toString().takeIf { it.isNotEmpty() } })
    }
}

/*
 * View contract for the PDF screen: the title, progress, the loaded document, an error, and
 * opening links in a browser.
 */
package com.miletra.gorod.ui.pdf

import ru.drarerex.core_ui.ui.base.BaseView
import java.io.InputStream

interface IPdfActivity : BaseView {
    fun showTitle(title: String)
    fun showProgress()
    fun showDocument(stream: InputStream)
    fun showError()
    fun showInBrowser(url: String)
}

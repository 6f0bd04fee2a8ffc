/*
 * Declares the view side of the regulations screen that the presenter drives: progress, content,
 * error and opening links.
 */
package ru.drarerex.core_ui.ui.regulations

import ru.drarerex.core_ui.ui.base.BaseView

interface IRegulationsDialogFragment : BaseView {

    fun showContent(content: String)

    fun showProgress()

    fun showError(message: String?)

    fun openLinkInBrowser(link: String)

}

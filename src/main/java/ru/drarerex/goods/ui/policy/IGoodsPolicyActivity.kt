/*
 * Declares the commands GoodsPolicyPresenter sends to the policy screen. Link opening and both
 * exits run once, while showData is kept for reattached views.
 */
package ru.drarerex.goods.ui.policy

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType

interface IGoodsPolicyActivity : MvpView {
    fun showData(about: About)

    @OneExecution
    fun openLinkInBrowser(url: String)

    @OneExecution
    fun exitWithResult(type: GoodsScannerHelpModalButtonType?)

    @OneExecution
    fun exit()
}

/*
 * Commands the result presenter can give its sheet; the three OneExecution commands are delivered
 * once and not replayed when a view re-attaches.
 */
package ru.drarerex.goods.ui.result

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal

interface IGoodsResultDialogFragment : MvpView {
    fun showData(modal: ResultModal?)
    @OneExecution
    fun finish()
    @OneExecution
    fun openChequeForm(token: String?)
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}

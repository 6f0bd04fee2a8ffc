/*
 * Commands the presenter sends the dialog: showHowTo is kept and replayed to a recreated view,
 * while errors and navigation run only once.
 */
package ru.drarerex.goods.ui.cheque_how_to

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsChequeHowTo

interface IGoodsChequeHowToDialogFragment : MvpView {

    @AddToEndSingle
    fun showHowTo(howTo: GoodsChequeHowTo)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

}

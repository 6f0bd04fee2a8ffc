/*
 * Moxy view contract: showData keeps the AddToEndSingle default, so the latest result is replayed
 * to a recreated view, while navigation and back commands run once only.
 */
package ru.drarerex.market.ui.purchase.payment_result

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.Information
import ru.drarerex.market.model.PurchaseNavigationAction

@AddToEndSingle
interface IPaymentResultFragment : MvpView {

    fun showData(data: Information)

    @OneExecution
    fun makeNavigationAction(action: PurchaseNavigationAction)

    @OneExecution
    fun processBack()
}

/*
 * Defines the commands CodePresenter sends to the code dialog. showCodeImage uses the default
 * strategy, which the state class sets to AddToEndSingle. makeNavigationAction runs once and is
 * not replayed.
 */
package ru.drarerex.market.ui.orders.order.code

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.OrderCouponViewType

interface ICodeDialogFragment : MvpView {

    fun showCodeImage(image: String, type: OrderCouponViewType)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}

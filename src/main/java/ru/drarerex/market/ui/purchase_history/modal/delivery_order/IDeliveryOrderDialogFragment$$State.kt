/*
 * Records bindData as a command so that views attached later still receive it. Each call runs
 * beforeApply, forwards the data to every attached view if there are any, then runs afterApply.
 * With the add-to-end-single strategy, only the newest bindData command is kept for replay.
 */
package ru.drarerex.market.ui.purchase_history.modal.delivery_order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.drarerex.core.model.network.ShopOrderDetails

open class `IDeliveryOrderDialogFragment$$State` :
    MvpViewState<IDeliveryOrderDialogFragment>(),
    IDeliveryOrderDialogFragment {

    override fun bindData(data: ShopOrderDetails) {
        val command = BindDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.bindData(data)
        }

        viewCommands.afterApply(command)
    }

    open inner class BindDataCommand(@JvmField val data: ShopOrderDetails) :
        ViewCommand<IDeliveryOrderDialogFragment>(
            "bindData",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(fragment: IDeliveryOrderDialogFragment) {
            fragment.bindData(data)
        }
    }
}

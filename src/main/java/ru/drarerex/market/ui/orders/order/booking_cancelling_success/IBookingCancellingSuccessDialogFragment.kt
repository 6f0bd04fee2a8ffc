/*
 * Moxy keeps the latest showData to replay on reattach, while navigation runs once and is not
 * repeated after recreation.
 */
package ru.drarerex.market.ui.orders.order.booking_cancelling_success

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal

@AddToEndSingle
internal interface IBookingCancellingSuccessDialogFragment : MvpView {

    fun showData(modal: LeClickBookingCancelModal)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

}

/*
 * Defines the calls a booking-order screen receives, with annotations that choose how each call is
 * kept for replay. Order data and cancelled data share the showModal tag, so a newly attached view
 * shows only the latest of them. Errors, cancel alerts and navigation actions are delivered once.
 */
package ru.drarerex.market.ui.purchase_history.modal.booking_order

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.LeClickBookingOrder

interface IBookingOrderDialogFragment : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class, tag = "showModal")
    fun showData(data: LeClickBookingOrder)

    @StateStrategyType(value = AddToEndSingleStrategy::class, tag = "showModal")
    fun showCanceledData(data: LeClickBookingCancelModal?)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showCancelAlert(objectId: Long)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}

/*
 * View contract for the payment result screen: navigation and back calls run once, while showData
 * is replayed to re-attached views.
 */
package ru.drarerex.sim.ui.purchase.payment_result

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.sim.model.PurchaseNavigationAction

interface IPaymentResultFragment : MvpView {

    @OneExecution
    fun makeNavigationAction(action: PurchaseNavigationAction)

    @OneExecution
    fun processBack()

    fun showData(data: SimPaymentResult)

}

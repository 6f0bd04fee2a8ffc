/*
 * Declares the calls the subscription dialog presenter can make on its view; showError and
 * closeModal are annotated to run once and not be replayed to a view that attaches later.
 */
package ru.drarerex.market.ui.services_subscribe

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.SubscriptionModal

interface IServicesSubscribeDialogFragment : MvpView {
    fun showData(data : SubscriptionModal?)
    @OneExecution
    fun showError(message : String?)
    @OneExecution
    fun closeModal()
}

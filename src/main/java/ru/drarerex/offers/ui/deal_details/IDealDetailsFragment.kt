package ru.drarerex.offers.ui.deal_details

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.DealResponse

/**
 * The contract the presenter drives through viewState, and the fragment implements it.
 */
interface IDealDetailsFragment : MvpView {

    /**
     * OneExecution runs the permission request once, not replayed when the view reattaches.
     */
    @OneExecution
    fun requestLocationPermission()

    fun showDealLoadingState(loadingState: LoadingState, errorMessage: String?)

    fun showDeal(deal: DealResponse)
}

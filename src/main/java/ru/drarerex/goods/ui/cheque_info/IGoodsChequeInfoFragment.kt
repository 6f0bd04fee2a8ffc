/*
 * Declares what the cheque info screen can be told. openHowTo is marked one-execution, so the
 * navigation to the guide is delivered once and not replayed when the view reattaches.
 */
package ru.drarerex.goods.ui.cheque_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsScannerChequeInfo

interface IGoodsChequeInfoFragment : MvpView {
    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String? = null)
    fun showData(
        data: GoodsScannerChequeInfo,
        expandedDealItems: Set<Int>,
        expandedProductItems: Set<Int>,
        isShowDealAll: Boolean
    )

    fun setTransition(emptyScreen: Boolean, emptyCashBackLink: Boolean)

    @OneExecution
    fun openHowTo(chequeId: Long)
}

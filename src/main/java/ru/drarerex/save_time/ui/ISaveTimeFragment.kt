/*
 * Declares the Moxy view contract for the save-time screen. The four unannotated show methods
 * carry screen state, while the annotated methods are one-off events and navigation whose replay
 * is set by their strategy.
 */
package ru.drarerex.save_time.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeDashboard
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeMetaData

interface ISaveTimeFragment : MvpView {

    fun showMetadata(metadata: SaveTimeMetaData)
    fun showDashboard(dashboard: SaveTimeDashboard)
    fun showBasketCounter(count: Int)
    fun showDelivery(delivery: SaveTimeDelivery)

    /**
     * Skip calls are dropped when no view is attached.
     */
    @Skip
    fun showProductsChanged()
    @Skip
    fun showError(message: String?)
    @OneExecution
    fun showProductActionError(modal: ErrorModal, productId: Long?)

    @OneExecution
    fun openChooseAddress(productId: Long? = null)

    @Skip
    fun openRegulations(type: String)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}

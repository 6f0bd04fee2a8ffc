/*
 * Declares the commands the card screen accepts from its presenter. The view state keeps the
 * latest of each unannotated call for replay; @Skip calls are dropped when no view is attached;
 * @OneExecution calls wait for a view and then run once.
 */
package ru.drarerex.save_time.ui.card

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.SaveTimeProduct

interface ISaveTimeCardFragment : MvpView {

    fun showProduct(product: SaveTimeProduct)

    fun showStatus(product: SaveTimeProduct)

    fun showBasketCounter(count: Int)

    @Skip
    fun showError(message: String?)

    @OneExecution
    fun showProductActionError(modal: ErrorModal, productId: Long?)

    @OneExecution
    fun showReviewChanged(microNotification: MicroNotification)

    @Skip
    fun openBasket()

    @OneExecution
    fun openChooseAddress(productId: Long?)

}

/*
 * Declares what the basket presenter can ask its screen to do. The unannotated show methods are
 * kept for later delivery, while each @Skip method reaches only screens attached at call time.
 */
package ru.drarerex.save_time.ui.basket

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeMetaData

interface ISaveTimeBasketFragment : MvpView {

    fun showMetadata(metadata: SaveTimeMetaData)
    fun showBasket(cart: SaveTimeCart, byItemsChange: Boolean)
    fun showAddress(saveTimeDelivery: SaveTimeDelivery)

    /**
     * A null message is allowed and passed to the screen unchanged.
     */
    @Skip
    fun showError(message: String?)

    @Skip
    fun showClearConfirmation()

    @Skip
    fun showItemDeleteConfirmation(position: Int)

    @Skip
    fun openChooseAddress()

    @Skip
    fun openOrder()

    @Skip
    fun openDashboard()
}

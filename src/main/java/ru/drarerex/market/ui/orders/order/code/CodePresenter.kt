/*
 * Holds the image string and coupon type that the fragment sets before the first attach. It pushes
 * them to the view once, and turns support clicks into an OpenCallCenter command.
 */
package ru.drarerex.market.ui.orders.order.code

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.OrderCouponViewType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CodePresenter : BaseMvpPresenter<ICodeDialogFragment>() {

    var image: String = ""
    var type: OrderCouponViewType? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no type, for example when the argument was absent, nothing is shown and the dialog
        // stays empty.
        type?.let {
            viewState.showCodeImage(image, it)
        }
    }

    fun processSupportClick() {
        viewState.makeNavigationAction(MainNavigationAction.OpenCallCenter)
    }

}

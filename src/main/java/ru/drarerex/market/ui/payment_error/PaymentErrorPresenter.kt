/*
 * Keeps the modal data set by the fragment, shows it when the first view attaches, and turns an
 * action click into an OpenByLink command.
 */
package ru.drarerex.market.ui.payment_error

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PaymentErrorPresenter() : BaseMvpPresenter<IPaymentErrorDialogFragment>() {

    var modalData: ResultModal? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        modalData?.let {
            viewState.showData(it)
        }
    }

    fun onActionClick() {
        // Nothing happens unless modalData, its button and the button's link are all non-null.
        modalData?.button?.link?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

}

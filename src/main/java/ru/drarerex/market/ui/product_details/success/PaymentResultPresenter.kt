/*
 * Holds the modal data for the payment result dialog. It shows that data when the first view
 * attaches and turns the button tap into navigation.
 */
package ru.drarerex.market.ui.product_details.success

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.ErrorModalButtonType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.ui.purchase_history.PurchaseHistoryFragment

class PaymentResultPresenter() : BaseMvpPresenter<IPaymentResultDialogFragment>() {

    var modalData: ErrorModal? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs only on the first attach; later views get the data by replay from the view state.
        if (modalData != null) {
            viewState.showData(modalData!!)
        }
    }

    fun onActionClick() {
        // Any other link type, or a missing button or link, makes the tap do nothing.
        if (modalData?.button?.link?.type == ErrorModalButtonType.SHOP_ORDERS_SECTION) {
            viewState.openShopOrdersSection(PurchaseHistoryFragment.newInstance())
        }
    }
}

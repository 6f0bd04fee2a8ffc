/*
 * Loads one shop order by orderId when the first view attaches. It delivers the result or an error
 * to the view state on the main thread. The subscription is kept in the disposables. orderId must
 * be set before that first attach.
 */
package ru.drarerex.market.ui.purchase_history.modal.insurance_order

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class InsuranceOrderPresenter(
    private val shopRepository: IShopRepository,
) : BaseMvpPresenter<IInsuranceOrderDialogFragment>() {

    /**
     * -1 means no id was set.
     */
    var orderId = -1L

    override fun onFirstViewAttach() {
        loadDetails()
    }

    private fun loadDetails() {
        shopRepository.getShopOrderDetails(orderId)
            .observeOnMainThread()
            .subscribe(viewState::showDetails, ::handleError)
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message on. Other failures send null.
        viewState.showError((throwable as? ClientException)?.message)
    }
}

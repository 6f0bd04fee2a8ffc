/*
 * Loads and updates the subscription modal for one service id and pushes the result to the dialog
 * view. serviceId must be set before the first view attach, because loadData runs then. While it
 * is null, every action is skipped. Each request stores the returned modal in modal before results
 * switch to the main thread, then shows it; each subscription is added to disposables. Failures go
 * through handleError.
 */
package ru.drarerex.market.ui.services_subscribe

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.repositories.ISubscriptionsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ServicesSubscribeDialogPresenter(
    private val subscriptionsRepository: ISubscriptionsRepository
) : BaseMvpPresenter<IServicesSubscribeDialogFragment>() {

    var serviceId: Long? = null
    /**
     * Latest modal from the server; null until the first load succeeds, and it decides what the
     * action button does.
     */
    private var modal: SubscriptionModal? = null

    private fun loadData() {
        serviceId?.let { serviceId ->
            subscriptionsRepository.getShopProductSubscriptionModal(serviceId)
                    .doOnSuccess {
                        modal = it
                    }
                    .observeOnMainThread()
                    .subscribe({ viewState.showData(it) }, ::handleError).putIn(disposables)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun processSubscribeClick() {
        serviceId?.let { serviceId ->
            if (modal != null && modal?.isSubscribed != true) {
                subscriptionsRepository.subscribeOnShopProduct(serviceId)
                        .doOnSuccess {
                            modal = it.modal
                        }
                        .observeOnMainThread()
                        .subscribe({ viewState.showData(it.modal) }, ::handleError).putIn(disposables)
            }
             else {
                 // Already subscribed or nothing loaded yet: the action button just closes the dialog
                 viewState.closeModal()
            }
        }
    }

    /**
     * This does not consult modal, so a request is sent whenever an id is set.
     */
    fun processUnsubscribeClick() {
        serviceId?.let { serviceId ->
            subscriptionsRepository.unsubscribeFromShopProduct(serviceId)
                    .doOnSuccess {
                        modal = it.modal
                    }
                    .observeOnMainThread()
                    .subscribe({ viewState.showData(it.modal) }, ::handleError).putIn(disposables)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException's message is shown to the user; any other error passes null to
        // the view.
        val message = if (throwable is ClientException) {
            throwable.message
        } else null

        viewState.showError(message)
    }
}

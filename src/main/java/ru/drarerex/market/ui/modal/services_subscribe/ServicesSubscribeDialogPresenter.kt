/*
 * Loads a service's subscription modal from the repository and toggles the subscription in
 * response to taps. Each request stores the returned modal in the modal field before the result
 * reaches the view, so later subscribe taps decide against the latest state. All subscriptions are
 * added to disposables, and failures go through handleError.
 */
package ru.drarerex.market.ui.modal.services_subscribe

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.repositories.ISubscriptionsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class ServicesSubscribeDialogPresenter(
    private val subscriptionsRepository: ISubscriptionsRepository
) : BasePresenter<IServicesSubscribeDialogFragment>() {

    private var modal: SubscriptionModal? = null
    private var serviceId: Long? = null

    override fun onExtras(extras: Bundle?) {
        // A null extras bundle leaves serviceId null, so every later request returns early;
        // Bundle.getLong yields 0 when the key is absent.
        serviceId = extras?.getLong("service_id")
    }

    override fun onCreate(mView: IServicesSubscribeDialogFragment?) {
        super.onCreate(mView)

        loadModal()
    }

    private fun loadModal() {
        // Relies on onExtras having set serviceId before onCreate; otherwise nothing is loaded.
        val serviceId = this.serviceId ?: return
        val single = subscriptionsRepository
            .getShopProductSubscriptionModal(serviceId)
            .doOnSuccess { modal = it }

        single.observeOnMainThread().subscribe(
            { mView?.showData(it!!) },
            ::handleError
        ).putIn(disposables)
    }

    fun processSubscribeClick() {
        val serviceId = this.serviceId ?: return

        // Subscribes only when the user is known to be unsubscribed; otherwise the button just closes the modal
        if (modal?.isSubscribed == false) {
            val single = subscriptionsRepository
                .subscribeOnShopProduct(serviceId)
                .doOnSuccess { modal = it.modal }

            single.observeOnMainThread().subscribe(
                { mView?.showData(it.modal) },
                ::handleError
            ).putIn(disposables)
        } else {
            mView?.closeModal()
        }
    }

    fun processUnsubscribeClick() {
        val serviceId = this.serviceId ?: return
        // Unlike subscribing, this request is sent regardless of the cached modal state.
        val single = subscriptionsRepository
            .unsubscribeFromShopProduct(serviceId)
            .doOnSuccess { modal = it.modal }

        single.observeOnMainThread().subscribe(
            { mView?.showData(it.modal) },
            ::handleError
        ).putIn(disposables)
    }

    private fun handleError(error: Throwable) {
        // Only a ClientException's message reaches the user; other errors pass null so the view
        // shows its own fallback text.
        mView?.showError(if (error is ClientException) error.message else null)
    }
}

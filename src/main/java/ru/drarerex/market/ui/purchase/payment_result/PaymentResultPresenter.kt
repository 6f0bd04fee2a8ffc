/*
 * Decides where the payment result data comes from and turns button taps into navigation commands.
 * The fragment sets id, subscriptionPaymentId and paymentResult in onCreate, before
 * onFirstViewAttach reads them to pick a source. Loaded data reaches the view through showData;
 * requests are added to disposables, and failures are ignored, leaving the screen unchanged.
 */
package ru.drarerex.market.ui.purchase.payment_result

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.PurchaseNavigationAction

class PaymentResultPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
    private val subscriptionRepository: ISubscriptionRepository
) : BaseMvpPresenter<IPaymentResultFragment>() {

    var id: Long? = null
    var subscriptionPaymentId: Long? = null
    var paymentResult: Information? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The order is paymentResult, then id, then subscriptionPaymentId. Each let returns Unit,
        // which is non-null, so the elvis chain stops at the first value present; with
        // paymentResult null and id 5, the order result loads and the subscription is never
        // queried.
        paymentResult?.let { paymentResult ->
            viewState.showData(paymentResult)
        } ?: id?.let {
            loadOrderData()
        } ?: subscriptionPaymentId?.let {
            loadSubscriptionPaymentData()
        }
    }

    private fun loadOrderData() {
        id?.let { id ->
            shopRepository.getPurchaseResult(id)
                .observeOnMainThread()
                .subscribe({ response ->
                    onDataLoaded(response)
                }, { })
                .putIn(disposables)
        }
    }

    /**
     * A response whose information is null shows nothing.
     */
    private fun loadSubscriptionPaymentData() {
        subscriptionPaymentId?.let { subscriptionPaymentId ->
            subscriptionRepository.paymentResult(subscriptionPaymentId)
                .observeOnMainThread()
                .subscribe({ response ->
                    response.information?.let { data ->
                        onDataLoaded(data)
                    }
                }, { })
                .putIn(disposables)
        }
    }

    private fun onDataLoaded(data: Information) {
        viewState.showData(data)
    }

    fun log() {
        // A null id is logged as the text null.
        analyticsManager.logEvent("open", "screen", "shop_payment_fin", id.toString())
    }

    fun processButtonClick(link: Link?) {
        // The analytics label is null when the link or its type is null.
        analyticsManager.logEvent("click", "button", "go_to", link?.type?.type, "shop_payment_fin")
        // BACK runs the activity's back handling, BACK_TO_START closes the purchase flow, and any
        // other link is passed on for processing; a null link does nothing after logging.
        when (link?.type) {
            LinkType.BACK -> viewState.processBack()
            LinkType.BACK_TO_START -> viewState.makeNavigationAction(PurchaseNavigationAction.Close)
            else -> link?.let { link -> viewState.makeNavigationAction(PurchaseNavigationAction.ProcessPurchaseResult(link)) }
        }
    }

    fun processCloseClick() {
        viewState.makeNavigationAction(PurchaseNavigationAction.Close)
    }
}

/*
 * Runs the payment confirmation screen for a cart. The caller sets cartId and confirmation before
 * the view first attaches. After that, the agreement checkboxes are tracked as 0 or 1 values keyed
 * by agreement name. The action click sends the cart id and that map through the repository. A
 * successful order stores its result and passes its return URL to the view, and
 * processPaymentResult later reads the stored order to show the success modal before going to the
 * dashboard.
 */
package ru.drarerex.save_time.ui.payment_confirm

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.SaveTimeAgreement
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeOrder
import ru.drarerex.core.model.network.SaveTimeAgreementLinkType
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimePaymentConfirmPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ISaveTimePaymentConfirmFragment>() {

    /**
     * These must be set before the first attach, because onFirstViewAttach reads confirmation only
     * once and later changes are not shown.
     */
    var cartId: Long? = null
    var confirmation: SaveTimeConfirmation? = null
    private var order: SaveTimeOrder? = null
    /**
     * Maps agreement name to 1 when checked and 0 when not, and is sent as-is with the order;
     * agreements sharing a name collapse into one entry.
     */
    private val checkBoxes = mutableMapOf<String, Int>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Every agreement starts at 0, so unticked agreements are still sent; for agreements named
        // a and b the map is {a=0, b=0}.
        confirmation?.agreements?.forEach { checkBoxes[it.name] = 0 }

        confirmation?.let {
            viewState.showData(it, checkBoxes)
        }
    }

    fun processActionClick() {
        // The event is only logged when cartId is set, but the order is still sent with a null
        // cartId.
        cartId?.let { analyticsManager.logEvent("click", "save_time_confirm", value = (it).toString()) }
        // Both result callbacks hide this progress indicator again.
        viewState.showActionProgress(true)

        saveTimeRepository.sendOrder(cartId, checkBoxes)
            .observeOnMainThread()
            .subscribe(::onOrderSendingSuccess, ::onOrderSendingError)
            .putIn(disposables)
    }

    private fun onOrderSendingSuccess(order: SaveTimeOrder) {
        // Kept so that processPaymentResult can show this order's success modal after payment.
        this.order = order
        viewState.showActionProgress(false)
        // With no return URL, nothing happens beyond hiding the progress indicator.
        order.returnUrl?.let {
            viewState.openTinkoff(it)
        }
    }

    private fun onOrderSendingError(throwable: Throwable) {
        viewState.showActionProgress(false)

        // There are three cases: a client error with a modal opens a dialog, a client error
        // without one shows its message, and any other error shows a null message.
        if (throwable is ClientException && throwable.modal != null) {
            throwable.modal?.let { viewState.showErrorDialog(ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null)) }
        } else if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    fun processLinkClick(item: SaveTimeAgreement, url: String) {
        // Links have the form "//key", so "//terms" looks up the key "terms" in the agreement's
        // links; the length check rules out an empty key.
        if (url.startsWith("//") && url.length >= 3) {
            val linkKey = url.substring(2)
            val linkData = item.links?.firstOrNull { it.key == linkKey }?.link
            // Only PAGE links that have a symname open regulations; any other link is ignored.
            if (linkData?.type == SaveTimeAgreementLinkType.PAGE) {
                linkData.symname?.let { viewState.openRegulations(it) }
            }
        }
    }

    fun processPaymentResult(isSuccess: Boolean) {
        if (isSuccess) {
            order?.successModal?.let {
                viewState.showPaymentSuccess(it)
            }
        }
        // The dashboard opens whatever the payment outcome, after the success modal if there is
        // one.
        viewState.openDashboard()
    }

    fun log() {
        cartId?.let { analyticsManager.logEvent("open_screen", "save_time_confirm", value = (it).toString()) }
    }

    fun processCheckBoxClick(item: SaveTimeAgreement, isChecked: Boolean) {
        checkBoxes[item.name] = if (isChecked) 1 else 0
    }
}

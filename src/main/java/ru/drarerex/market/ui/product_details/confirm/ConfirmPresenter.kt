/*
 * Runs the payment for one product in a fixed order of steps. processActionClick asks the
 * repository to confirm the payment for productId. If the reply has YooKassa data, the order id is
 * stored and the view starts tokenization; otherwise the returned modal is shown as the result.
 * The tokenization activity result goes to processOrderPayment, which sends the token and a method
 * string. A confirmation URL in that reply opens 3-D Secure, and its OK result triggers a status
 * request that ends in setResult. Every request is added to disposables and sends its failures to
 * handleError.
 */
package ru.drarerex.market.ui.product_details.confirm

import android.app.Activity
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.OrderPaymentProcessingResult
import ru.drarerex.core.model.network.PaymentConfirm
import ru.drarerex.core.model.network.PaymentStatusResult
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.ui.product_details.success.PaymentResultDialogFragment
import ru.yoomoney.sdk.kassa.payments.Checkout
import ru.yoomoney.sdk.kassa.payments.TokenizationResult
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType

class ConfirmPresenter(
    private val shopRepository: IShopRepository
) : BaseMvpPresenter<IConfirmFragment>() {

    /**
     * Must be set before processActionClick; while it is null the click does nothing and no
     * progress is shown.
     */
    var productId: Long? = null
    /**
     * Shown only if set before the first view attaches; its roubles value is also sent with the
     * confirm request.
     */
    var confirmation: NextStepConfirmation? = null

    /**
     * Set only from the first response, and both later steps return silently while it is null, so
     * they cannot run before onPaymentDataLoaded has stored an order id.
     */
    private var productOrderId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        confirmation?.let {
            viewState.showData(it)
        }
    }

    fun processActionClick() {
        val productId = productId ?: return

        // Null whenever confirmation or its roubles is null, and is passed on to the repository as
        // null.
        val date = confirmation?.roubles?.let { confirmation?.roubles?.value }

        // Progress stays on across all the network and activity steps until one of the handlers
        // below turns it off.
        viewState.showActionProgress(true)

        shopRepository.confirmProductPayment(productId, date)
            .observeOnMainThread()
            .subscribe(::onPaymentDataLoaded, ::handleError)
            .putIn(disposables)
    }

    private fun onPaymentDataLoaded(data: PaymentConfirm) {
        if (data.yookassa != null) {
            productOrderId = data.yookassa?.order?.id

            // Progress is left on here; processYandexTokenizeResult hides it if tokenization is
            // cancelled or returns no data.
            viewState.startYooKassaTokenize(data.yookassa)
        } else {
            viewState.showActionProgress(false)
            viewState.setResult(modal = data.modal)
        }
    }

    private fun processOrderPayment(tokenizationResult: TokenizationResult) {
        val orderId = productOrderId ?: return

        // Maps the SDK method type to the string sent to the server; any other type, for example a
        // future enum value, sends an empty string.
        val type = when(tokenizationResult.paymentMethodType) {
            PaymentMethodType.YOO_MONEY -> "yoo_money"
            PaymentMethodType.GOOGLE_PAY -> "google_pay"
            PaymentMethodType.BANK_CARD -> "bank_card"
            PaymentMethodType.SBERBANK -> "sberbank"
            else -> ""
        }

        shopRepository.processProductOrderPayment(
            orderId,
            tokenizationResult.paymentToken,
            type
        )
            .observeOnMainThread()
            .subscribe(::onOrderProcessingSuccess, ::handleError)
            .putIn(disposables)
    }

    private fun onOrderProcessingSuccess(result: OrderPaymentProcessingResult) {
        val confirmationURL = result.confirmationURL
        val modal = result.modal

        // A confirmation URL takes priority over a modal. If both are null, only progress is hidden.
        if (confirmationURL != null) {
            // Progress stays on while the 3-D Secure page is open; processYandex3DSecureResult or
            // the status step hides it afterwards.
            viewState?.openYandex3DSecure(confirmationURL)
        } else if (modal != null) {
            viewState.showActionProgress(false)
            viewState?.setResult(modal)
        } else {
            viewState.showActionProgress(false)
        }
    }

    private fun confirmOrderPayment() {
        val orderId = productOrderId ?: return

        shopRepository.statusProductOrderPayment(orderId)
            .observeOnMainThread()
            .subscribe(::onOrderStatusLoaded, ::handleError)
            .putIn(disposables)
    }

    /**
     * A null result still ends the flow, with setResult(null) and progress hidden.
     */
    private fun onOrderStatusLoaded(data: PaymentStatusResult?) {
        viewState.showActionProgress(false)
        viewState.setResult(modal = data?.modal)
    }

    // Client errors with a modal open the result dialog; other client errors show their message
    private fun handleError(throwable: Throwable) {
        val clientException = throwable as? ClientException

        if (clientException != null && clientException.modal != null) {
            // the result modal's button has no ErrorModal form
            val modal = clientException.modal ?: return
            // The dialog gets a new ErrorModal made from the modal's title, body, icon and button
            // label, with the last argument null.
            viewState.showDialog(PaymentResultDialogFragment.newInstance(ErrorModal(modal.title, modal.body, modal.icon, modal.btnLabel, null)))
        } else if (clientException != null) {
            viewState.showError(throwable.message)
        }

        // Runs on every error path, so a throwable that is not a ClientException only hides
        // progress and shows nothing else.
        viewState.showActionProgress(false)
    }

    /**
     * Only RESULT_OK with intent data moves on to the order payment; a cancel or an empty intent
     * stops the flow here.
     */
    fun processYandexTokenizeResult(activityResult: ActivityResult) {
        when(activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val data = activityResult.data

                if (data != null) {
                    processOrderPayment(
                        tokenizationResult = Checkout.createTokenizationResult(data)
                    )
                } else {
                    viewState.showActionProgress(false)
                }
            }
            else -> {
                viewState.showActionProgress(false)
            }
        }
    }

    fun processYandex3DSecureResult(activityResult: ActivityResult) {
        when(activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // An OK result starts only a status request, and the final result comes from
                // onOrderStatusLoaded.
                confirmOrderPayment()
            }
            else -> {
                viewState.showActionProgress(false)
            }
        }
    }
}

/*
 * Drives a payment confirmation screen: it shows either a combination or a confirmation, lets the
 * user choose a share of the price from a range, sends the purchase and routes to a result screen.
 * Typed range input goes through a subject that shakes the field at once on bad input and applies
 * the value only after 300 ms of quiet, while seekbar moves apply immediately. A purchase reply
 * either opens the YooKassa web flow, keeping the order id for when it returns, or loads the
 * result at once. The caller sets id, combination or confirmation before the first view attach.
 */
package ru.drarerex.market.ui.purchase.payment

import android.app.Activity
import androidx.activity.result.ActivityResult
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.CurrenciesType
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.ProductInformation
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.PurchaseNavigationAction
import ru.drarerex.market.ui.payment_error.PaymentErrorDialogFragment
import ru.drarerex.market.ui.purchase.payment_result.PaymentResultFragment

class PaymentPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IPaymentFragment>() {

    /**
     * Set from outside before the view attaches. When both combination and confirmation are set,
     * combination is the one shown and used.
     */
    var id: Long? = null
    var combination: NextStepCombination? = null
    var confirmation: NextStepConfirmation? = null

    var paymentMethod: String? = null
    /**
     * Part of the new price covered by the range; processActionClick sends price minus this value.
     */
    var progress: Int? = null

    /**
     * Set only when the YooKassa flow is opened, and read when its web view result comes back.
     */
    private var productOrderId: Long? = null

    private val progressUpdatesSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Latest typed text that the debounce may not have applied yet. It is cleared once applied by
     * a click or replaced by a seekbar move.
     */
    private var pendingRangeInput: String? = null

    /**
     * The shake check in doOnNext runs on every keystroke before the debounce, so feedback is
     * immediate even though the value is applied later.
     */
    private fun listenProgressUpdates() {
        progressUpdatesSubject
            // shakes the range on input that is not a number or above the maximum
            .doOnNext { i ->
                val progressOrNull = i.toIntOrNull()
                if (progressOrNull != null) {
                    // With no combination or range, the maximum falls back to 0, so any positive
                    // number shakes. With max 500, "600" shakes, while "-5" and "500" do not.
                    if (progressOrNull > combination?.range?.max ?: 0) {
                        viewState.startShake()
                    }
                } else {
                    viewState.startShake()
                }
            }
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .subscribe(
                { i -> onChangeProgress(i) },
                { ignored -> Unit }
            )
            .putIn(disposables)
    }

    /**
     * Checks run in order: result information from a ClientException opens the result screen, then
     * a modal opens a dialog, then the exception message is shown. Any other error shows an empty
     * message.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showLoadingState(LoadingState.ERROR)

        val clientException = throwable as? ClientException
        val information = clientException?.getResponse<ProductInformation>()?.information
        val modal = clientException?.modal

        if (information != null) {
            // Only non-success results get a back stack entry.
            viewState.makeNavigationAction(
                PurchaseNavigationAction.PushFragment(
                    PaymentResultFragment.newInstance(null, information, null),
                    addToBackStack = information.type != InformationType.SUCCESS,
                )
            )
        } else if (modal != null) {
            viewState.showDialog(PaymentErrorDialogFragment.newInstance(modal))
        } else if (throwable is ClientException) {
            viewState.showError(throwable.message.orEmpty())
        } else {
            viewState.showError("")
        }
    }

    private fun loadResult(id: Long) {
        viewState.showLoadingState(LoadingState.LOADING)

        shopRepository.getPurchaseResult(id)
            .observeOnMainThread()
            .subscribe(::onResultLoaded, ::onResultError)
            .putIn(disposables)
    }

    /**
     * Clamps text to a value: blank gives 0, text that is not a number gives 0, and above the
     * maximum gives the maximum. With max 500, "700" gives 500 and "abc" gives 0.
     */
    private fun onChangeProgress(progress: String) {
        if (progress.isBlank()) {
            this.progress = 0
        } else {
            if (progress.toIntOrNull() ?: 0 > combination?.range?.max ?: 0) {
                this.progress = combination?.range?.max
            } else {
                this.progress = progress.toIntOrNull() ?: 0
            }
        }
        // The view is updated only when the range has a currency.
        this.combination?.range?.currency?.let {
            viewState.showCurrentProgress(this.progress ?: 0, this.combination?.price?.new ?: 0, it)
        }
    }

    private fun onProcessResult(data: NextStep) {
        viewState.showLoadingState(LoadingState.NONE)

        // The web flow is opened only when an order id comes with it. An order id alone loads the
        // result directly, and with neither, only the loading state is cleared.
        if (data.yookassa != null && data.orderId != null) {
            productOrderId = data.orderId
            viewState.openYooKassa(
                data.yookassa?.confirmationUrl.orEmpty(),
                ArrayList(data.yookassa?.successUrls ?: listOf()),
                ArrayList(data.yookassa?.returnUrls ?: listOf())
            )
        } else if (data.orderId != null) {
            loadResult(data.orderId!!)
        }
    }

    private fun onResultError(throwable: Throwable) {
        viewState.showLoadingState(LoadingState.ERROR)
    }

    private fun onResultLoaded(data: Information) {
        viewState.showLoadingState(LoadingState.NONE)
        viewState.makeNavigationAction(
            PurchaseNavigationAction.PushFragment(
                PaymentResultFragment.newInstance(null, data, null),
                addToBackStack = data.type != InformationType.SUCCESS,
            )
        )
    }

    /**
     * When id is unset, the value sent is the text "null".
     */
    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "shop_product_confirm",
            value = this.id.toString()
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        listenProgressUpdates()

        // A payment method already set from outside is kept. The range starts at its maximum, so
        // by default the whole range is applied.
        if (combination != null) {
            if (paymentMethod == null) paymentMethod = combination?.paymentMethod
            viewState.showCombination(combination!!)
            progress = combination?.range?.max
            combination?.range?.currency?.let {
                viewState.showCurrentProgress(progress ?: 0, combination?.price?.new ?: 0, it)
            }
        } else if (confirmation != null) {
            if (paymentMethod == null) paymentMethod = confirmation?.paymentMethod
            viewState.showConfirmation(confirmation!!)
        }
    }

    fun processActionClick() {
        if (combination != null) {
            analyticsManager.logEvent(
                action = "click",
                category = "button",
                label = "confirm",
                value = combination?.paymentMethod ?: "",
                screen = "shop_product_confirm"
            )
        } else if (confirmation != null) {
            analyticsManager.logEvent(
                action = "click",
                category = "button",
                label = "confirm",
                value = confirmation?.paymentMethod ?: "",
                screen = "shop_product_confirm"
            )
        }

        // Analytics above are logged even when id is null, but no purchase is sent then.
        if (id != null) {
            viewState.showLoadingState(LoadingState.LOADING)

            // Applies typed text whose debounce has not fired yet, so a click made within 300 ms
            // of typing still uses it.
            pendingRangeInput?.let { onChangeProgress(it) }
            pendingRangeInput = null
            // Example: new price 1000 and progress 300 send an amount of 700.
            val amount = (combination?.price?.new ?: 0) - (progress ?: 0)
            shopRepository.processPurchase(id!!, amount, paymentMethod.orEmpty())
                .observeOnMainThread()
                .subscribe(::onProcessResult, ::handleError)
                .putIn(disposables)
        }
    }

    fun processRangeInput(progress: String) {
        pendingRangeInput = progress
        progressUpdatesSubject.onNext(progress)
    }

    /**
     * Ending the shake clears the error style. Starting it, below, sets the error style.
     */
    fun processRangeShakeAnimationEnded() {
        viewState.showRangeSate(
            isBonus = combination?.range?.currency == CurrenciesType.BONUS,
            isError = false
        )
    }

    fun processRangeShakeAnimationStarted() {
        viewState.showRangeSate(
            isBonus = combination?.range?.currency == CurrenciesType.BONUS,
            isError = true
        )
    }

    /**
     * Clearing the pending text stops a click from applying older typed input over this seekbar
     * value.
     */
    fun processSeekbarChange(progress: Int) {
        pendingRangeInput = null
        this.progress = progress
        this.combination?.range?.currency?.let {
            viewState.showCurrentProgress(this.progress ?: 0, this.combination?.price?.new ?: 0, it)
        }
    }

    fun processYooKassaWebViewResult(activityResult: ActivityResult) {
        // A result is loaded only for RESULT_OK and only when onProcessResult has stored an order
        // id.
        if (activityResult.resultCode == Activity.RESULT_OK && productOrderId != null) {
            loadResult(productOrderId!!)
        }
    }
}

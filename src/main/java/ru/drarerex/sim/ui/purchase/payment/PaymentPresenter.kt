/*
 * Drives a payment screen where the user enters a rouble amount and chooses how many bonuses to
 * spend from it. onFirstViewAttach starts a debounced stream for range text input, then loads the
 * payment step. onDataLoaded seeds the limits and values that processReplenishInput,
 * processSeekbarChange and onChangeProgress keep clamped. processActionClick sends the split to
 * the repository; onPaymentProcessed keeps the order id and opens the payment page, and
 * processYooKassaWebViewResult uses that id to fetch the result and push the result screen.
 * Repository callbacks are observed on the main thread and their subscriptions are kept in
 * disposables.
 */
package ru.drarerex.sim.ui.purchase.payment

import android.app.Activity
import androidx.activity.result.ActivityResult
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SimPayment
import ru.drarerex.core.model.network.SimPaymentError
import ru.drarerex.core.model.network.SimPaymentNextStep
import ru.drarerex.core.model.network.SimPaymentProcess
import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.PurchaseNavigationAction
import ru.drarerex.sim.ui.purchase.payment_result.PaymentResultFragment

class PaymentPresenter(private val simRepository: ISimRepository) : BaseMvpPresenter<IPaymentFragment>() {

    /**
     * Carries raw text from processRangeInput so that listenProgressUpdates can debounce it before
     * clamping.
     */
    private val rangeUpdatesSubject = PublishSubject.create<String>()

    /**
     * Upper bound for bonuses at the current rouble amount, never above maxBonusesLimit;
     * maxBonusesLimit is the server maximum from the loaded payment.
     */
    private var currentMaxBonusesLimit = 0
    private var maxBonusesLimit = 0
    private var roubles: Int? = null
    private var minRoubles = 0
    private var bonuses: Int? = null
    private var payment: SimPayment? = null
    private var orderId: Long? = null
    /**
     * Message for the amount field taken from a failed payment call; cleared on every amount edit.
     */
    private var amountError = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        listenProgressUpdates()
        loadData()
    }

    private fun listenProgressUpdates() {
        // With a 250 ms debounce, only the last value entered before a quiet pause reaches
        // onChangeProgress.
        rangeUpdatesSubject
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .subscribe(
                {
                    onChangeProgress(it)
                },
                {
                    // errors of the range updates are ignored
                }
            )
            .putIn(disposables)
    }

    private fun onChangeProgress(progress: String) {
        // Non-numeric text counts as zero for the limit checks.
        val bonusesBefore = progress.toIntOrNull() ?: 0

        // Bonuses are capped both by the current limit and by roubles minus minRoubles. Example:
        // roubles 500, minRoubles 100, limit 300 and input 450 give min(300, 400) = 300; roubles
        // 300 with input 250 exceeds only 200, giving 200.
        bonuses = if (bonusesBefore > currentMaxBonusesLimit || bonusesBefore > (roubles ?: 0) - minRoubles) {
            // The shake signals a clamped value; it is skipped when bonuses are unavailable or the
            // input equals the full rouble amount.
            if (payment?.bonuses?.available == true && bonusesBefore != roubles ?: 0) {
                viewState.startShake()
            }

            if (bonusesBefore > currentMaxBonusesLimit) {
                minOf(currentMaxBonusesLimit, ((roubles ?: 0) - minRoubles).coerceAtLeast(0))
            } else {
                ((roubles ?: 0) - minRoubles).coerceAtLeast(0)
            }
        } else {
            // Within limits the text is parsed again, so non-numeric text leaves bonuses null.
            progress.toIntOrNull()
        }

        viewState.showCurrentProgress(bonuses, roubles, currentMaxBonusesLimit)
    }

    private fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        simRepository
            .getSimPaymentNextStep()
            .observeOnMainThread()
            .subscribe(this::onDataLoaded, this::onNextStepHandlerError)
            .putIn(disposables)
    }

    private fun loadResult(id: Long) {
        simRepository
            .getPaymentOrderResult(id)
            .observeOnMainThread()
            .subscribe(this::onResultLoaded, this::onResultError)
            .putIn(disposables)
    }

    internal fun onDataLoaded(data: SimPaymentNextStep) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        payment = data.payment
        // Missing fields fall back to zero, which leaves the bonus limits at zero.
        minRoubles = payment?.amount?.minRoubles ?: 0
        maxBonusesLimit = payment?.bonuses?.max ?: 0
        currentMaxBonusesLimit = maxBonusesLimit

        // Re-shows any amount error kept from an earlier failed payment.
        viewState.showReplenishError(amountError, payment?.amount?.note ?: "")
        payment?.let {
            viewState.showData(it)
        }

        roubles = payment?.amount?.value ?: 0
        bonuses = payment?.bonuses?.value ?: 0
    }

    internal fun onNextStepHandlerError(throwable: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR, if (throwable is ClientException) throwable.message else null)
    }

    internal fun onPaymentProcessed(data: SimPaymentProcess) {
        viewState.showActionLoadingState(LoadingState.NONE)

        orderId = data.orderId
        viewState.openYooKassa(data.yookassa)
    }

    internal fun onPaymentProcessHandlerError(throwable: Throwable) {
        viewState.showActionLoadingState(LoadingState.ERROR)

        if (throwable is ClientException) {
            // A client error can carry a payment information body, which goes straight to the
            // result screen, or field errors, of which only the first amount message is kept.
            val information = (throwable.getResponse<SimPaymentError>())?.information
            amountError = throwable.errors.find { it.key == "amount" }?.descriptions?.firstOrNull()?.message ?: ""

            information?.let {
                viewState.makeNavigationAction(PurchaseNavigationAction.PushFragment(PaymentResultFragment.newInstance(it)))
            } ?: run {
                if (amountError.isNotBlank()) {
                    viewState.showReplenishError(amountError, payment?.amount?.note ?: "")
                } else {
                    viewState.showError(throwable.message)
                }
            }
        } else {
            viewState.showError(null)
        }
    }

    internal fun onResultLoaded(data: SimPaymentResult) {
        viewState.showActionLoadingState(LoadingState.NONE)

        viewState.makeNavigationAction(PurchaseNavigationAction.PushFragment(PaymentResultFragment.newInstance(data)))
    }

    internal fun onResultError(throwable: Throwable) {
        viewState.showActionLoadingState(LoadingState.ERROR)
    }

    fun processActionClick() {
        viewState.showActionLoadingState(LoadingState.LOADING)

        // The total roubles are split into the part paid in money and the part paid with bonuses;
        // 500 roubles with 120 bonuses sends 380 and 120.
        val rubles = roubles ?: 0
        val bonuses = bonuses ?: 0

        simRepository
            .processPayment(
                rubles - bonuses,
                bonuses,
            )
            .observeOnMainThread()
            .subscribe(this::onPaymentProcessed, this::onPaymentProcessHandlerError)
            .putIn(disposables)
    }

    fun processSeekbarChange(progress: Int) {
        // Seekbar values are stored without the clamping that onChangeProgress applies.
        bonuses = progress
        viewState.showCurrentProgress(bonuses, roubles, currentMaxBonusesLimit)
    }

    fun processLinkClick(url: String) {
        // The first two characters of the url are dropped to get the key matched against the
        // agreement links; with no match or no payment nothing happens.
        val linkKey = url.substring(2)
        val link = payment?.agreement?.links?.firstOrNull { it.key == linkKey }?.link ?: return

        // Page links open regulations by symname, so a page link without a symname does nothing.
        if (link.type == LinkType.PAGE) {
            link.symname?.let {
                viewState.openRegulations(it)
            }
        } else {
            viewState.makeNavigationAction(PurchaseNavigationAction.ProcessPurchaseResult(link))
        }
    }

    fun processMessageClick() {
        payment?.message?.link?.let {
            viewState.makeNavigationAction(PurchaseNavigationAction.ProcessOpenLink(it))
        }
    }

    fun processReplenishInput(input: String) {
        val rublesValue = input.toIntOrNull()

        amountError = ""
        roubles = rublesValue
        (rublesValue ?: 0).let {
            if (bonuses != null && it <= (bonuses ?: 0)) {
                bonuses = (it - minRoubles).coerceAtLeast(0)
            }
        }
        currentMaxBonusesLimit = (rublesValue ?: 0).let {
            (it - minRoubles).coerceAtMost(maxBonusesLimit).coerceAtLeast(0)
        }
        viewState.showReplenish(roubles)
        viewState.showReplenishError(amountError, payment?.amount?.note ?: "")
        viewState.showCurrentProgress(bonuses, roubles, currentMaxBonusesLimit)
    }

    fun processYooKassaWebViewResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Only a successful web result with an order id stored by onPaymentProcessed fetches
            // the result.
            orderId?.let {
                loadResult(it)
            }
        }
    }

    fun processRetryClick() {
        loadData()
    }

    fun processRangeInput(input: String) {
        rangeUpdatesSubject.onNext(input)
    }
}

/*
 * Drives a coupon card screen. It loads the coupon once on first view attach, shows it, and counts
 * down to its endAt while the timer runs. An action click logs an analytics event and asks the
 * shop repository for the next payment step. The reply opens YooKassa, a payment-methods dialog or
 * the purchase screen. A method chosen in that dialog comes back through processDialogResult and
 * repeats the request with that method. The ids saved from a YooKassa step are reused when its web
 * view returns. The other click handlers read the loaded coupon and turn its fields into view
 * commands.
 */
package ru.drarerex.market.ui.coupon_card

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.ActivityResult
import java.util.concurrent.TimeUnit
import kotlin.math.max
import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Coupon
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core.model.network.ProductInformation
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.ui.map.MapFragment
import ru.drarerex.market.ui.payment_error.PaymentErrorDialogFragment
import ru.drarerex.market.ui.payment_methods.PaymentMethodsDialogFragment

@InjectViewState
class CouponCardPresenter(
    private val couponsRepository: ICouponsRepository,
    private val shopRepository: IShopRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ICouponCardFragment>() {

    /**
     * Null until a details load succeeds; the coupon-based click handlers do nothing while it is
     * null.
     */
    private var coupon: Coupon? = null
    /**
     * Must be set before the first view attach; while it is null, loadData and getNextStep return
     * without doing anything.
     */
    var id: Long? = null

    /**
     * Written only when a next step carries yookassa data, and read when the YooKassa web view
     * returns OK.
     */
    private var productOrderId: Long? = null
    private var subscriptionPaymentId: Long? = null

    /**
     * Kept so destroyTimer can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null

    /**
     * Acts only on RESULT_OK; a missing intent or a missing "link" extra leaves navigation
     * unchanged.
     */
    fun processPurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33 introduced the typed getter
            val link = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("link", Link::class.java)
                } else {
                    intent.getParcelableExtra<Link>("link")
                }
            }
            link?.let {
                viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
            }
        }
    }

    fun processYooKassaWebViewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Opens the purchase screen with only the saved order and subscription payment ids;
            // either may be null if no YooKassa step was loaded.
            viewState.openPurchase(null, null, null, null, productOrderId, null, subscriptionPaymentId)
        }
    }

    /**
     * paymentMethod is null for a plain action click and holds the chosen method's text after the
     * dialog. It is passed on so onNextStepLoaded can forward it to the purchase screen.
     */
    private fun getNextStep(paymentMethod: String? = null) {
        id?.let { id ->
            viewState.showActionLoadingState(LoadingState.LOADING)
            shopRepository.getProductPaymentNextStep(
                productId = id,
                paymentMethod = paymentMethod
            )
                .observeOnMainThread()
                .subscribe(
                    { onNextStepLoaded(it, paymentMethod) },
                    { handleError(it) }
                ).putIn(disposables)
        }
    }

    /**
     * Checked in order: ProductInformation in a ClientException body opens the purchase screen,
     * then a modal shows the error dialog, then the ClientException message is shown. Any other
     * error shows a null message.
     */
    private fun handleError(error: Throwable) {
        viewState.showActionLoadingState(LoadingState.ERROR)

        val exception = error as? ClientException
        val response = exception?.getResponse<ProductInformation>()
        val information = response?.information
        val modal = exception?.modal
        if (information != null) {
            viewState.openPurchase(null, null, null, null, null, information, null)
        } else if (modal != null) {
            viewState.showDialog(PaymentErrorDialogFragment.newInstance(modal))
        } else if (exception != null) {
            viewState.showError(error.message)
        } else {
            viewState.showError(null)
        }
    }

    private fun loadData() {
        id?.let { id ->
            viewState.showMetadataLoadingState(LoadingState.LOADING, null)
            couponsRepository.getCouponDetails(id)
                .observeOnMainThread()
                .subscribe(
                    { onCouponLoaded(it) },
                    { onCouponsError(it) }
                ).putIn(disposables)
        }
    }

    /**
     * A null coupon still clears the loading state, shows no data, and clears the timer view.
     */
    private fun onCouponLoaded(coupon: Coupon?) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        this.coupon = coupon

        coupon?.let { viewState.showData(it) }

        // The timer starts only when endAt is set; otherwise the timer view is cleared.
        if (this.coupon?.endAt != null) {
            startTimer()
        } else {
            viewState.bindTimer(null, null, null)
        }
    }

    /**
     * Only ClientException messages reach the view; other errors pass null.
     */
    private fun onCouponsError(error: Throwable) {
        val message = if (error is ClientException) {
            error.message
        } else {
            null
        }

        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    /**
     * Branches are tried in order: yookassa, paymentMethods, combination or confirmation, then a
     * direct purchase with the order id. A step with both yookassa and paymentMethods opens only
     * YooKassa.
     */
    private fun onNextStepLoaded(nextStep: NextStep, paymentMethod: String?) {
        id?.let { id ->
            viewState.showActionLoadingState(LoadingState.NONE)

            if (nextStep.yookassa != null) {
                // Saved for processYooKassaWebViewResult, which runs after the web view closes.
                productOrderId = nextStep.orderId
                subscriptionPaymentId = nextStep.subscriptionPaymentId

                nextStep.yookassa?.let { yooKassa ->
                    viewState.openYooKassa(
                        yooKassa.confirmationUrl,
                        ArrayList(yooKassa.successUrls.orEmpty()),
                        ArrayList(yooKassa.returnUrls.orEmpty())
                    )
                }
            } else if (nextStep.paymentMethods != null) {
                viewState.showDialog(PaymentMethodsDialogFragment.newInstance(nextStep.paymentMethods!!))
            } else if (nextStep.combination != null || nextStep.confirmation != null) {
                viewState.openPurchase(id, nextStep.combination, nextStep.confirmation, paymentMethod, null, null, null)
            } else {
                viewState.openPurchase(id, null, null, null, nextStep.orderId, null, nextStep.subscriptionPaymentId)
            }
        }
    }

    private fun startTimer() {
        coupon?.endAt?.let { endAt ->
            endAt.parseDate(DatePattern.PATTERN_DEFAULT)?.let { remainingDate ->
                val millisInFuture = remainingDate.time - System.currentTimeMillis()
                val countDownInterval = TimeUnit.SECONDS.toMillis(1)

                timer = object : CountDownTimer(millisInFuture, countDownInterval) {
                    override fun onFinish() {
                        viewState.bindTimer(null, null, null)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Clamped so the division below never yields negative parts.
                        val time = max(0L, millisUntilFinished)

                        // For example, 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1
                        // hour, then 61,000 ms gives 1 minute; seconds are dropped.
                        val days = (time / TimeUnit.DAYS.toMillis(1)).toInt()
                        val hours = ((time % TimeUnit.DAYS.toMillis(1)) / TimeUnit.HOURS.toMillis(1)).toInt()
                        val minutes = ((time % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(1)).toInt()

                        viewState.bindTimer(days, hours, minutes)
                    }

                }.start()
            }
        }
    }

    /**
     * Stops further onTick and onFinish calls to the view. Clearing the field lets a later
     * startTimer store a fresh timer.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Loading here runs once per presenter, so a reattached view gets its state without a second
     * request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
    }

    /**
     * When id is unset, the value sent is "null".
     */
    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "shop_product",
            id.toString()
        )
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "get",
            id.toString(),
            "shop_product"
        )

        getNextStep()
    }

    fun processDialogResult(requestKey: String, bundle: Bundle) {
        // Only the payment-method request key is handled; an empty bundle is ignored.
        if (requestKey == "choice_payment_method") {
            if (!bundle.isEmpty) {
                // API 33 introduced the typed getter
                val paymentMethod = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("payment_method", GorodPaymentMethodType::class.java)
                } else {
                    bundle.getSerializable("payment_method") as? GorodPaymentMethodType
                }
                // The method's text is sent as the payment method, repeating the next-step
                // request.
                paymentMethod?.let { getNextStep(it.text) }
            }
        }
    }

    fun processLinkClick(url: String) {
        viewState.openLinkInBrowser(url)
    }

    fun processMapClick() {
        coupon?.address?.let {
            // The map opens only when hasMap is exactly true, and it is keyed by the coupon id.
            if (it.hasMap == true) {
                coupon?.let { coupon ->
                    viewState.makeNavigationAction(MainNavigationAction.PushFragment(
                        MapFragment.newInstance(coupon.id)
                    ))
                }
            }
        }
    }

    fun processMessageClick() {
        coupon?.message?.let {
            it.link?.let { link ->
                viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }
        }
    }

    fun processPartnerClick() {
        coupon?.partner?.id?.let { partnerId ->
            if (coupon?.partner?.available == true) {
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(
                    offersRouter.getPartnerCardFragment(partnerId)
                ))
            }
        }
    }

    fun processPhoneClick() {
        coupon?.contacts?.phone?.let { viewState.openDial(it) }
    }

    fun processRetryClick() {
        loadData()
    }

    fun processSiteClick() {
        coupon?.contacts?.siteLink?.url?.let { viewState.openLinkInBrowser(it) }
    }

    fun processTermsLinkClick(url: String) {
        // The suffix check is case-sensitive, so a URL ending in ".PDF" opens in the browser.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openLinkInBrowser(url)
        }
    }
}

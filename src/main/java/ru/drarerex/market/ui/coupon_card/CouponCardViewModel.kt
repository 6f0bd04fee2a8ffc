/*
 * View model for a coupon detail screen. On creation it subscribes to favourite changes and then
 * loads the coupon, which may trigger a paged load of related coupons and a countdown to the
 * coupon's end time. Screen state is published through LiveData fields, and one-shot commands
 * (navigation, dialogs, links, payment screens, errors) go out as SingleLiveEvent values for the
 * UI to consume. Purchases run through getNextStep, which either opens the YooKassa payment
 * screen, asks for a payment method, or opens the purchase screen. The dialog and activity result
 * handlers feed back into that flow, using order ids stored between the calls.
 */
package ru.drarerex.market.ui.coupon_card

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.ActivityResult
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PurchaseData
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Coupon
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core.model.network.ProductInformation
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.toTimer
import ru.drarerex.market.model.CouponsData
import ru.drarerex.market.model.CouponsPair
import ru.drarerex.market.ui.map.MapFragment
import ru.drarerex.market.ui.payment_error.PaymentErrorDialogFragment
import ru.drarerex.market.ui.payment_methods.PaymentMethodsDialogFragment

class CouponCardViewModel(
    private val id: Long,
    private val couponsRepository: ICouponsRepository,
    private val shopRepository: IShopRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
    private val helpRouter: IHelpRouter,
) : ViewModel() {

    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    val makeNavigationAction: LiveData<MainNavigationAction> = _makeNavigationActionEvent

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState

    private val _coupon = MutableLiveData<Coupon>()
    val coupon: LiveData<Coupon> = _coupon

    private val _coupons = MutableLiveData<CouponsData>()
    val coupons: LiveData<CouponsData> = _coupons

    private val _favourite = MutableLiveData<Boolean>()
    val favourite: LiveData<Boolean> = _favourite

    private val _timerData = MutableLiveData<Timer?>()
    val timerData: LiveData<Timer?> = _timerData

    private val _openDialogEvent = SingleLiveEvent<DialogFragment>()
    val openDialogEvent: LiveData<DialogFragment> = _openDialogEvent

    private val _openLinkInBrowserEvent = SingleLiveEvent<String>()
    val openLinkInBrowserEvent: LiveData<String> = _openLinkInBrowserEvent

    private val _openDialEvent = SingleLiveEvent<String>()
    val openDialEvent: LiveData<String> = _openDialEvent

    private val _shareEvent = SingleLiveEvent<String>()
    val shareEvent: LiveData<String> = _shareEvent

    private val _openYooKassaEvent =
        SingleLiveEvent<Triple<String?, ArrayList<String>, ArrayList<String>>>()
    val openYooKassaEvent: LiveData<Triple<String?, ArrayList<String>, ArrayList<String>>> =
        _openYooKassaEvent

    private val _openPurchaseEvent = SingleLiveEvent<PurchaseData>()
    val openPurchaseEvent: LiveData<PurchaseData> = _openPurchaseEvent

    private val _errorEvent = SingleLiveEvent<String?>()
    val errorEvent: LiveData<String?> = _errorEvent

    /**
     * Countdown for the coupon's end time, held so destroyTimer can cancel it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Paging cursor for related coupons: the id of the last coupon received so far, sent with the
     * next request.
     */
    private var lastCouponId: Long? = null
    /**
     * Set only by the YooKassa branch of getNextStep and read back in processYooKassaWebViewResult
     * once the payment screen returns.
     */
    private var subscriptionPaymentId: Long? = null
    private var productOrderId: Long? = null

    /**
     * The favourites subscription starts before loading, so favourite changes that arrive while
     * details are loading are not missed.
     */
    init {
        listenCouponFavorites()
        loadData()
    }

    /**
     * Asks the shop repository what the purchase flow needs next for this coupon. The branches are
     * checked in priority order: yookassa, then paymentMethods, then combination/confirmation,
     * then plain order ids. paymentMethod is null on the first attempt and carries the chosen
     * method when called from processDialogResult.
     */
    private fun getNextStep(paymentMethod: String? = null) {
        _actionLoadingState.value = LoadingState.LOADING

        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the LiveData values below can be set
            // directly rather than posted.
            runCatching { shopRepository.getProductPaymentNextStep(id, paymentMethod).await() }
                .mapCatching<Unit, NextStep> {
                    _actionLoadingState.value = LoadingState.NONE

                    when {
                        it.yookassa != null -> {
                            // Stored so that a successful YooKassa result can later open the
                            // purchase screen with the same order.
                            productOrderId = it.orderId
                            subscriptionPaymentId = it.subscriptionPaymentId

                            _openYooKassaEvent.value = Triple(
                                first = it.yookassa?.confirmationUrl,
                                second = ArrayList(it.yookassa?.successUrls.orEmpty()),
                                third = ArrayList(it.yookassa?.returnUrls.orEmpty()),
                            )

                        }

                        it.paymentMethods != null -> {
                            _openDialogEvent.value = PaymentMethodsDialogFragment.newInstance(
                                paymentMethods = it.paymentMethods!!
                            )

                        }

                        // Only this branch forwards the chosen payment method, together with the
                        // confirmation or combination data.
                        it.combination != null || it.confirmation != null -> {
                            _openPurchaseEvent.value = PurchaseData(
                                id = id,
                                confirmation = it.confirmation,
                                combination = it.combination,
                                paymentMethod = paymentMethod,
                                orderId = null, paymentResult = null, subscriptionPaymentId = null,
                            )
                        }

                        else -> _openPurchaseEvent.value = PurchaseData(
                            id = id, combination = null, confirmation = null, paymentMethod = null, paymentResult = null,
                            orderId = it.orderId,
                            subscriptionPaymentId = it.subscriptionPaymentId
                        )
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Maps a failed next-step request to one UI reaction. Information from a ProductInformation
     * response opens the purchase screen, a modal opens the payment error dialog, and anything
     * else emits the exception message. That message is null when the throwable is not a
     * ClientException.
     */
    private fun handleError(throwable: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR

        val exception = throwable as? ClientException
        val information = (exception?.getResponse<BaseResponse>() as? ProductInformation)?.information
        val modal = exception?.modal

        when {
            information != null -> {
                // A PurchaseData that carries only the information value, with every other field
                // null.
                _openPurchaseEvent.value = PurchaseData(null, null, null, null, null, information, null)
            }

            modal != null -> {
                _openDialogEvent.value = PaymentErrorDialogFragment.newInstance(modal)
            }

            else -> {
                _errorEvent.value = (throwable as? ClientException)?.message
            }
        }
    }

    /**
     * Keeps favourite flags in step with the repository subject, which emits a coupon id and flag
     * pair. Coupon objects are changed in place, and each LiveData is set again so observers
     * redraw. A failure in the subject ends collection without being reported.
     */
    private fun listenCouponFavorites() {
        viewModelScope.launch {
            runCatching {
                couponsRepository.getFavouritesSubject().asFlow().collect {
                    val couponId = it?.first
                    val favourite = it?.second

                    // Updates the header coupon when the emitted id matches the one on screen.
                    if (coupon.value?.id == couponId) {
                        coupon.value?.favourited = favourite
                        _favourite.value = favourite == true
                    }

                    coupons.value?.elements?.forEach { pair ->
                        if (pair.first.id == couponId) {
                            pair.first.favourited = favourite
                            // Reassigns the same CouponsData object; the value is unchanged, but
                            // this triggers observers after the in-place change.
                            _coupons.value = coupons.value
                        }

                        if (pair.second?.id == couponId) {
                            pair.second?.favourited = favourite
                            _coupons.value = coupons.value
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the next page of related coupons and appends it to what is already shown. Filters with
     * a null key or value are dropped, and if a key repeats, toMap keeps the last value.
     */
    private fun loadCoupons() {
        val filters = coupon.value?.coupons?.filters
            ?.mapNotNull {
                val key = it.key
                val value = it.value

                if (key != null && value != null) {
                    key to value
                } else {
                    null
                }
            }
            ?.toMap()
            ?: emptyMap()

        viewModelScope.launch {
            // Requests six coupons after lastCouponId. Failures are ignored, so the list and the
            // cursor stay as they were.
            runCatching { couponsRepository.getCoupons(filters, lastCouponId, 6).await() }
                .mapCatching {
                    // Coupons are shown two per row
                    val newElements = it.elements.orEmpty()
                        .windowed(2, 2, true) { elements ->
                            val firstCouponProduct = elements[0]
                            // The last row can hold one coupon. For example, elements a, b, c
                            // become the pairs (a, b) and (c, null).
                            val secondCouponProduct = elements.getOrNull(1)

                            // onEach runs over every pair, so the cursor ends on the last pair's
                            // last coupon: c in the example above.
                            CouponsPair(firstCouponProduct, secondCouponProduct)
                        }
                        .onEach { pair ->
                            lastCouponId = pair.second?.id ?: pair.first.id
                        }

                    // Existing rows stay in front, and the title and hasMore are recomputed from
                    // the current coupon and the latest response.
                    val elements = coupons.value?.elements.orEmpty()

                    _coupons.value = CouponsData(
                        title = coupon.value?.coupons?.title.orEmpty(),
                        elements = elements + newElements,
                        hasMore = (it.hasMore == true)
                    )
                }
        }
    }

    /**
     * Loads coupon details, then fills in the related list, favourite flag and timer. Any failure
     * in this block, including in those steps, goes to onCouponsError.
     */
    private fun loadData() {
        viewModelScope.launch {
            runCatching {
                _metadataLoadingState.value = LoadingState.LOADING

                val coupon = couponsRepository.getCouponDetails(id).await()
                // _coupon must be set before loadCoupons and startTimer, because both read
                // coupon.value rather than the local value.
                this@CouponCardViewModel._coupon.value = coupon

                if (coupon.coupons != null) {
                    loadCoupons()
                }

                _favourite.value = coupon.favourited == true

                // With no end time, the timer value is cleared so the countdown is hidden.
                if (coupon.endAt != null) {
                    startTimer()
                } else {
                    _timerData.value = null
                }

                _metadataLoadingState.value = LoadingState.NONE
            }
                .onFailure(::onCouponsError)
        }
    }

    /**
     * Shows the metadata error state. The message is null unless the throwable is a
     * ClientException.
     */
    private fun onCouponsError(throwable: Throwable) {
        val errorMessage = (throwable as? ClientException)?.message
        _metadataErrorMessage.value = errorMessage
        _metadataLoadingState.value = LoadingState.ERROR
    }

    /**
     * Sends the new flag to the repository without changing local state; the screen changes only
     * when the favourites subject emits. A failure emits an error message.
     */
    private fun setFavourite(couponId: Long, newFavorite: Boolean) {
        viewModelScope.launch {
            runCatching { couponsRepository.setFavourite(couponId, newFavorite).await() }
                .onFailure { _errorEvent.value = (it as? ClientException)?.message }
        }
    }

    /**
     * Counts down from now to the coupon's endAt, ticking every second. It returns silently if the
     * coupon, the end time or the parsed date is missing. For example, an end time 90 seconds away
     * gives about 90 ticks with the remaining milliseconds, then onFinish clears the value.
     */
    private fun startTimer() {
        val coupon = coupon.value ?: return
        val endAt = coupon.endAt ?: return
        val date = endAt.parseDate(DatePattern.PATTERN_DEFAULT) ?: return
        val until = date.time - System.currentTimeMillis()

        // A past end time makes until negative, and a CountDownTimer with no time left finishes
        // straight away.
        timer = object : CountDownTimer(until, TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(milliseconds: Long) {
                _timerData.value = milliseconds.toTimer()
            }

            override fun onFinish() {
                _timerData.value = null
            }
        }.also(CountDownTimer::start)
    }

    /**
     * Public so the UI can stop the ticks; clearing the field lets a later start begin fresh.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "shop_product",
            id.toString(),
        )
    }

    /**
     * position indexes a row of pairs, and isFirst picks the left coupon over the right. For
     * example, position 1 with isFirst false is the second coupon in the second row. An empty
     * right slot does nothing.
     */
    fun onCouponClick(position: Int, isFirst: Boolean) {
        val couponsPair = coupons.value?.elements?.getOrNull(position) ?: return

        val couponProduct = if (isFirst) {
            couponsPair.first
        } else {
            couponsPair.second
        }

        couponProduct?.id?.also { couponProductId ->
            analyticsManager.logEvent(
                "click",
                "product",
                "coupon",
                couponProductId.toString(),
                "coupon",
            )

            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                fragment = CouponCardFragment.newInstance(couponProductId)
            )
        }
    }

    /**
     * Toggles the chosen coupon's favourite flag; a null flag counts as not favourite, so it is
     * set to true.
     */
    fun onCouponLikeClick(position: Int, isFirst: Boolean) {
        val couponsPair = coupons.value?.elements?.getOrNull(position) ?: return

        val couponProduct = if (isFirst) {
            couponsPair.first
        } else {
            couponsPair.second
        } ?: return

        setFavourite(
            couponId = couponProduct.id,
            newFavorite = couponProduct.favourited != true
        )
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "get",
            id.toString(),
            "shop_product",
        )

        getNextStep()
    }

    /**
     * Handles the payment method dialog result. An empty bundle, another request key, or a missing
     * method is ignored.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "choice_payment_method" && !data.isEmpty) {
            // API 33 added the typed getSerializable overload; older versions use the deprecated
            // call and a cast.
            val paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "payment_method",
                    GorodPaymentMethodType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("payment_method") as? GorodPaymentMethodType
            } ?: return

            // Repeats the next-step request with the method's text, which getNextStep forwards to
            // the repository.
            getNextStep(paymentMethod.text)
        }
    }

    /**
     * Same toggle as onCouponLikeClick, for the coupon in the header.
     */
    fun processLikeClick() {
        val coupon = coupon.value
        val isFavourite = coupon?.favourited == true

        if (coupon != null) {
            setFavourite(coupon.id, !isFavourite)
        }
    }

    fun processLinkClick(url: String) {
        _openLinkInBrowserEvent.value = url
    }

    /**
     * Logs the click, then loads the next page after lastCouponId.
     */
    fun processLoadMoreCoupons() {
        analyticsManager.logEvent(
            "click",
            "link",
            "show_more",
            null,
            "coupon",
        )

        loadCoupons()
    }

    /**
     * Opens the map only when the address reports a map.
     */
    fun processMapClick() {
        val coupon = coupon.value
        val hasMap = coupon?.address?.hasMap == true

        if (hasMap && coupon?.id != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                fragment = MapFragment.newInstance(coupon.id)
            )
        }
    }

    fun processMessageClick() {
        val link = coupon.value?.message?.link ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
    }

    /**
     * Opens the partner card only when the partner has an id and is marked available.
     */
    fun processPartnerClick() {
        val partnerId = coupon.value?.partner?.id ?: return
        val available = coupon.value?.partner?.available == true

        if (available) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                fragment = offersRouter.getPartnerCardFragment(partnerId)
            )
        }
    }

    fun processPhoneClick() {
        val phone = coupon.value?.contacts?.phone ?: return
        _openDialEvent.value = phone
    }

    /**
     * A successful purchase screen may return a Link under "link"; if it does, the link is opened.
     * Any other result is ignored.
     */
    fun processPurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("link", Link::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Link?>("link")
            } ?: return

            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    /**
     * Reloads details through the same path as the first load.
     */
    fun processRetryClick() {
        loadData()
    }

    fun processShareClick() {
        val shareText = coupon.value?.shareText ?: return
        _shareEvent.value = shareText
    }

    fun processSiteClick() {
        val link = coupon.value?.contacts?.siteLink?.url ?: return
        _openLinkInBrowserEvent.value = link
    }

    /**
     * Any URL containing ".pdf", such as a path ending in "terms.pdf?v=2", opens in the in-app PDF
     * screen; other URLs open in the browser.
     */
    fun processTermsLinkClick(url: String) {
        if (url.contains(".pdf")) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                fragment = helpRouter.getPdfFragment(url)
            )
        } else {
            _openLinkInBrowserEvent.value = url
        }
    }

    /**
     * On success, opens the purchase screen with the order ids saved by the YooKassa branch of
     * getNextStep. If that branch never ran, both ids are null.
     */
    fun processYooKassaWebViewResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            _openPurchaseEvent.value = PurchaseData(
                id = null, combination = null, confirmation = null, paymentMethod = null, paymentResult = null,
                orderId = productOrderId,
                subscriptionPaymentId = subscriptionPaymentId
            )
        }
    }
}

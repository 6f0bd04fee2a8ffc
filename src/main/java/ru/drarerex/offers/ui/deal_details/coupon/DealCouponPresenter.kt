/*
 * Loads and shows a deal's coupon and handles the dialog's clicks. The fragment assigns deal
 * before the first attach, which then shows the deal info and starts the first load. Each
 * successful load caches the coupon so that copy clicks can use it, and analytics events are
 * logged for opening, copying and following the link.
 */
package ru.drarerex.offers.ui.deal_details.coupon

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.network.DealCoupon
import ru.drarerex.core.model.network.DealCouponViewType
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.repositories.IDealsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class DealCouponPresenter(
    private val dealsRepository: IDealsRepository,
    private val bufferManager: IBufferManager,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IDealCouponDialogFragment>() {

    /**
     * Set by the fragment before the first attach; when it is null, nothing is shown or loaded.
     */
    var deal: DealResponse? = null

    /**
     * The last successfully loaded coupon; a failed refresh leaves the previous one in place.
     */
    private var coupon: DealCoupon? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        deal?.let { viewState.showDealInfo(it) }

        loadDealCoupon()
    }

    fun loadDealCoupon() {
        // Without a deal id, nothing happens, not even the progress state.
        deal?.id?.also { id ->
            viewState.showCouponLoadingProgress()

            dealsRepository.getDealCoupon(id)
                .map { couponResponse -> couponResponse.coupon!! }
                .doOnSuccess { coupon = it }
                .observeOnMainThread()
                .subscribe(
                    { coupon -> viewState.showCoupon(coupon) },
                    { error -> handleError(error) },
                )
                .putIn(disposables)
        }
    }

    fun processActionClick() {
        val url = deal?.gotoLink?.url

        if (url != null) {
            analyticsManager.logEvent(
                "click",
                "button",
                "goto_link",
                deal?.id?.toString(),
                "deal_coupon",
            )

            viewState.openLink(url)
        } else {
            viewState.finish()
        }

    }

    fun processCouponClick() {
        analyticsManager.logEvent("click", "button", "copy")
        // Only TEXT coupons with a value are copied; clicks on image coupons are logged but copy
        // nothing.
        coupon?.takeIf { it.view == DealCouponViewType.TEXT }?.value?.also { code ->
            bufferManager.copyToBuffer(code)
            viewState.showCopyAnimation()
        }
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "deal_coupon",
            deal?.id.toString(),
        )
    }

    private fun handleError(error: Throwable) {
        // Only ClientException messages reach the user; every other error passes null.
        viewState.showError((error as? ClientException)?.message)
    }
}

/*
 * Drives a screen that spends account bonuses to top up a Troika card number. On first attach it
 * loads the user's bonuses and the replenish metadata; the metadata may open an info modal and,
 * when advertisingRequired is true, starts loading a banner and coupons that are cached for later
 * click handling. Text-change callbacks store the card number and amount text, drop that field's
 * server error and recompute whether the action is enabled. The action click sends amount and
 * number to the repository, then routes the outcome to a result modal, an error modal, per-field
 * errors or a general error state. Every subscription is added to disposables.
 */
package ru.drarerex.troika_replenish.ui.bonuses_replenish

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.AdvertisingCoupons
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.TroikaReplenishBonusesMetadata
import ru.drarerex.core.model.network.TroikaReplenishResultModal
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_replenish.model.TroikaReplenishErrorFieldType

class BonusesReplenishPresenter(
    private val profileRepository: IProfileRepository,
    private val troikaRepository: ITroikaRepository,
    private val couponsRepository: ICouponsRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
    private val homeRouter: IHomeRouter,
    private val marketRouter: IMarketRouter,
) : BaseMvpPresenter<IBonusesReplenishFragment>() {

    /**
     * Cached so banner and ad-label clicks can read the link and creative id; while null, those
     * clicks do nothing.
     */
    private var advertisingBanner: BannerResponse? = null
    /**
     * Cached so coupon clicks can map an index to a coupon; clicks before loading, or with an
     * out-of-range index, do nothing.
     */
    private var advertisingCoupons: AdvertisingCoupons? = null
    private var currentUserBonuses: Int? = null
    /**
     * Maps a server error key to the first message for it from the last failed send; while it is
     * non-empty, validate keeps the action disabled.
     */
    private val fieldErrors: MutableMap<String, String> = mutableMapOf()
    private var troikaNumber: String = ""
    /**
     * Raw amount text, used by validate; amount holds its parsed value that is sent.
     */
    private var replenish: String = ""
    private var amount: Int = 0

    fun log() {
        analyticsManager.logEvent("open", "screen", "troika_replenish_confirm")
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processAdvertisingBannerClick() {
        advertisingBanner?.link?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processAdvertisingCouponClick(couponIndex: Int) {
        advertisingCoupons?.coupons?.getOrNull(couponIndex)?.let {
            analyticsManager.logEvent(
                eventName = "click",
                type = "market_item",
                name = "product",
                value = it.id.toString(),
                place = "troika_replenish_confirm"
            )
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(marketRouter.getCouponCardFragment(it.id)))
        }
    }

    fun processTroikaNumberTextChange(troikaNumber: String) {
        this.troikaNumber = troikaNumber
        // Removal only clears an entry whose key equals this field type's string, so server keys
        // must use the same values.
        removeErrorAndValidate(TroikaReplenishErrorFieldType.TROIKA_NUMBER.type)
    }

    fun processReplenishTextChange(replenish: String) {
        this.replenish = replenish
        // Blank text leaves amount at its previous value and non-numeric text such as "12a" gives
        // 0. Typing "150" then clearing keeps amount 150, but validate then sees blank text and
        // disables the action.
        if (replenish.isNotBlank()) amount = replenish.toIntOrNull() ?: 0
        removeErrorAndValidate(TroikaReplenishErrorFieldType.AMOUNT.type)
    }

    fun processActionButtonClick() {
        sendReplenishTroika()
    }

    fun processAdLabelClick() {
        advertisingBanner?.let { advertisingBanner ->
            advertisingBanner.ordCreative?.id?.let {
                viewState.showDialog(homeRouter.getAdvertiseDialogFragment(it))
            }
        }
    }

    private fun loadAdvertisingBanner() {
        dashboardRepository.getBanners("troika_replenish_bonuses")
            .map { it.elements?.firstOrNull() }.doOnSuccess {
                advertisingBanner = it
            }.observeOnMainThread().subscribe(viewState::showAdvertisingBanner, {
                // banner loading errors, including a response without elements, are ignored
            }).putIn(disposables)
    }

    private fun loadAdvertisingCoupons() {
        couponsRepository.advertisingCoupons.doOnSuccess {
            advertisingCoupons = it
        }.observeOnMainThread().subscribe(viewState::showAdvertisingCoupons, {
            // coupon loading errors are ignored
        }).putIn(disposables)
    }

    private fun loadBonuses() {
        profileRepository.account.doOnSuccess {
            currentUserBonuses = it.availableBonuses
        }.observeOnMainThread().subscribe({
            viewState.updateCurrentBonuses(currentUserBonuses)
        }, {
            // bonus loading errors are ignored
        }).putIn(disposables)
    }

    private fun loadMetadata() {
        // Loading state is shown before subscribing; the retry click reuses this path.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        troikaRepository.replenishBonusesMetadata.observeOnMainThread().subscribe(
            ::onMetadataLoadingSuccess,
            ::onMetadataLoadingError
        ).putIn(disposables)
    }

    private fun sendReplenishTroika() {
        viewState.showReplenishSendingState(LoadingState.LOADING, null)
        troikaRepository.replenishBonuses(amount, troikaNumber)
            .observeOnMainThread().subscribe(
                ::onSendReplenishTroikaSuccess,
                ::onSendReplenishTroikaError
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: TroikaReplenishBonusesMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        // The info modal is shown before the metadata is rendered.
        metadata.modal?.let {
            viewState.showInfoModal(it)
        }

        viewState.showMetadata(metadata)

        // Compared with true because the flag is nullable; null and false both skip advertising.
        if (metadata.advertisingRequired == true) {
            loadAdvertisingBanner()
            loadAdvertisingCoupons()
        }
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        viewState.showMetadataLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    private fun onSendReplenishTroikaSuccess(result: TroikaReplenishResultModal) {
        viewState.showReplenishSendingState(LoadingState.NONE, null)
        val modal = result.modal
        // A result without a modal only clears the loading state.
        if (modal != null) {
            viewState.openResultModal(modal)
        }
    }

    private fun onSendReplenishTroikaError(throwable: Throwable) {
        // Order of handling: a modal carried by the ClientException wins, then per-field errors,
        // then the general error state.
        if (throwable is ClientException) {
            val modal = throwable.modal
            if (modal != null) {
                viewState.showReplenishSendingState(LoadingState.NONE, null)
                viewState.openErrorModal(modal)
                return
            }
        }

        if (throwable is ClientException) {
            // Cleared first so errors from an earlier attempt do not linger. An error is stored
            // only if it has a first description with a message: an "amount" error with message
            // "Too much" becomes {"amount": "Too much"}.
            fieldErrors.clear()
            throwable.errors.forEach { error ->
                error.descriptions?.firstOrNull()?.message?.let { fieldErrors[error.key] = it }
            }

            if (fieldErrors.isNotEmpty()) {
                viewState.showReplenishSendingState(LoadingState.NONE, null)
                viewState.showFieldErrors(fieldErrors)
                // With errors stored, this disables the action until the user edits the matching
                // fields.
                validate()
                return
            }
        }

        // Without field errors, show the message of the "system" error if present
        viewState.showReplenishSendingState(
            LoadingState.ERROR,
            if (throwable is ClientException) {
                throwable.errors.firstOrNull { it.key == "system" }
                    ?.descriptions?.firstOrNull()?.message
            } else null
        )
    }

    private fun removeErrorAndValidate(type: String) {
        fieldErrors.remove(type)
        viewState.showFieldErrors(fieldErrors)
        validate()
    }

    private fun validate() {
        // The action is enabled only when no field error remains and both texts are non-blank:
        // number "1234" and amount "" gives false.
        val valid = fieldErrors.isEmpty() && troikaNumber.isNotBlank() && replenish.isNotBlank()
        viewState.showActionAvailability(valid)
    }

    /**
     * Bonuses and metadata load as independent subscriptions, so either may complete first.
     */
    override fun onFirstViewAttach() {
        loadBonuses()
        loadMetadata()
    }

}

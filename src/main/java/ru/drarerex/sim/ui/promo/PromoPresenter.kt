/*
 * Runs a SIM promo screen. On first attach it starts loading landing content and an advertising
 * banner, and keeps both in fields so that later click handlers can resolve links against them.
 * The landing load drives a loading indicator: LOADING, then NONE on success or ERROR on failure,
 * and retry runs it again. Clicks go to dialogs from the help and home routers, to the browser, or
 * to activation or shop-order views, and activation and coupon buttons are logged to analytics.
 */
package ru.drarerex.sim.ui.promo

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import io.reactivex.rxjava3.core.Maybe
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Landing
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SimActivationType
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PromoPresenter(
    private val simRepository: ISimRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
    private val homeRouter: IHomeRouter,
    private val helpRouter: IHelpRouter,
) : BaseMvpPresenter<IPromoActivity>() {

    /**
     * Both fields stay null until their load succeeds, so click handlers that read them do nothing
     * before then.
     */
    private var banner: BannerResponse? = null
    private var landing: Landing? = null

    private fun loadBanner() {
        // Only the first banner element is kept; a null or empty element list makes the Maybe
        // complete without a value, so nothing is shown and the field keeps its old value, and
        // errors are ignored by the empty handler.
        dashboardRepository.getBanners(bannerPlace)
            .flatMapMaybe { Maybe.fromCallable { it.elements?.firstOrNull() } }
            .doOnSuccess { banner = it }
            .observeOnMainThread()
            .subscribe(
                { banner ->
                    viewState?.showBanner(banner)
                },
                {}
            )
            .putIn(disposables)
    }

    private fun loadLanding() {
        // The indicator is set before the request, so a retry also moves it back to LOADING.
        viewState.showLandingLoadingState(LoadingState.LOADING, null)
        simRepository.getLanding()
            .observeOnMainThread()
            .subscribe(
                ::onLandingLoadingSuccess,
                ::onLandingLoadingError
            )
            .putIn(disposables)
    }

    private fun onLandingLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other throwable passes a null message.
        val errorMessage = (throwable as? ClientException)?.message
        viewState.showLandingLoadingState(LoadingState.ERROR, errorMessage)
    }

    private fun onLandingLoadingSuccess(landing: Landing) {
        // The landing is stored before it is shown so that processLinkClick can look up block link
        // keys.
        this.landing = landing
        viewState.showData(landing)
        viewState.showLandingLoadingState(LoadingState.NONE, null)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "sim_activate_blocks"
        )
    }

    override fun onFirstViewAttach() {
        loadLanding()
        loadBanner()
    }

    fun processActivationResult(activityResult: ActivityResult) {
        // Cancelled or other non-OK results are ignored.
        if (activityResult.resultCode != Activity.RESULT_OK) return

        val activationType = activityResult
            .data
            ?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("sim_activation", SimActivationType::class.java)
                } else {
                    intent.getSerializableExtra("sim_activation") as? SimActivationType
                }
            }

        // Every other activation type, including null, is ignored.
        if (activationType == SimActivationType.OPEN_SIM) {
            viewState.processPromoActivation(activationType)
        }
    }

    fun processAdLabelClick() {
        // Acts only once a banner has loaded and carries a creative id.
        banner?.ordCreative?.id?.let { creativeId ->
            viewState.showDialog(homeRouter.getAdvertiseDialogFragment(creativeId))
        }
    }

    fun processBannerClick() {
        // For PAGE links objectId is preferred, and symname is used when objectId is null.
        if (banner?.link?.type == LinkType.PAGE) {
            banner?.link?.objectId?.let {
                viewState.showDialog(helpRouter.getRegulationsDialogFragment(it))
            } ?: banner?.link?.symname?.let {
                viewState.showDialog(helpRouter.getRegulationsDialogFragment(it))
            }
        }
    }

    fun processButtonClick(link: Link?) {
        // A null link falls to the else branch, so processPromoShopOrder may receive null.
        if (link?.type == LinkType.SIM_ACTIVATION) {
            analyticsManager.logEvent(
                "click",
                "button",
                "sim_activate",
                screen = "sim_activate_blocks"
            )
            viewState.openActivation()
        } else {
            if (link?.type == LinkType.COUPON) {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "sim_buy",
                    screen = "sim_activate_blocks"
                )
            }
            viewState.processPromoShopOrder(link)
        }
    }

    fun processLinkClick(url: String) {
        // Links starting with "//" refer to keys of the landing's block links
        if (!url.startsWith("//") || url.length < 3) {
            viewState.openBrowser(url)
            return
        }

        // For example, "//terms" gives the key "terms"; "//" alone has already gone to the browser
        // by the length check.
        val key = url.drop(2)
        var link: Link? = null

        // Every block is scanned and each match overwrites the previous one, so the last matching
        // block wins; with no match the link stays null and nothing happens.
        landing?.blocks?.forEach { block ->
            if (!block.links.isNullOrEmpty()) {
                block.links?.firstOrNull { it.key == key }?.link?.let { link = it }
            }
        }

        if (link?.type == LinkType.PAGE) {
            link?.objectId?.let {
                viewState.showDialog(helpRouter.getRegulationsDialogFragment(it))
            } ?: link?.symname?.let {
                viewState.showDialog(helpRouter.getRegulationsDialogFragment(it))
            }
        }
    }

    fun processRetryClick() {
        loadLanding()
    }

    companion object {
        /**
         * Placement name passed to getBanners.
         */
        private const val bannerPlace = "sim_landing"
    }

}

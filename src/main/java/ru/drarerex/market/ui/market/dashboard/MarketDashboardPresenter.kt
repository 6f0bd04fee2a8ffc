/*
 * Drives the shop dashboard screen: loadDashboard turns the filters into a key-value map, fetches
 * the dashboard, converts its blocks into Banners and Services items and shows them, then starts
 * one banner request per Banners block whose result is written into that item and redrawn by
 * position. Click handlers look up the item by block position in the stored items list and return
 * quietly when a position, type or field is missing. filters must be set before the first view
 * attach, because onFirstViewAttach reads it. Every subscription is added to disposables.
 */
package ru.drarerex.market.ui.market.dashboard

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.MarketDashboard
import ru.drarerex.core.model.network.MarketDashboardBlockType
import ru.drarerex.core.model.network.ShopServiceType
import ru.drarerex.core.model.network.ShopServicesType
import ru.drarerex.core.model.network.TroikaReplenishNextStep
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.MarketDashboardItem
import ru.drarerex.market.model.MarketNavigationAction
import ru.drarerex.market.ui.services_subscribe.ServicesSubscribeDialogFragment

class MarketDashboardPresenter(private val dashboardRepository: IDashboardRepository,
                               private val troikaRepository: ITroikaRepository,
                               private val analyticsManager: IAnalyticsManager,
                               private val leClickRouter: ILeClickRouter,
                               private val troikaReplenishRouter: ITroikaReplenishRouter,
                               private val helpRouter: IHelpRouter,
                               private val homeRouter: IHomeRouter,
                               private val introRepository: IIntroRepository) : BaseMvpPresenter<IMarketDashboardFragment>() {

    /**
     * Must be assigned before onFirstViewAttach; being lateinit, reading it earlier throws.
     */
    lateinit var filters: List<Filter>
    /**
     * Used only as the label of the open-screen analytics event, and stays -1 until set.
     */
    var tabId = -1L

    /**
     * Positions in this list are the block positions that the click handlers, onBannersLoaded and
     * showBlockChanged use.
     */
    private var items = listOf<MarketDashboardItem>()

    fun loadIntro() {
        // Errors are swallowed, so a failed intro request simply shows nothing.
        val introDisposable = introRepository.getMainIntro(IntroScreen.SHOP)
            .observeOnMainThread()
            .subscribe(
                { introResponse ->
                    onIntroLoaded(introResponse)
                },
                {}
            )
        introDisposable.putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "shop",
            tabId.toString()
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDashboard()
    }

    fun processAdLabelClick(blockPosition: Int, bannerPosition: Int) {
        // A position out of range, a block that is not Banners or a banner without a creative id
        // ends the call without a dialog.
        val advertiseId = (items.getOrNull(blockPosition) as? MarketDashboardItem.Banners)?.items?.getOrNull(bannerPosition)?.ordCreative?.id ?: return
        viewState.showDialogFragment(homeRouter.getAdvertiseDialogFragment(advertiseId))
    }

    fun processBannerClick(blockPosition: Int, bannerPosition: Int) {
        val link = (items.getOrNull(blockPosition) as? MarketDashboardItem.Banners)?.items?.getOrNull(bannerPosition)?.link ?: return
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    fun processBannersMoreClick(blockPosition: Int) {
        val more = (items.getOrNull(blockPosition) as? MarketDashboardItem.Banners)?.more ?: return
        // Opens by the more link's type only; unlike processBlockClick, the link value is not
        // passed.
        val type = more.type ?: return
        viewState.makeNavigationAction(MainNavigationAction.OpenBy(type, null, null, null))
    }

    fun processBlockClick(blockPosition: Int) {
        val link = (items.getOrNull(blockPosition) as? MarketDashboardItem.Services)?.link
            ?: return

        // SHOP_MENU switches the tab inside the market screen instead of opening by link type; a
        // null menuId ends handling without falling through to the generic open below.
        when (link.type) {
            LinkType.SHOP_MENU -> {
                viewState.makeNavigationAction(
                    MarketNavigationAction.SwitchTab(link.menuId?.toLong()
                        ?: return)
                )
                return
            }
            else -> {}
        }

        // Any other link type opens with the link value as the third argument; a null type does
        // nothing.
        link.type?.let {
            viewState.makeNavigationAction(
                MainNavigationAction.OpenBy(it, null, link.value, null)
            )
        }
    }

    fun processRetryClick() {
        loadDashboard()
    }

    fun processServiceClick(blockPosition: Int, serviceItemPosition: Int) {
        val service = (items.getOrNull(blockPosition) as? MarketDashboardItem.Services)?.items?.getOrNull(serviceItemPosition)

        // The click is logged before routing, even when a branch below returns early for a null
        // id.
        if (service != null) {
            analyticsManager.logEvent(
                "click",
                "product",
                "service",
                service.id.toString(),
                "shop"
            )
        }

        // A disabled service offers a subscription dialog instead of opening. For example, a WIFI
        // service with status DISABLED gets the dialog, not OpenMaxima; a null id shows nothing.
        if (service?.status == ShopServicesType.DISABLED) {
            viewState.showDialogFragment(ServicesSubscribeDialogFragment.newInstance(service.id?.toLong() ?: return))
        } else when (service?.type) {
            ShopServiceType.WIFI -> {
                viewState.makeNavigationAction(MainNavigationAction.OpenMaxima(service.id?.toLong() ?: return))
            }
            ShopServiceType.AUTO_RECHARHE_PHONE -> {
                viewState.makeNavigationAction(MainNavigationAction.OpenMoneta(service.id?.toLong() ?: return))
            }
            ShopServiceType.RECHARHE_CARD -> {
                // Card recharge first asks the server which dialog to show.
                loadTroikaReplenishNextStep()
            }
            ShopServiceType.LE_CLICK -> {
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(leClickRouter.getLeClickFragment()))
            }
            ShopServiceType.INSURANCE, ShopServiceType.SHOWCASE -> {
                viewState.openWebService(service.id?.toLong() ?: return)
            }
            else -> {}
        }
    }

    private fun loadBanners(blockPosition: Int, filters: List<Filter>) {
        // Filters with a null key or null value are dropped, and toMap keeps the last value of a
        // duplicate key: [(a,1),(b,null),(a,2)] gives {a=2}.
        val map = filters.mapNotNull {
            with(it) {
                key?.to(value ?: return@with null)
            }
        }.toMap()
        // Errors are ignored, so a failed block keeps its empty banner list.
        val banners = dashboardRepository.getBanners(map)
        val blockDisposable = banners
            .observeOnMainThread()
            .subscribe(
                { bannersResponse ->
                    onBannersLoaded(bannersResponse, blockPosition)
                },
                {}
            )
        blockDisposable.putIn(disposables)
    }

    private fun loadDashboard() {
        // Retry repeats this whole path; items are replaced only on success, so old clicks still
        // work during a reload.
        viewState.showDashboardLoadingState(LoadingState.LOADING, null)

        // Same null-dropping conversion as in loadBanners, applied to the screen-level filters.
        val map = filters.mapNotNull {
            with(it) {
                key?.to(value ?: return@with null)
            }
        }.toMap()
        val dashboardDisposable = dashboardRepository.getMarketDashboard(map)
            .map { toItems(it) }
            .observeOnMainThread()
            .subscribe(
                { items ->
                    onDashboardLoadingSuccess(items)
                },
                { throwable ->
                    onDashboardLoadingError(throwable)
                }
            )
        dashboardDisposable.putIn(disposables)
    }

    private fun loadTroikaReplenishNextStep() {
        val troikaReplenishNextDisposable = troikaRepository.getReplenishNextStep()
            .observeOnMainThread()
            .subscribe(
                { troikaReplenishmentNextStepResponse ->
                    onTroikaReplenishNextStepLoadingSuccess(troikaReplenishmentNextStepResponse)
                },
                { throwable ->
                    onTroikaReplenishNextStepLoadingError(throwable)
                }
            )

        troikaReplenishNextDisposable.putIn(disposables)
    }

    private fun onBannersLoaded(bannersResponse: BannersResponse, blockPosition: Int) {
        // Uses the current items, so after a reload the response goes to whatever Banners item now
        // sits at that position, or is dropped if none does.
        val banners = (items.getOrNull(blockPosition) as? MarketDashboardItem.Banners) ?: return
        // The item is changed in place and the view is told only which position changed.
        banners.items = bannersResponse.elements ?: emptyList()
        viewState.showBlockChanged(blockPosition)
    }

    private fun onDashboardLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the user; other failures pass null.
        val errorMessage = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }
        viewState.showDashboardLoadingState(LoadingState.ERROR, errorMessage)
    }

    private fun onDashboardLoadingSuccess(items: List<MarketDashboardItem>) {
        viewState.showDashboardLoadingState(LoadingState.NONE, null)

        // Stored before the banner requests start, so onBannersLoaded and the click handlers see
        // the new list.
        this.items = items
        viewState.showDashboard(items)

        // Each Banners block starts with an empty list from toItems and is filled by its own
        // request using that block's filters.
        items.forEachIndexed { i, item ->
            if (item is MarketDashboardItem.Banners) {
                loadBanners(i, item.filters ?: emptyList())
            }
        }
    }

    private fun onIntroLoaded(intro: Intro) {
        intro.splashScreen?.let { screen ->
            viewState.makeNavigationAction(MainNavigationAction.OpenIntro(screen))
        }
    }

    private fun onTroikaReplenishNextStepLoadingError(throwable: Throwable) {
        val errorMessage = if (throwable is ClientException) {
            // Only ClientException messages are shown; other failures pass null.
            throwable.message
        } else {
            null
        }

        viewState.showActionError(errorMessage)
    }

    private fun onTroikaReplenishNextStepLoadingSuccess(troikaReplenishmentNextStepResponse: TroikaReplenishNextStep) {
        // replenishMethods takes priority; the tickets result dialog appears only when there are
        // no methods, and nothing appears when both are null.
        troikaReplenishmentNextStepResponse.replenishMethods?.let { methods ->
            viewState.showDialogFragment(troikaReplenishRouter.getChooserDialog(methods))
            return
        }
        troikaReplenishmentNextStepResponse.unwrittenTickets?.let { tickets ->
            viewState.showDialogFragment(troikaReplenishRouter.getResultDialog(tickets))
            return
        }
    }

    private fun toItems(dashboard: MarketDashboard): List<MarketDashboardItem> {
        // Blocks of other types are dropped, so item positions count only Banners and Services
        // blocks; a null block list yields an empty dashboard.
        return dashboard.blocks?.mapNotNull { block ->
            when (block.type) {
                MarketDashboardBlockType.BANNERS -> {
                    // The banner list starts empty, and block.link becomes the more action read by
                    // processBannersMoreClick.
                    MarketDashboardItem.Banners(block.title, block.filters, block.blockRatio, block.bannerRatio, block.bannerImageSymname, emptyList(), more = block.link)
                }
                MarketDashboardBlockType.SHOP_SERVICES -> {
                    MarketDashboardItem.Services(block.title, block.link, block.shopServices ?: emptyList())
                }
                else -> {
                    null
                }
            }
        } ?: emptyList()
    }

}
